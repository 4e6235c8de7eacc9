/*
 * Connects the eight view fields of an UnSendGoodsAdapter row holder to views in the row layout by
 * id, and sets them all back to null in unbind. Every lookup is optional, so an id that is absent
 * from the layout leaves its field null rather than making bind throw. Code that uses a field has
 * to allow for null wherever the layout may lack that id.
 */
package com.ixvafen.yutianyuan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class UnSendGoodsAdapter$UnSendGoodsHolder$$ViewBinder<T extends UnSendGoodsAdapter.UnSendGoodsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.obligation_order_info, null);
    target.obligation_order_info = finder.castView(view, R.id.obligation_order_info, "field 'obligation_order_info'");
    view = finder.findOptionalView(source, R.id.order_number, null);
    target.order_number = finder.castView(view, R.id.order_number, "field 'order_number'");
    view = finder.findOptionalView(source, R.id.goods_account, null);
    target.goods_account = finder.castView(view, R.id.goods_account, "field 'goods_account'");
    view = finder.findOptionalView(source, R.id.order_actual, null);
    target.order_actual = finder.castView(view, R.id.order_actual, "field 'order_actual'");
    view = finder.findOptionalView(source, R.id.deliver_free, null);
    target.deliver_free = finder.castView(view, R.id.deliver_free, "field 'deliver_free'");
    view = finder.findOptionalView(source, R.id.cancel_order, null);
    target.cancel_order = finder.castView(view, R.id.cancel_order, "field 'cancel_order'");
    view = finder.findOptionalView(source, R.id.payment, null);
    target.payment = finder.castView(view, R.id.payment, "field 'payment'");
    view = finder.findOptionalView(source, R.id.goods_list, null);
    // goods_list must be a RecyclerView in the layout; a view of another type under this id makes
    // castView throw a cast error that names the field.
    target.goods_list = finder.castView(view, R.id.goods_list, "field 'goods_list'");
  }

  /**
   * Clears every field that bind set, in the same order, dropping the holder's references to the
   * row's views.
   */
  @Override
  public void unbind(T target) {
    target.obligation_order_info = null;
    target.order_number = null;
    target.goods_account = null;
    target.order_actual = null;
    target.deliver_free = null;
    target.cancel_order = null;
    target.payment = null;
    target.goods_list = null;
  }
}
