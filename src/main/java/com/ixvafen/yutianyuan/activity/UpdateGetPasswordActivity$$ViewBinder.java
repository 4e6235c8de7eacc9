/*
 * Binds UpdateGetPasswordActivity: bt_getPassword is stored and its debounced clicks go to
 * Onclick, while et_password and et_get_password are stored as the two input fields that Onclick
 * reads. All three are required views, so a layout that lacks one fails during bind with the
 * quoted description. unbind clears the three fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class UpdateGetPasswordActivity$$ViewBinder<T extends UpdateGetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The handler name Onclick, with its capital O, must match the activity's method exactly,
    // because the listener calls it directly.
    view = finder.findRequiredView(source, R.id.bt_getPassword, "field 'bt_getPassword' and method 'Onclick'");
    target.bt_getPassword = finder.castView(view, R.id.bt_getPassword, "field 'bt_getPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_get_password, "field 'et_get_password'");
    target.et_get_password = finder.castView(view, R.id.et_get_password, "field 'et_get_password'");
  }

  @Override
  public void unbind(T target) {
    target.bt_getPassword = null;
    target.et_password = null;
    target.et_get_password = null;
  }
}
