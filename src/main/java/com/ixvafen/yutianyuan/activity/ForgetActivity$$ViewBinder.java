/*
 * Connects the views of a ForgetActivity layout to its fields and listeners. bind looks up each
 * required id in the source and casts it into the matching field. The phone, code and password
 * inputs get a focus listener that calls onViewFocusChange, and the send-code text and submit
 * button get a debouncing click listener that calls onViewClicked. unbind nulls all eight fields
 * again.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class ForgetActivity$$ViewBinder<T extends ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_fotget_phone, "field 'etFotgetPhone' and method 'onViewFocusChange'");
    target.etFotgetPhone = finder.castView(view, R.id.et_fotget_phone, "field 'etFotgetPhone'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      // The focus flag p1 is dropped, so the activity reacts the same way on gaining focus and on
      // losing it.
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onViewFocusChange(p0);
      }
    });
    // The LinearLayout rows get no listener; they are bound only so the activity can restyle them
    // when focus moves.
    view = finder.findRequiredView(source, R.id.ll_fotget_phone, "field 'llFotgetPhone'");
    target.llFotgetPhone = finder.castView(view, R.id.ll_fotget_phone, "field 'llFotgetPhone'");
    view = finder.findRequiredView(source, R.id.et_fotget_yanzheng, "field 'etFotgetYanzheng' and method 'onViewFocusChange'");
    target.etFotgetYanzheng = finder.castView(view, R.id.et_fotget_yanzheng, "field 'etFotgetYanzheng'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onViewFocusChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fotget_yanzheng, "field 'llFotgetYanzheng'");
    target.llFotgetYanzheng = finder.castView(view, R.id.ll_fotget_yanzheng, "field 'llFotgetYanzheng'");
    view = finder.findRequiredView(source, R.id.tv_fotget_send, "field 'tvFotgetSend' and method 'onViewClicked'");
    target.tvFotgetSend = finder.castView(view, R.id.tv_fotget_send, "field 'tvFotgetSend'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_fotget_password, "field 'etFotgetPassword' and method 'onViewFocusChange'");
    target.etFotgetPassword = finder.castView(view, R.id.et_fotget_password, "field 'etFotgetPassword'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onViewFocusChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fotget_password, "field 'llFotgetPassword'");
    target.llFotgetPassword = finder.castView(view, R.id.ll_fotget_password, "field 'llFotgetPassword'");
    view = finder.findRequiredView(source, R.id.bt_fotget_register, "field 'btFotgetRegister' and method 'onViewClicked'");
    target.btFotgetRegister = finder.castView(view, R.id.bt_fotget_register, "field 'btFotgetRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set in bind; a countdown tick that runs afterwards finds a null send view
   * and returns.
   */
  @Override public void unbind(T target) {
    target.etFotgetPhone = null;
    target.llFotgetPhone = null;
    target.etFotgetYanzheng = null;
    target.llFotgetYanzheng = null;
    target.tvFotgetSend = null;
    target.etFotgetPassword = null;
    target.llFotgetPassword = null;
    target.btFotgetRegister = null;
  }
}
