/*
 * Connects a MineAuditStatusHolder to the seven views of its row. bind looks up each id in source,
 * casts the view found to the type of the holder field and stores it. unbind sets the same seven
 * fields back to null. ButterKnife.bind(holder, itemView) in the holder's constructor finds this
 * class by its name and calls bind, so the fields are set before onBindViewHolder reads them.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class MineAuditStatusAdapter$MineAuditStatusHolder$$ViewBinder<T extends MineAuditStatusAdapter.MineAuditStatusHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception quoting the description string if the id is not in the
    // row, so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tv_id_card'");
    target.tv_id_card = finder.castView(view, R.id.tv_id_card, "field 'tv_id_card'");
    view = finder.findRequiredView(source, R.id.img_status, "field 'img_status'");
    target.img_status = finder.castView(view, R.id.img_status, "field 'img_status'");
    view = finder.findRequiredView(source, R.id.recycle_view01, "field 'recycle_view01'");
    target.recycle_view01 = finder.castView(view, R.id.recycle_view01, "field 'recycle_view01'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.lin_bottom, "field 'lin_bottom'");
    target.lin_bottom = finder.castView(view, R.id.lin_bottom, "field 'lin_bottom'");
    view = finder.findRequiredView(source, R.id.tv_qv_xiao, "field 'tv_qv_xiao'");
    target.tv_qv_xiao = finder.castView(view, R.id.tv_qv_xiao, "field 'tv_qv_xiao'");
    view = finder.findRequiredView(source, R.id.tv_qian_shu, "field 'tv_qian_shu'");
    target.tv_qian_shu = finder.castView(view, R.id.tv_qian_shu, "field 'tv_qian_shu'");
  }

  @Override
  public void unbind(T target) {
    target.tv_id_card = null;
    target.img_status = null;
    target.recycle_view01 = null;
    target.tv_total = null;
    target.lin_bottom = null;
    target.tv_qv_xiao = null;
    target.tv_qian_shu = null;
  }
}
