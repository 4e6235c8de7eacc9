/*
 * Binds PayFenQiActivity's view fields by finding each required id in the source and casting it to
 * the field's type. It also sends clicks on the WeChat row, the Alipay row and the payment button
 * to the activity's onClickButton. bind must run before the activity touches these fields. A
 * missing id makes findRequiredView fail, with the quoted description in its message. unbind sets
 * the six fields back to null, so the views can no longer be reached through the activity. The
 * click listeners stay on the views.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class PayFenQiActivity$$ViewBinder<T extends PayFenQiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin' and method 'onClickButton'");
    target.ll_weixin = finder.castView(view, R.id.ll_weixin, "field 'll_weixin'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap calls onClickButton once. All three clickable views use this same
    // listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.iv_weixin_img = finder.castView(finder.findRequiredView(source, R.id.iv_weixin_img, "field 'iv_weixin_img'"), R.id.iv_weixin_img, "field 'iv_weixin_img'");
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'll_zhifubao' and method 'onClickButton'");
    target.ll_zhifubao = finder.castView(view, R.id.ll_zhifubao, "field 'll_zhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.iv_zhifubao_img = finder.castView(finder.findRequiredView(source, R.id.iv_zhifubao_img, "field 'iv_zhifubao_img'"), R.id.iv_zhifubao_img, "field 'iv_zhifubao_img'");
    target.tvContent01 = finder.castView(finder.findRequiredView(source, R.id.tv_content01, "field 'tvContent01'"), R.id.tv_content01, "field 'tvContent01'");
    target.tvContent02 = finder.castView(finder.findRequiredView(source, R.id.tv_content02, "field 'tvContent02'"), R.id.tv_content02, "field 'tvContent02'");
    // The payment button gets a listener but no field, which is why unbind has nothing to null for
    // it.
    view = finder.findRequiredView(source, R.id.payment, "method 'onClickButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ll_weixin = null;
    target.iv_weixin_img = null;
    target.ll_zhifubao = null;
    target.iv_zhifubao_img = null;
    target.tvContent01 = null;
    target.tvContent02 = null;
  }
}
