/*
 * Connects an AddAddressActivity's four input views to their ids in source. Clicks on the area
 * field and on tv_edit both go to the activity's single OnClick, which tells them apart by view
 * id. Each listener is a DebouncingOnClickListener, so a quick second tap is dropped. unbind
 * clears only the four field references.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class AddAddressActivity$$ViewBinder<T extends com.ixvafen.yutianyuan.activity.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_receive_user, "field 'et_receive_user'");
    target.et_receive_user = finder.castView(view, R.id.et_receive_user, "field 'et_receive_user'");
    view = finder.findRequiredView(source, R.id.et_receive_phone, "field 'et_receive_phone'");
    target.et_receive_phone = finder.castView(view, R.id.et_receive_phone, "field 'et_receive_phone'");
    // The view found here is both stored as et_receive_area and given a click listener, so tapping
    // the area field runs the et_receive_area case of OnClick.
    view = finder.findRequiredView(source, R.id.et_receive_area, "field 'et_receive_area' and method 'OnClick'");
    target.et_receive_area = finder.castView(view, R.id.et_receive_area, "field 'et_receive_area'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_receive_address, "field 'et_receive_address'");
    target.et_receive_address = finder.castView(view, R.id.et_receive_address, "field 'et_receive_address'");
    // tv_edit is looked up only to attach a listener; no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_receive_user = null;
    target.et_receive_phone = null;
    target.et_receive_area = null;
    target.et_receive_address = null;
  }
}
