/*
 * Connects the eight view fields of an UnTakeGoodsAdapter row holder, including the logistics and
 * confirm buttons, to views in the row layout, and clears them on unbind. All lookups are
 * optional, so any id that is missing from the layout leaves its field null instead of making bind
 * throw.
 */
package com.ixvafen.yutianyuan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class UnTakeGoodsAdapter$UnTakeGoodsHolder$$ViewBinder<T extends UnTakeGoodsAdapter.UnTakeGoodsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // getLogistics and confirm_order take whatever views carry these ids; a view there that is not
    // a TextView makes castView throw, with the field named in the message.
    view = finder.findOptionalView(source, R.id.getLogistics, null);
    target.getLogistics = finder.castView(view, R.id.getLogistics, "field 'getLogistics'");
    view = finder.findOptionalView(source, R.id.confirm_order, null);
    target.confirm_order = finder.castView(view, R.id.confirm_order, "field 'confirm_order'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each of the eight fields set by bind, in the same order.
    target.obligation_order_info = null;
    target.order_number = null;
    target.goods_account = null;
    target.order_actual = null;
    target.deliver_free = null;
    target.goods_list = null;
    target.getLogistics = null;
    target.confirm_order = null;
  }
}
