/*
 * Binds the five text views of a ConsumeDetailAdapter row (type, time, description, amount and
 * sign) to the holder's fields, and clears them on unbind. Each lookup here is required, unlike
 * the optional lookups of the other row binders: if the row layout lacks one of these ids, bind
 * fails with a message naming the field, so the layout must contain all five.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class ConsumeDetailAdapter$ConsumeDetailHolder$$ViewBinder<T extends ConsumeDetailAdapter.ConsumeDetailHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_type, "field 'pay_type'");
    target.pay_type = finder.castView(view, R.id.pay_type, "field 'pay_type'");
    view = finder.findRequiredView(source, R.id.update_time, "field 'update_time'");
    target.update_time = finder.castView(view, R.id.update_time, "field 'update_time'");
    view = finder.findRequiredView(source, R.id.trans_des, "field 'trans_des'");
    target.trans_des = finder.castView(view, R.id.trans_des, "field 'trans_des'");
    view = finder.findRequiredView(source, R.id.trans_amount, "field 'trans_amount'");
    target.trans_amount = finder.castView(view, R.id.trans_amount, "field 'trans_amount'");
    view = finder.findRequiredView(source, R.id.jia_jian, "field 'jia_jian'");
    target.jia_jian = finder.castView(view, R.id.jia_jian, "field 'jia_jian'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set.
    target.pay_type = null;
    target.update_time = null;
    target.trans_des = null;
    target.trans_amount = null;
    target.jia_jian = null;
  }
}
