/*
 * Binds a goods tile holder's image, title and promotional price fields by view id and clears them
 * on unbind. The lookups are optional, so an id missing from the layout leaves its field null
 * instead of failing, while a view that is present but of the wrong type still fails in castView.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class GoodsMoreAdapter$GoodsMoreHolder$$ViewBinder<T extends GoodsMoreAdapter.GoodsMoreHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.goods_img, null);
    target.goods_img = finder.castView(view, R.id.goods_img, "field 'goods_img'");
    view = finder.findOptionalView(source, R.id.goods_title, null);
    target.goods_title = finder.castView(view, R.id.goods_title, "field 'goods_title'");
    view = finder.findOptionalView(source, R.id.goods_promo_price, null);
    target.goods_promo_price = finder.castView(view, R.id.goods_promo_price, "field 'goods_promo_price'");
  }

  @Override
  public void unbind(T target) {
    target.goods_img = null;
    target.goods_title = null;
    target.goods_promo_price = null;
  }
}
