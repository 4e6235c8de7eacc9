/*
 * Attaches the five text views of a bonus record row to a BounsListAdapter.BounsListHolder when
 * the holder constructor calls ButterKnife.bind. Each view is cast to its field's type, and the
 * same five fields are nulled in unbind.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class BounsListAdapter$BounsListHolder$$ViewBinder<T extends BounsListAdapter.BounsListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All five lookups are mandatory: an id absent from the row layout ends the bind with an error
    // quoting the field description, unlike the all-optional BounsConsumeHolder binder.
    view = finder.findRequiredView(source, R.id.get_type, "field 'get_type'");
    target.get_type = finder.castView(view, R.id.get_type, "field 'get_type'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'create_time'");
    target.create_time = finder.castView(view, R.id.create_time, "field 'create_time'");
    view = finder.findRequiredView(source, R.id.bonus_remark, "field 'bonus_remark'");
    target.bonus_remark = finder.castView(view, R.id.bonus_remark, "field 'bonus_remark'");
    view = finder.findRequiredView(source, R.id.is_income, "field 'is_income'");
    target.is_income = finder.castView(view, R.id.is_income, "field 'is_income'");
    view = finder.findRequiredView(source, R.id.bonus_money, "field 'bonus_money'");
    target.bonus_money = finder.castView(view, R.id.bonus_money, "field 'bonus_money'");
  }

  @Override
  public void unbind(T target) {
    target.get_type = null;
    target.create_time = null;
    target.bonus_remark = null;
    target.is_income = null;
    target.bonus_money = null;
  }
}
