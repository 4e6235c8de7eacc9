/*
 * Binds a goods-list row. Each of the five holder fields is looked up by its view id in the row,
 * cast to the field's declared type and stored, and unbind clears them again. Every lookup is
 * required, so a layout lacking any of these ids fails while binding, with the quoted field name
 * in the error message.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class GoodsListAdapter$GoodsListHolder$$ViewBinder<T extends GoodsListAdapter.GoodsListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goods_img'");
    target.goods_img = finder.castView(view, R.id.goods_img, "field 'goods_img'");
    view = finder.findRequiredView(source, R.id.goods_title, "field 'goods_title'");
    target.goods_title = finder.castView(view, R.id.goods_title, "field 'goods_title'");
    view = finder.findRequiredView(source, R.id.goods_spec, "field 'goods_spec'");
    target.goods_spec = finder.castView(view, R.id.goods_spec, "field 'goods_spec'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goods_num'");
    target.goods_num = finder.castView(view, R.id.goods_num, "field 'goods_num'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goods_price'");
    target.goods_price = finder.castView(view, R.id.goods_price, "field 'goods_price'");
  }

  /**
   * Nulls every field so the holder no longer references the row's views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.goods_img = null;
    target.goods_title = null;
    target.goods_spec = null;
    target.goods_num = null;
    target.goods_price = null;
  }
}
