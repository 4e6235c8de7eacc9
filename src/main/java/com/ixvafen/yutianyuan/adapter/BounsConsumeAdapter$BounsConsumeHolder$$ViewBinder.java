/*
 * Attaches the five text views of a bonus transaction row to a
 * BounsConsumeAdapter.BounsConsumeHolder when its constructor calls ButterKnife.bind, and nulls
 * them again in unbind. Every lookup here is optional, so a view missing from the row layout
 * leaves its field null instead of stopping the bind.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class BounsConsumeAdapter$BounsConsumeHolder$$ViewBinder<T extends BounsConsumeAdapter.BounsConsumeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView takes a null description because it never raises a missing-view error.
    // castView still receives the field description for a wrong-type error.
    view = finder.findOptionalView(source, R.id.bouns_pay_type, null);
    target.bouns_pay_type = finder.castView(view, R.id.bouns_pay_type, "field 'bouns_pay_type'");
    view = finder.findOptionalView(source, R.id.bouns_update_time, null);
    target.bouns_update_time = finder.castView(view, R.id.bouns_update_time, "field 'bouns_update_time'");
    view = finder.findOptionalView(source, R.id.bouns_trans_des, null);
    target.bouns_trans_des = finder.castView(view, R.id.bouns_trans_des, "field 'bouns_trans_des'");
    view = finder.findOptionalView(source, R.id.bouns_jia_jian, null);
    target.bouns_jia_jian = finder.castView(view, R.id.bouns_jia_jian, "field 'bouns_jia_jian'");
    view = finder.findOptionalView(source, R.id.bouns_trans_amount, null);
    target.bouns_trans_amount = finder.castView(view, R.id.bouns_trans_amount, "field 'bouns_trans_amount'");
  }

  @Override
  public void unbind(T target) {
    target.bouns_pay_type = null;
    target.bouns_update_time = null;
    target.bouns_trans_des = null;
    target.bouns_jia_jian = null;
    target.bouns_trans_amount = null;
  }
}
