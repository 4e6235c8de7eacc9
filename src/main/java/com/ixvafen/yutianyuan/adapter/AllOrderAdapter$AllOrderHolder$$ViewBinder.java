/*
 * Attaches the sixteen views of an order row to an AllOrderAdapter.AllOrderHolder. bind runs when
 * the holder constructor calls ButterKnife.bind: each id is looked up in the row, cast to the
 * field's type and stored. unbind later nulls the same sixteen fields. The first twelve views are
 * mandatory and the last four optional, which decides what happens when the row layout lacks one
 * of them.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class AllOrderAdapter$AllOrderHolder$$ViewBinder<T extends AllOrderAdapter.AllOrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops the bind with an error quoting the description string when an id is
    // missing, so the row layout must contain all twelve of these mandatory views.
    view = finder.findRequiredView(source, R.id.obligation_order_info, "field 'obligation_order_info'");
    target.obligation_order_info = finder.castView(view, R.id.obligation_order_info, "field 'obligation_order_info'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'order_number'");
    target.order_number = finder.castView(view, R.id.order_number, "field 'order_number'");
    view = finder.findRequiredView(source, R.id.goods_account, "field 'goods_account'");
    target.goods_account = finder.castView(view, R.id.goods_account, "field 'goods_account'");
    view = finder.findRequiredView(source, R.id.order_actual, "field 'order_actual'");
    target.order_actual = finder.castView(view, R.id.order_actual, "field 'order_actual'");
    view = finder.findRequiredView(source, R.id.deliver_free, "field 'deliver_free'");
    target.deliver_free = finder.castView(view, R.id.deliver_free, "field 'deliver_free'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancel_order'");
    target.cancel_order = finder.castView(view, R.id.cancel_order, "field 'cancel_order'");
    view = finder.findRequiredView(source, R.id.payment, "field 'payment'");
    target.payment = finder.castView(view, R.id.payment, "field 'payment'");
    view = finder.findRequiredView(source, R.id.goods_list, "field 'goods_list'");
    target.goods_list = finder.castView(view, R.id.goods_list, "field 'goods_list'");
    view = finder.findRequiredView(source, R.id.ll_obligation, "field 'll_obligation'");
    target.ll_obligation = finder.castView(view, R.id.ll_obligation, "field 'll_obligation'");
    view = finder.findRequiredView(source, R.id.ll_allorder, "field 'll_allorder'");
    target.ll_allorder = finder.castView(view, R.id.ll_allorder, "field 'll_allorder'");
    view = finder.findRequiredView(source, R.id.ll_untake, "field 'll_untake'");
    target.ll_untake = finder.castView(view, R.id.ll_untake, "field 'll_untake'");
    view = finder.findRequiredView(source, R.id.ll_unevaluate, "field 'll_unevaluate'");
    target.ll_unevaluate = finder.castView(view, R.id.ll_unevaluate, "field 'll_unevaluate'");
    // From here on the lookups are optional. A missing id yields null, castView lets null through,
    // and the field stays null instead of the bind failing.
    view = finder.findOptionalView(source, R.id.getLogistics, null);
    target.getLogistics = finder.castView(view, R.id.getLogistics, "field 'getLogistics'");
    view = finder.findOptionalView(source, R.id.confirm_order, null);
    target.confirm_order = finder.castView(view, R.id.confirm_order, "field 'confirm_order'");
    view = finder.findOptionalView(source, R.id.evaluate, null);
    target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
    view = finder.findOptionalView(source, R.id.tv_order_static, null);
    target.tv_order_static = finder.castView(view, R.id.tv_order_static, "field 'tv_order_static'");
  }

  @Override
  public void unbind(T target) {
    // Every field, mandatory and optional alike, is cleared, releasing the row views held by the
    // holder.
    target.obligation_order_info = null;
    target.order_number = null;
    target.goods_account = null;
    target.order_actual = null;
    target.deliver_free = null;
    target.cancel_order = null;
    target.payment = null;
    target.goods_list = null;
    target.ll_obligation = null;
    target.ll_allorder = null;
    target.ll_untake = null;
    target.ll_unevaluate = null;
    // These four may already be null if they were never found; assigning null again changes
    // nothing.
    target.getLogistics = null;
    target.confirm_order = null;
    target.evaluate = null;
    target.tv_order_static = null;
  }
}
