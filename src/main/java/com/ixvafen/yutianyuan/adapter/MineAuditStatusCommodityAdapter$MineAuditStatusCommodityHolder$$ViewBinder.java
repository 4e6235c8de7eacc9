/*
 * Fills the five view fields of a MineAuditStatusCommodityHolder from its product row, and clears
 * them again in unbind. bind runs from ButterKnife.bind in the holder's constructor. Each id is
 * found in source, cast to the type of its field and stored.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class MineAuditStatusCommodityAdapter$MineAuditStatusCommodityHolder$$ViewBinder<T extends MineAuditStatusCommodityAdapter.MineAuditStatusCommodityHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field description, so the product
    // layout must hold all five views.
    view = finder.findRequiredView(source, R.id.img_tupian, "field 'img_tupian'");
    target.img_tupian = finder.castView(view, R.id.img_tupian, "field 'img_tupian'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_guige, "field 'tv_guige'");
    target.tv_guige = finder.castView(view, R.id.tv_guige, "field 'tv_guige'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
  }

  @Override
  public void unbind(T target) {
    target.img_tupian = null;
    target.tv_name = null;
    target.tv_guige = null;
    target.tv_num = null;
    target.tv_money = null;
  }
}
