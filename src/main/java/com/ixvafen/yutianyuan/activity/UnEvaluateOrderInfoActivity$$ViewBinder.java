/*
 * Binds UnEvaluateOrderInfoActivity: bind requires the evaluate_buttom view, casts it into the
 * evaluate_buttom field and forwards its debounced clicks to onClick. unbind clears that one
 * field, while the listener stays on the view.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class UnEvaluateOrderInfoActivity$$ViewBinder<T extends UnEvaluateOrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_buttom, "field 'evaluate_buttom' and method 'onClick'");
    target.evaluate_buttom = finder.castView(view, R.id.evaluate_buttom, "field 'evaluate_buttom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.evaluate_buttom = null;
  }
}
