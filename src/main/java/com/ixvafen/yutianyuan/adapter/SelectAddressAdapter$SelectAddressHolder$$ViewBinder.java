/*
 * Binds the three text fields of an address row holder to their views and clears them on unbind;
 * the holder's constructor reaches it through ButterKnife.bind.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class SelectAddressAdapter$SelectAddressHolder$$ViewBinder<T extends com.ixvafen.yutianyuan.adapter.SelectAddressAdapter.SelectAddressHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if the layout lacks one of these ids, bind throws and the error names
   * the missing field, so any row layout used with this holder needs all three views.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.receive_user, "field 'receive_user'");
    target.receive_user = finder.castView(view, R.id.receive_user, "field 'receive_user'");
    view = finder.findRequiredView(source, R.id.receive_phone, "field 'receive_phone'");
    target.receive_phone = finder.castView(view, R.id.receive_phone, "field 'receive_phone'");
    view = finder.findRequiredView(source, R.id.receive_address, "field 'receive_address'");
    target.receive_address = finder.castView(view, R.id.receive_address, "field 'receive_address'");
  }

  @Override
  public void unbind(T target) {
    target.receive_user = null;
    target.receive_phone = null;
    target.receive_address = null;
  }
}
