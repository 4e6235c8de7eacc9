/*
 * Wires the five views of an address row into an AddressAdapter.AddressHolder and releases them
 * again. The holder constructor calls ButterKnife.bind, which runs bind here. bind looks each view
 * up by id in the row and casts it to the field's declared type. unbind clears the same five
 * fields.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class AddressAdapter$AddressHolder$$ViewBinder<T extends AddressAdapter.AddressHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops the bind with an error quoting the field description when the id is
    // absent from the row, so the row layout must contain all five of these views.
    view = finder.findRequiredView(source, R.id.dz_delete, "field 'dz_delete'");
    target.dz_delete = finder.castView(view, R.id.dz_delete, "field 'dz_delete'");
    view = finder.findRequiredView(source, R.id.dz_edit, "field 'dz_edit'");
    target.dz_edit = finder.castView(view, R.id.dz_edit, "field 'dz_edit'");
    view = finder.findRequiredView(source, R.id.receive_user, "field 'receive_user'");
    target.receive_user = finder.castView(view, R.id.receive_user, "field 'receive_user'");
    view = finder.findRequiredView(source, R.id.receive_phone, "field 'receive_phone'");
    target.receive_phone = finder.castView(view, R.id.receive_phone, "field 'receive_phone'");
    view = finder.findRequiredView(source, R.id.receive_address, "field 'receive_address'");
    target.receive_address = finder.castView(view, R.id.receive_address, "field 'receive_address'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.dz_delete = null;
    target.dz_edit = null;
    target.receive_user = null;
    target.receive_phone = null;
    target.receive_address = null;
  }
}
