/*
 * Wires the fifteen view fields of OrderInfoActivity to views in a view hierarchy and releases
 * them again. bind looks up each view by its resource id in the source the Finder searches, casts
 * it to the field's declared type and stores it on the target. unbind sets the same fifteen fields
 * back to null. Both methods must cover the same fields, so a field added to one belongs in the
 * other.
 */
package com.ixvafen.yutianyuan.activity;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class OrderInfoActivity$$ViewBinder<T extends OrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If an id is absent from the searched hierarchy, or its view cannot be
   * cast to the field's type, the Finder fails with a message built from the quoted field
   * description. A layout lacking any of these ids therefore stops binding at that field.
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
    // From here the ids use underscore names while the fields are camel case, so the description
    // names the Java field rather than the id; for example tv_fenqi_num is stored in tvFenqiNum.
    target.tvZhifuFangshi = finder.castView(finder.findRequiredView(source, R.id.tv_zhifu_fangshi, "field 'tvZhifuFangshi'"), R.id.tv_zhifu_fangshi, "field 'tvZhifuFangshi'");
    target.tvFenqiNum = finder.castView(finder.findRequiredView(source, R.id.tv_fenqi_num, "field 'tvFenqiNum'"), R.id.tv_fenqi_num, "field 'tvFenqiNum'");
    target.tvYihuanJine = finder.castView(finder.findRequiredView(source, R.id.tv_yihuan_jine, "field 'tvYihuanJine'"), R.id.tv_yihuan_jine, "field 'tvYihuanJine'");
    target.tvDangqiYinghuan = finder.castView(finder.findRequiredView(source, R.id.tv_dangqi_yinghuan, "field 'tvDangqiYinghuan'"), R.id.tv_dangqi_yinghuan, "field 'tvDangqiYinghuan'");
    target.tvShengyuYinghuan = finder.castView(finder.findRequiredView(source, R.id.tv_shengyu_yinghuan, "field 'tvShengyuYinghuan'"), R.id.tv_shengyu_yinghuan, "field 'tvShengyuYinghuan'");
    target.tvQuanbuJine = finder.castView(finder.findRequiredView(source, R.id.tv_quanbu_jine, "field 'tvQuanbuJine'"), R.id.tv_quanbu_jine, "field 'tvQuanbuJine'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
  }

  /**
   * After this the target holds no views, so anything that touches these fields, such as model,
   * would meet null.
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
    target.tvZhifuFangshi = null;
    target.tvFenqiNum = null;
    target.tvYihuanJine = null;
    target.tvDangqiYinghuan = null;
    target.tvShengyuYinghuan = null;
    target.tvQuanbuJine = null;
    target.tvTime = null;
  }
}
