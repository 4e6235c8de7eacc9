/*
 * Binds UpdatePhoneActivity: the submit button, the phone input, the code input and the send-code
 * text are looked up by id and stored in the target. The submit button and the send-code view both
 * get debouncing listeners that forward to target.onclick, which tells them apart by id, and
 * unbind nulls all four fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class UpdatePhoneActivity$$ViewBinder<T extends UpdatePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_submit, "field 'phone_submit' and method 'onclick'");
    target.phone_submit = finder.castView(view, R.id.phone_submit, "field 'phone_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.new_phone = finder.castView(finder.findRequiredView(source, R.id.new_phone, "field 'new_phone'"), R.id.new_phone, "field 'new_phone'");
    target.et_code = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
    // The local view variable is reused, so each listener is attached right after its own lookup,
    // before view is reassigned.
    view = finder.findRequiredView(source, R.id.code_send, "field 'code_send' and method 'onclick'");
    target.code_send = finder.castView(view, R.id.code_send, "field 'code_send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.phone_submit = null;
    target.new_phone = null;
    target.et_code = null;
    target.code_send = null;
  }
}
