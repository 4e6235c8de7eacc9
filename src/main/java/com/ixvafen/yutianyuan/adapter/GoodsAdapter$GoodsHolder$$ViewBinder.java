/*
 * Connects the image, title and price views of one GoodsAdapter row to the holder's fields, and
 * unbind clears them again. Each lookup uses findOptionalView, so an id absent from the layout
 * leaves its field null instead of failing. The found view is cast to the field's type.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class GoodsAdapter$GoodsHolder$$ViewBinder<T extends GoodsAdapter.GoodsHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findOptionalView(source, R.id.goods_img, null);
    target.goods_img = finder.castView(view, R.id.goods_img, "field 'goods_img'");

    view = finder.findOptionalView(source, R.id.goods_title, null);
    target.goods_title = finder.castView(view, R.id.goods_title, "field 'goods_title'");

    view = finder.findOptionalView(source, R.id.goods_promo_price, null);
    target.goods_promo_price = finder.castView(view, R.id.goods_promo_price, "field 'goods_promo_price'");
  }

  @Override public void unbind(final T target) {
    target.goods_img = null;
    target.goods_title = null;
    target.goods_promo_price = null;
  }
}
