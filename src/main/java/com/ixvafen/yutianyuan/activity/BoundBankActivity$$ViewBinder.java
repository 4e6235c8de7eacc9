/*
 * Binds BoundBankActivity's button and three input fields. Only the button gets a debounced click
 * listener, which calls onClick. All four lookups are required.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class BoundBankActivity$$ViewBinder<T extends BoundBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the bind button is missing, so onClick always
    // receives a real view.
    view = finder.findRequiredView(source, R.id.bt_bound, "field 'bt_bound' and method 'onClick'");
    target.bt_bound = finder.castView(view, R.id.bt_bound, "field 'bt_bound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bank_name'");
    target.bank_name = finder.castView(view, R.id.bank_name, "field 'bank_name'");
    view = finder.findRequiredView(source, R.id.identity_number, "field 'identity_number'");
    target.identity_number = finder.castView(view, R.id.identity_number, "field 'identity_number'");
    view = finder.findRequiredView(source, R.id.bank_account, "field 'bank_account'");
    target.bank_account = finder.castView(view, R.id.bank_account, "field 'bank_account'");
  }

  /**
   * Nulls the four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.bt_bound = null;
    target.bank_name = null;
    target.identity_number = null;
    target.bank_account = null;
  }
}
