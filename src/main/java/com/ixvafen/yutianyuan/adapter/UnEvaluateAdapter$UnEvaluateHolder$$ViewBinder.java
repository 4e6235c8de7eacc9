/*
 * Connects the seven view fields of an UnEvaluateAdapter row holder to views in the row layout,
 * and clears them on unbind. Unlike the required lookups used for the tea lists, every lookup here
 * is optional. A layout without one of the ids gives null instead of throwing, and the field is
 * then left null.
 */
package com.ixvafen.yutianyuan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class UnEvaluateAdapter$UnEvaluateHolder$$ViewBinder<T extends UnEvaluateAdapter.UnEvaluateHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Passing null as the description is what makes the lookup optional; castView then checks the
    // type of whatever view was found, and a null passes through as null.
    view = finder.findOptionalView(source, R.id.obligation_order_info, null);
    target.obligation_order_info = finder.castView(view, R.id.obligation_order_info, "field 'obligation_order_info'");
    view = finder.findOptionalView(source, R.id.order_number, null);
    target.order_number = finder.castView(view, R.id.order_number, "field 'order_number'");
    view = finder.findOptionalView(source, R.id.goods_account, null);
    target.goods_account = finder.castView(view, R.id.goods_account, "field 'goods_account'");
    view = finder.findOptionalView(source, R.id.order_actual, null);
    target.order_actual = finder.castView(view, R.id.order_actual, "field 'order_actual'");
    view = finder.findOptionalView(source, R.id.deliver_free, null);
    target.deliver_free = finder.castView(view, R.id.deliver_free, "field 'deliver_free'");
    view = finder.findOptionalView(source, R.id.goods_list, null);
    target.goods_list = finder.castView(view, R.id.goods_list, "field 'goods_list'");
    view = finder.findOptionalView(source, R.id.evaluate, null);
    target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
  }

  @Override
  public void unbind(T target) {
    target.obligation_order_info = null;
    target.order_number = null;
    target.goods_account = null;
    target.order_actual = null;
    target.deliver_free = null;
    target.goods_list = null;
    target.evaluate = null;
  }
}
