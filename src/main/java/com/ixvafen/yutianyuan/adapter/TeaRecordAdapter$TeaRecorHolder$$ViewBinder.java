/*
 * Connects the two text fields of a TeaRecordAdapter row holder, tea_desc and create_time, to
 * their views by id, and nulls them on unbind. Both lookups are required, so a layout missing
 * either id makes bind throw, with the field named in the message.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class TeaRecordAdapter$TeaRecorHolder$$ViewBinder<T extends TeaRecordAdapter.TeaRecorHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tea_desc, "field 'tea_desc'");
    target.tea_desc = finder.castView(view, R.id.tea_desc, "field 'tea_desc'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'create_time'");
    target.create_time = finder.castView(view, R.id.create_time, "field 'create_time'");
  }

  @Override
  public void unbind(T target) {
    target.tea_desc = null;
    target.create_time = null;
  }
}
