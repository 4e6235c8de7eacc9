/*
 * Wires UpdateLoginPasswordActivity to its layout. bind looks up the button and both password
 * fields by id, stores them in the target's fields and routes button clicks to target.onClick.
 * unbind clears the same three fields so the views are no longer referenced.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class UpdateLoginPasswordActivity$$ViewBinder<T extends UpdateLoginPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so the view tree must contain
    // bt_update_login.
    view = finder.findRequiredView(source, R.id.bt_update_login, "field 'bt_update_login' and method 'onClick'");
    target.bt_update_login = finder.castView(view, R.id.bt_update_login, "field 'bt_update_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.old_login = finder.castView(finder.findRequiredView(source, R.id.old_login, "field 'old_login'"), R.id.old_login, "field 'old_login'");
    target.new_login = finder.castView(finder.findRequiredView(source, R.id.new_login, "field 'new_login'"), R.id.new_login, "field 'new_login'");
  }

  @Override
  public void unbind(T target) {
    target.bt_update_login = null;
    target.old_login = null;
    target.new_login = null;
  }
}
