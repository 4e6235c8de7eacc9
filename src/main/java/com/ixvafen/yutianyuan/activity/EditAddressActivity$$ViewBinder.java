/*
 * Binds EditAddressActivity's views by id and routes their clicks. bind looks up each required
 * view in source and stores it in the matching field on target. It gives the area field, the
 * delete row and the tv_edit view a debouncing listener that calls target.OnClick. unbind clears
 * the five stored fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class EditAddressActivity$$ViewBinder<T extends com.ixvafen.yutianyuan.activity.EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.et_receive_user, "field 'et_receive_user'");
    target.et_receive_user = finder.castView(view, R.id.et_receive_user, "field 'et_receive_user'");
    view = finder.findRequiredView(source, R.id.et_receive_phone, "field 'et_receive_phone'");
    target.et_receive_phone = finder.castView(view, R.id.et_receive_phone, "field 'et_receive_phone'");
    // The area field is both stored and clickable, so its description names the field and the
    // OnClick method.
    view = finder.findRequiredView(source, R.id.et_receive_area, "field 'et_receive_area' and method 'OnClick'");
    target.et_receive_area = finder.castView(view, R.id.et_receive_area, "field 'et_receive_area'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one tap cannot, for example, start two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_receive_address, "field 'et_receive_address'");
    target.et_receive_address = finder.castView(view, R.id.et_receive_address, "field 'et_receive_address'");
    view = finder.findRequiredView(source, R.id.ll_delete_address, "field 'll_delete_address' and method 'OnClick'");
    target.ll_delete_address = finder.castView(view, R.id.ll_delete_address, "field 'll_delete_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_edit is only looked up to attach the click listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are set to null; the click listeners stay on the views.
    target.et_receive_user = null;
    target.et_receive_phone = null;
    target.et_receive_area = null;
    target.et_receive_address = null;
    target.ll_delete_address = null;
  }
}
