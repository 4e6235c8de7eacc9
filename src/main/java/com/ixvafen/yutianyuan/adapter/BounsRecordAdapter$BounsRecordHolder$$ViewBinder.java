/*
 * Binds the three text views of a BounsRecordAdapter row to the holder's get_updatetime, get_money
 * and get_static fields, and clears them again in unbind. Each lookup is optional, so a layout
 * lacking one of these ids leaves that field null instead of failing.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class BounsRecordAdapter$BounsRecordHolder$$ViewBinder<T extends BounsRecordAdapter.BounsRecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.get_updatetime, null);
    target.get_updatetime = finder.castView(view, R.id.get_updatetime, "field 'get_updatetime'");
    view = finder.findOptionalView(source, R.id.get_money, null);
    target.get_money = finder.castView(view, R.id.get_money, "field 'get_money'");
    view = finder.findOptionalView(source, R.id.get_static, null);
    target.get_static = finder.castView(view, R.id.get_static, "field 'get_static'");
  }

  @Override
  public void unbind(T target) {
    // Resets every field that bind assigned, so the holder no longer points at the row's views.
    target.get_updatetime = null;
    target.get_money = null;
    target.get_static = null;
  }
}
