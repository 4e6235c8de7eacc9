/*
 * Binds PaySuccessActivity's eight view fields by finding each required id in the source and
 * casting it to the field's type, then sends clicks on the view-order button to onClickButton.
 * bind has to finish before the activity fills the views in its model callback. A missing id makes
 * findRequiredView fail, with the quoted field name in its message. unbind sets each of those
 * fields back to null, so the views are no longer reachable through the activity.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvOrderId = finder.castView(finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvZhifuFangshi = finder.castView(finder.findRequiredView(source, R.id.tv_zhifu_fangshi, "field 'tvZhifuFangshi'"), R.id.tv_zhifu_fangshi, "field 'tvZhifuFangshi'");
    target.tvFenqiFangshi = finder.castView(finder.findRequiredView(source, R.id.tv_fenqi_fangshi, "field 'tvFenqiFangshi'"), R.id.tv_fenqi_fangshi, "field 'tvFenqiFangshi'");
    target.linFenqiFangshi = finder.castView(finder.findRequiredView(source, R.id.lin_fenqi_fangshi, "field 'linFenqiFangshi'"), R.id.lin_fenqi_fangshi, "field 'linFenqiFangshi'");
    target.tvNameTel = finder.castView(finder.findRequiredView(source, R.id.tv_name_tel, "field 'tvNameTel'"), R.id.tv_name_tel, "field 'tvNameTel'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvState = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
    // tv_chakandingdan gets only a listener and no field, so unbind skips it and the listener
    // stays on the view.
    view = finder.findRequiredView(source, R.id.tv_chakandingdan, "method 'onClickButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvOrderId = null;
    target.tvMoney = null;
    target.tvZhifuFangshi = null;
    target.tvFenqiFangshi = null;
    target.linFenqiFangshi = null;
    target.tvNameTel = null;
    target.tvAddress = null;
    target.tvState = null;
  }
}
