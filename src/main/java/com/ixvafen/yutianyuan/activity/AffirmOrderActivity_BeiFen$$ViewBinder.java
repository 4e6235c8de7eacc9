/*
 * Binds the confirm-order screen's views to AffirmOrderActivity_BeiFen's fields and routes taps on
 * the submit and address views to its OnClick. bind looks up each view by id in source, casts it
 * to the field's type and wires the click listeners. unbind clears the same twelve fields so the
 * screen's views are no longer held.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class AffirmOrderActivity_BeiFen$$ViewBinder<T extends AffirmOrderActivity_BeiFen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, so the submit and address
    // views must exist. DebouncingOnClickListener ignores a repeat tap that arrives before the
    // first one has been handled.
    view = finder.findRequiredView(source, R.id.submit_order, "field 'submit_order' and method 'OnClick'");
    target.submit_order = finder.castView(view, R.id.submit_order, "field 'submit_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_address, "field 'select_address' and method 'OnClick'");
    target.select_address = finder.castView(view, R.id.select_address, "field 'select_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Optional lookups give null for an id the inflated layout lacks, and that null is stored in
    // the field. The activity's later setText and getText calls then act on a null field.
    view = finder.findOptionalView(source, R.id.receive_user, null);
    target.receive_user = finder.castView(view, R.id.receive_user, "field 'receive_user'");
    view = finder.findOptionalView(source, R.id.receive_phone, null);
    target.receive_phone = finder.castView(view, R.id.receive_phone, "field 'receive_phone'");
    view = finder.findOptionalView(source, R.id.receive_address, null);
    target.receive_address = finder.castView(view, R.id.receive_address, "field 'receive_address'");
    view = finder.findOptionalView(source, R.id.goods_account, null);
    target.goods_account = finder.castView(view, R.id.goods_account, "field 'goods_account'");
    view = finder.findOptionalView(source, R.id.order_actual, null);
    target.order_actual = finder.castView(view, R.id.order_actual, "field 'order_actual'");
    view = finder.findOptionalView(source, R.id.order_number, null);
    target.order_number = finder.castView(view, R.id.order_number, "field 'order_number'");
    view = finder.findOptionalView(source, R.id.deliver_free, null);
    target.deliver_free = finder.castView(view, R.id.deliver_free, "field 'deliver_free'");
    view = finder.findOptionalView(source, R.id.order_actual1, null);
    target.order_actual1 = finder.castView(view, R.id.order_actual1, "field 'order_actual1'");
    // The goods list and remark box are required, so a layout without either fails here at bind
    // time rather than later in model() or on submit.
    view = finder.findRequiredView(source, R.id.goods_affirm, "field 'goods_affirm'");
    target.goods_affirm = finder.castView(view, R.id.goods_affirm, "field 'goods_affirm'");
    view = finder.findRequiredView(source, R.id.order_remark, "field 'order_remark'");
    target.order_remark = finder.castView(view, R.id.order_remark, "field 'order_remark'");
  }

  /**
   * Nulls every field that bind set, optional ones included, so any view used after unbinding is
   * null.
   */
  @Override public void unbind(T target) {
    target.submit_order = null;
    target.select_address = null;
    target.receive_user = null;
    target.receive_phone = null;
    target.receive_address = null;
    target.goods_account = null;
    target.order_actual = null;
    target.order_number = null;
    target.deliver_free = null;
    target.order_actual1 = null;
    target.goods_affirm = null;
    target.order_remark = null;
  }
}
