/*
 * Binds SignAgreementActivity: bind stores the required wv_recharge view in wvRecharge and sends
 * clicks on lin_tongyi and lin_fenqi_xieyi to onClickButton, which tells the two apart by id.
 * unbind clears only wvRecharge, since the two clickable rows have no fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class SignAgreementActivity$$ViewBinder<T extends SignAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_recharge, "field 'wvRecharge'");
    target.wvRecharge = finder.castView(view, R.id.wv_recharge, "field 'wvRecharge'");
    // Both rows share one handler through debounced listeners, so a rapid double tap starts
    // WebUrlZongActivity once.
    view = finder.findRequiredView(source, R.id.lin_tongyi, "method 'onClickButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_fenqi_xieyi, "method 'onClickButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.wvRecharge = null;
  }
}
