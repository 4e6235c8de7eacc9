/*
 * Binds AddressActivity's add_address button and sends its clicks to the activity's OnClick
 * through a debouncing listener, so a quick repeat tap is dropped. unbind clears the button
 * reference.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class AddressActivity$$ViewBinder<T extends com.ixvafen.yutianyuan.activity.AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in the error.
    view = finder.findRequiredView(source, R.id.add_address, "field 'add_address' and method 'OnClick'");
    target.add_address = finder.castView(view, R.id.add_address, "field 'add_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.add_address = null;
  }
}
