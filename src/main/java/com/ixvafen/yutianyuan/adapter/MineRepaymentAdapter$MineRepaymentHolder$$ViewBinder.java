/*
 * Binds the amount, instalment and time text views of a MineRepaymentHolder, and unbind clears
 * them again. ButterKnife.bind in the holder's constructor calls bind. Each findRequiredView
 * throws with the quoted description if its id is missing from the row.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class MineRepaymentAdapter$MineRepaymentHolder$$ViewBinder<T extends MineRepaymentAdapter.MineRepaymentHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_qi, "field 'tv_qi'");
    target.tv_qi = finder.castView(view, R.id.tv_qi, "field 'tv_qi'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override
  public void unbind(T target) {
    target.tv_money = null;
    target.tv_qi = null;
    target.tv_time = null;
  }
}
