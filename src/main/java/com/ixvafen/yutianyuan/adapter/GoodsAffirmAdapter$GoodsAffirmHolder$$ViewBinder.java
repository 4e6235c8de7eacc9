/*
 * Connects the image, title, spec, count and price views of one GoodsAffirmAdapter row to the
 * holder's fields by id, casting each found view to the field's type. unbind sets all five fields
 * back to null. Every lookup uses findRequiredView, so a layout missing any of these ids fails
 * when the holder is built rather than leaving a field null.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class GoodsAffirmAdapter$GoodsAffirmHolder$$ViewBinder<T extends GoodsAffirmAdapter.GoodsAffirmHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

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
   * Clearing the fields drops the holder's references to the row views.
   */
  @Override public void unbind(final T target) {
    target.goods_img = null;
    target.goods_title = null;
    target.goods_spec = null;
    target.goods_num = null;
    target.goods_price = null;
  }
}
