/*
 * Binds a logistics step row's time text, station text and dot container by view id, and nulls
 * them on unbind. All three lookups are required, so a layout lacking any of these ids fails
 * during binding with the quoted field name in the message, as does a view of the wrong type.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class LogisticsAdapter$LogisticsHolder$$ViewBinder<T extends LogisticsAdapter.LogisticsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wuliu_AcceptTime, "field 'wuliu_AcceptTime'");
    target.wuliu_AcceptTime = finder.castView(view, R.id.wuliu_AcceptTime, "field 'wuliu_AcceptTime'");
    view = finder.findRequiredView(source, R.id.wuliu_AcceptStation, "field 'wuliu_AcceptStation'");
    target.wuliu_AcceptStation = finder.castView(view, R.id.wuliu_AcceptStation, "field 'wuliu_AcceptStation'");
    view = finder.findRequiredView(source, R.id.ll_dian, "field 'll_dian'");
    target.ll_dian = finder.castView(view, R.id.ll_dian, "field 'll_dian'");
  }

  @Override
  public void unbind(T target) {
    target.wuliu_AcceptTime = null;
    target.wuliu_AcceptStation = null;
    target.ll_dian = null;
  }
}
