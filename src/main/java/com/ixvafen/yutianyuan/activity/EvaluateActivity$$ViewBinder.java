/*
 * Binds EvaluateActivity's submit_buttom view by id, so a missing view makes findRequiredView
 * throw. Its clicks go through a debouncing listener to target.onClick. unbind clears only the
 * field and leaves the listener on the view.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class EvaluateActivity$$ViewBinder<T extends com.ixvafen.yutianyuan.activity.EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.submit_buttom, "field 'submit_buttom' and method 'onClick'");
    target.submit_buttom = finder.castView(view, R.id.submit_buttom, "field 'submit_buttom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.submit_buttom = null;
  }
}
