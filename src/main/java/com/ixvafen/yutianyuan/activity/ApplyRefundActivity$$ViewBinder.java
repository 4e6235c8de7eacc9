/*
 * Binds the refund-request screen's views to ApplyRefundActivity's fields, and sends taps on the
 * submit and reason views to its onClick. Every lookup is required, so a layout missing any of
 * these ids fails at bind time. unbind nulls the same ten fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup names its field in the message, so a missing or wrongly typed view reports which
    // field failed.
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goods_img'");
    target.goods_img = finder.castView(view, R.id.goods_img, "field 'goods_img'");
    view = finder.findRequiredView(source, R.id.goods_title, "field 'goods_title'");
    target.goods_title = finder.castView(view, R.id.goods_title, "field 'goods_title'");
    view = finder.findRequiredView(source, R.id.goods_spec, "field 'goods_spec'");
    target.goods_spec = finder.castView(view, R.id.goods_spec, "field 'goods_spec'");
    view = finder.findRequiredView(source, R.id.refund_reason, "field 'refund_reason'");
    target.refund_reason = finder.castView(view, R.id.refund_reason, "field 'refund_reason'");
    view = finder.findRequiredView(source, R.id.goods_amount, "field 'goods_amount'");
    target.goods_amount = finder.castView(view, R.id.goods_amount, "field 'goods_amount'");
    view = finder.findRequiredView(source, R.id.refund_remark, "field 'refund_remark'");
    target.refund_remark = finder.castView(view, R.id.refund_remark, "field 'refund_remark'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.recy_refund_img, "field 'recy_refund_img'");
    target.recy_refund_img = finder.castView(view, R.id.recy_refund_img, "field 'recy_refund_img'");
    // The submit view gets the field and a debounced click listener, so a quick double tap does
    // not run two submissions.
    view = finder.findRequiredView(source, R.id.refund_buttom, "field 'refund_buttom' and method 'onClick'");
    target.refund_buttom = finder.castView(view, R.id.refund_buttom, "field 'refund_buttom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reason picker shares onClick with submit, and onClick tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.select_refund_reason, "field 'select_refund_reason' and method 'onClick'");
    target.select_refund_reason = finder.castView(view, R.id.select_refund_reason, "field 'select_refund_reason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the field references that bind set. Click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.goods_img = null;
    target.goods_title = null;
    target.goods_spec = null;
    target.refund_reason = null;
    target.goods_amount = null;
    target.refund_remark = null;
    target.money = null;
    target.recy_refund_img = null;
    target.refund_buttom = null;
    target.select_refund_reason = null;
  }
}
