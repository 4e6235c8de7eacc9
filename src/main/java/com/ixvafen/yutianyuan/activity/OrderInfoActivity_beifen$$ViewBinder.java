/*
 * Wires the eight view fields of OrderInfoActivity_beifen to views by resource id and nulls them
 * again on unbind. bind fetches each view as required and casts it to the field's type, so the
 * layout in use must contain all eight ids. unbind clears exactly the fields bind sets.
 */
package com.ixvafen.yutianyuan.activity;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class OrderInfoActivity_beifen$$ViewBinder<T extends OrderInfoActivity_beifen> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding stops at the first id that is missing or holds the wrong view type, with an error
   * naming that field; goods_list must resolve to a RecyclerView.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.receive_user = finder.castView(finder.findRequiredView(source, R.id.receive_user, "field 'receive_user'"), R.id.receive_user, "field 'receive_user'");
    target.receive_phone = finder.castView(finder.findRequiredView(source, R.id.receive_phone, "field 'receive_phone'"), R.id.receive_phone, "field 'receive_phone'");
    target.receive_address = finder.castView(finder.findRequiredView(source, R.id.receive_address, "field 'receive_address'"), R.id.receive_address, "field 'receive_address'");
    target.order_actual = finder.castView(finder.findRequiredView(source, R.id.order_actual, "field 'order_actual'"), R.id.order_actual, "field 'order_actual'");
    target.order_number = finder.castView(finder.findRequiredView(source, R.id.order_number, "field 'order_number'"), R.id.order_number, "field 'order_number'");
    target.deliver_free = finder.castView(finder.findRequiredView(source, R.id.deliver_free, "field 'deliver_free'"), R.id.deliver_free, "field 'deliver_free'");
    target.goods_list = finder.castView(finder.findRequiredView(source, R.id.goods_list, "field 'goods_list'"), R.id.goods_list, "field 'goods_list'");
    target.goods_account = finder.castView(finder.findRequiredView(source, R.id.goods_account, "field 'goods_account'"), R.id.goods_account, "field 'goods_account'");
  }

  /**
   * Releases every reference so the activity holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.receive_user = null;
    target.receive_phone = null;
    target.receive_address = null;
    target.order_actual = null;
    target.order_number = null;
    target.deliver_free = null;
    target.goods_list = null;
    target.goods_account = null;
  }
}
