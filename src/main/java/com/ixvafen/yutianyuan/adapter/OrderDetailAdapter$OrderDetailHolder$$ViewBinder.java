/*
 * Attaches the six views of an order-line row to the matching OrderDetailHolder fields: image,
 * title, spec, quantity, price and refund button. Every lookup uses findRequiredView, so a missing
 * id throws with the field named in the message, and castView checks the type. unbind reverses
 * this by nulling each field.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class OrderDetailAdapter$OrderDetailHolder$$ViewBinder<T extends OrderDetailAdapter.OrderDetailHolder>
        implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // OrderDetailAdapter later sets this view's visibility and click action.
    view = finder.findRequiredView(source, R.id.refund_order, "field 'refund_order'");
    target.refund_order = finder.castView(view, R.id.refund_order, "field 'refund_order'");
  }

  @Override
  public void unbind(T target) {
    target.goods_img = null;
    target.goods_title = null;
    target.goods_spec = null;
    target.goods_num = null;
    target.goods_price = null;
    target.refund_order = null;
  }
}
