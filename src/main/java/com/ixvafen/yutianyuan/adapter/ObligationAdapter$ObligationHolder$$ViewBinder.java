/*
 * Binds the eight ObligationHolder fields to the views of an order row: info block, number, item
 * count, amount paid, shipping fee, cancel and pay buttons, and the nested goods list. Each id is
 * looked up with findRequiredView, which throws an exception naming the field when the id is
 * absent. castView then converts the view to the field's declared type. unbind nulls the same
 * eight fields, so the holder releases its view references.
 */
package com.ixvafen.yutianyuan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class ObligationAdapter$ObligationHolder$$ViewBinder<T extends ObligationAdapter.ObligationHolder>
        implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in order, and the first missing id stops bind, so the fields after it stay
    // unset.
    view = finder.findRequiredView(source, R.id.obligation_order_info, "field 'obligation_order_info'");
    target.obligation_order_info = finder.castView(view, R.id.obligation_order_info, "field 'obligation_order_info'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'order_number'");
    target.order_number = finder.castView(view, R.id.order_number, "field 'order_number'");
    view = finder.findRequiredView(source, R.id.goods_account, "field 'goods_account'");
    target.goods_account = finder.castView(view, R.id.goods_account, "field 'goods_account'");
    view = finder.findRequiredView(source, R.id.order_actual, "field 'order_actual'");
    target.order_actual = finder.castView(view, R.id.order_actual, "field 'order_actual'");
    view = finder.findRequiredView(source, R.id.deliver_free, "field 'deliver_free'");
    target.deliver_free = finder.castView(view, R.id.deliver_free, "field 'deliver_free'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancel_order'");
    target.cancel_order = finder.castView(view, R.id.cancel_order, "field 'cancel_order'");
    view = finder.findRequiredView(source, R.id.payment, "field 'payment'");
    target.payment = finder.castView(view, R.id.payment, "field 'payment'");
    // goods_list is a RecyclerView; ObligationAdapter gives it its own layout manager and adapter
    // on every bind.
    view = finder.findRequiredView(source, R.id.goods_list, "field 'goods_list'");
    target.goods_list = finder.castView(view, R.id.goods_list, "field 'goods_list'");
  }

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
