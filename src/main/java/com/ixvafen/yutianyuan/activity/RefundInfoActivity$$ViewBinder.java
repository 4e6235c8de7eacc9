/*
 * Binds nine views of RefundInfoActivity's layout to its fields and routes clicks on update_info
 * to the activity's OnClick method, matching its capital O. unbind clears the same nine fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class RefundInfoActivity$$ViewBinder<T extends RefundInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent. The description string only names the field in
    // that message.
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
    view = finder.findRequiredView(source, R.id.refund_time, "field 'refund_time'");
    target.refund_time = finder.castView(view, R.id.refund_time, "field 'refund_time'");
    view = finder.findRequiredView(source, R.id.refund_num, "field 'refund_num'");
    target.refund_num = finder.castView(view, R.id.refund_num, "field 'refund_num'");
    // update_info is the only view given a listener. The activity hides it for refund status 2 and
    // 3, so clicks arrive only while the refund is pending.
    view = finder.findRequiredView(source, R.id.update_info, "field 'update_info' and method 'OnClick'");
    target.update_info = finder.castView(view, R.id.update_info, "field 'update_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // refund_status is bound last, matching the field declared at the end of the activity. It is
    // still a required view.
    view = finder.findRequiredView(source, R.id.refund_status, "field 'refund_status'");
    target.refund_status = finder.castView(view, R.id.refund_status, "field 'refund_status'");
  }

  @Override
  public void unbind(T target) {
    // The update_info listener stays attached; only the field references are cleared.
    target.goods_img = null;
    target.goods_title = null;
    target.goods_spec = null;
    target.refund_reason = null;
    target.goods_amount = null;
    target.refund_time = null;
    target.refund_num = null;
    target.update_info = null;
    target.refund_status = null;
  }
}
