/*
 * Wires the views of a Forget02Activity layout into the activity's fields and sends their clicks
 * back to it. bind looks up each required view by id in the source and casts it into its field.
 * The send-code text and the submit button each get a debouncing click listener that calls
 * target.onViewClicked. unbind clears the same six fields, and bind must run before the activity
 * reads any of them.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class Forget02Activity$$ViewBinder<T extends Forget02Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id here
    // must exist in the layout that is bound.
    view = finder.findRequiredView(source, R.id.et_fotget_phone, "field 'etFotgetPhone'");
    target.etFotgetPhone = finder.castView(view, R.id.et_fotget_phone, "field 'etFotgetPhone'");
    view = finder.findRequiredView(source, R.id.et_fotget_yanzheng, "field 'etFotgetYanzheng'");
    target.etFotgetYanzheng = finder.castView(view, R.id.et_fotget_yanzheng, "field 'etFotgetYanzheng'");
    view = finder.findRequiredView(source, R.id.tv_fotget_send, "field 'tvFotgetSend' and method 'onViewClicked'");
    target.tvFotgetSend = finder.castView(view, R.id.tv_fotget_send, "field 'tvFotgetSend'");
    // Both click listeners call the same method, and onViewClicked tells the two views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_fotget_password, "field 'etFotgetPassword'");
    target.etFotgetPassword = finder.castView(view, R.id.et_fotget_password, "field 'etFotgetPassword'");
    view = finder.findRequiredView(source, R.id.bt_fotget_register, "field 'btFotgetRegister' and method 'onViewClicked'");
    target.btFotgetRegister = finder.castView(view, R.id.bt_fotget_register, "field 'btFotgetRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_fotget_password02, "field 'etFotgetPassword02'");
    target.etFotgetPassword02 = finder.castView(view, R.id.et_fotget_password02, "field 'etFotgetPassword02'");
  }

  @Override public void unbind(T target) {
    target.etFotgetPhone = null;
    target.etFotgetYanzheng = null;
    target.tvFotgetSend = null;
    target.etFotgetPassword = null;
    target.btFotgetRegister = null;
    target.etFotgetPassword02 = null;
  }
}
