/*
 * Binds the phone-registration screen's views to its activity. bind finds each required view by
 * id, casts it into the matching target field, and gives the send, register and two agreement-link
 * views a debounced click listener; each listener forwards to the single onViewClicked handler,
 * which branches on the view id. unbind clears only the five view fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class Register02Activity$$ViewBinder<T extends Register02Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into ButterKnife's error when the id is missing from the layout,
    // so binding fails at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_yanzheng, "field 'etYanzheng'");
    target.etYanzheng = finder.castView(view, R.id.et_yanzheng, "field 'etYanzheng'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = finder.castView(view, R.id.bt_register, "field 'btRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The agreement links get a click listener but no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tv_yonghu_xieyi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yinsi_xieyi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * The click listeners stay attached; the activity's countdown checks tvSend for null because a
   * tick can arrive after this runs.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etYanzheng = null;
    target.tvSend = null;
    target.etPassword = null;
    target.btRegister = null;
  }
}
