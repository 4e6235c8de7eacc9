/*
 * Attaches a debouncing click listener to the tv_edit view that forwards clicks to the activity's
 * onClick; no fields are bound, so unbind has nothing to clear.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {public void doClick(android.view.View p0) {target.onClick(p0);}});
  }
  @Override public void unbind(T activity) {
  }
}
