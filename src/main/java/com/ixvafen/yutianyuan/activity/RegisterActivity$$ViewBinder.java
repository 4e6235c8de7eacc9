/*
 * Looks up each view of the registration layout in the given source by its id, casts it into the
 * matching field of the target activity, and attaches listeners. The five text inputs send focus
 * changes to OnFocusChange, and the send-code text, the register button and the login link send
 * clicks to onViewClicked. Every lookup is required, so a layout that lacks any of these ids fails
 * during bind, and the quoted description names the field or method involved. unbind later clears
 * the same thirteen fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reassigned before each listener is attached, so each listener goes on
   * the view just looked up; target is final because the anonymous listeners capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'OnFocusChange'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The hasFocus flag (p1) is dropped, so OnFocusChange runs both when a field gains focus and
    // when it loses it, and it receives only the view.
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {public void onFocusChange(android.view.View p0,boolean p1) {target.OnFocusChange(p0);}});
    // Row containers are only cast into fields; no listener is attached to them.
    target.llPhone = finder.castView((View) finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'"), R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.et_yanzheng, "field 'etYanzheng' and method 'OnFocusChange'");
    target.etYanzheng = finder.castView(view, R.id.et_yanzheng, "field 'etYanzheng'");
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {public void onFocusChange(android.view.View p0,boolean p1) {target.OnFocusChange(p0);}});
    target.llYanzheng = finder.castView((View) finder.findRequiredView(source, R.id.ll_yanzheng, "field 'llYanzheng'"), R.id.ll_yanzheng, "field 'llYanzheng'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself, so
    // rapid repeats on any of these views do not all reach onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {public void doClick(android.view.View p0) {target.onViewClicked(p0);}});
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'OnFocusChange'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {public void onFocusChange(android.view.View p0,boolean p1) {target.OnFocusChange(p0);}});
    target.llPassword = finder.castView((View) finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'"), R.id.ll_password, "field 'llPassword'");
    view = finder.findRequiredView(source, R.id.et_aginpassword, "field 'etAginpassword' and method 'OnFocusChange'");
    target.etAginpassword = finder.castView(view, R.id.et_aginpassword, "field 'etAginpassword'");
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {public void onFocusChange(android.view.View p0,boolean p1) {target.OnFocusChange(p0);}});
    target.llAginpassword = finder.castView((View) finder.findRequiredView(source, R.id.ll_aginpassword, "field 'llAginpassword'"), R.id.ll_aginpassword, "field 'llAginpassword'");
    view = finder.findRequiredView(source, R.id.et_recommend, "field 'etRecommend' and method 'OnFocusChange'");
    target.etRecommend = finder.castView(view, R.id.et_recommend, "field 'etRecommend'");
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {public void onFocusChange(android.view.View p0,boolean p1) {target.OnFocusChange(p0);}});
    target.llRecommend = finder.castView((View) finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'"), R.id.ll_recommend, "field 'llRecommend'");
    view = finder.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = finder.castView(view, R.id.bt_register, "field 'btRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {public void doClick(android.view.View p0) {target.onViewClicked(p0);}});
    view = finder.findRequiredView(source, R.id.register_login, "field 'registerLogin' and method 'onViewClicked'");
    target.registerLogin = finder.castView(view, R.id.register_login, "field 'registerLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {public void doClick(android.view.View p0) {target.onViewClicked(p0);}});
  }
  /**
   * Only the field references are cleared; the listeners set in bind stay on the views, and any
   * code that reads these fields afterwards sees null.
   */
  @Override public void unbind(T activity) {
    activity.etPhone = null;
    activity.llPhone = null;
    activity.etYanzheng = null;
    activity.llYanzheng = null;
    activity.tvSend = null;
    activity.etPassword = null;
    activity.llPassword = null;
    activity.etAginpassword = null;
    activity.llAginpassword = null;
    activity.etRecommend = null;
    activity.llRecommend = null;
    activity.btRegister = null;
    activity.registerLogin = null;
  }
}
