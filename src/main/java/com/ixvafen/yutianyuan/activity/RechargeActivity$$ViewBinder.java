/*
 * Connects RechargeActivity's view fields to views in its layout and routes taps on the tier,
 * payment and submit views to its onClick method. bind looks up every view by id, casts it to the
 * field's type and stores it on the target. For the eight clickable views it also attaches a
 * debouncing listener that forwards the tapped view to target.onClick, where the view id picks the
 * branch. unbind is the reverse step and sets every field that bind wrote back to null, so no
 * views stay referenced once the screen is gone.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

/**
 * The type bound T accepts RechargeActivity or a subclass, so all its view fields and onClick are
 * reachable through target.
 */
public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that finder searches, such as the activity itself. Each lookup runs in
   * order, and the first id that is absent or has the wrong view type stops the whole bind with an
   * exception.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing. The quoted
    // description names both the field and the method, so the error shows what needed that view.
    view = finder.findRequiredView(source, R.id.rl_dazhong, "field 'rl_dazhong' and method 'onClick'");
    // castView turns the View into the declared field type. A layout view of a different class
    // fails here and the description string names the field.
    target.rl_dazhong = finder.castView(view, R.id.rl_dazhong, "field 'rl_dazhong'");
    // DebouncingOnClickListener ignores a second click that arrives before the main thread's next
    // frame. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. onClick switches on its id, so every tier, payment and submit
        // view shares this one method.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one nested call. The same description is
    // passed to both steps.
    target.tv_dazhong_money = finder.castView(finder.findRequiredView(source, R.id.tv_dazhong_money, "field 'tv_dazhong_money'"), R.id.tv_dazhong_money, "field 'tv_dazhong_money'");
    target.tv_dazhong_title = finder.castView(finder.findRequiredView(source, R.id.tv_dazhong_title, "field 'tv_dazhong_title'"), R.id.tv_dazhong_title, "field 'tv_dazhong_title'");
    view = finder.findRequiredView(source, R.id.rl_huangjin, "field 'rl_huangjin' and method 'onClick'");
    target.rl_huangjin = finder.castView(view, R.id.rl_huangjin, "field 'rl_huangjin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_huangjin_goumai = finder.castView(finder.findRequiredView(source, R.id.iv_huangjin_goumai, "field 'iv_huangjin_goumai'"), R.id.iv_huangjin_goumai, "field 'iv_huangjin_goumai'");
    target.tv_huangjin_money = finder.castView(finder.findRequiredView(source, R.id.tv_huangjin_money, "field 'tv_huangjin_money'"), R.id.tv_huangjin_money, "field 'tv_huangjin_money'");
    target.tv_huangjin_title = finder.castView(finder.findRequiredView(source, R.id.tv_huangjin_title, "field 'tv_huangjin_title'"), R.id.tv_huangjin_title, "field 'tv_huangjin_title'");
    target.tv_huangjin_desc = finder.castView(finder.findRequiredView(source, R.id.tv_huangjin_desc, "field 'tv_huangjin_desc'"), R.id.tv_huangjin_desc, "field 'tv_huangjin_desc'");
    view = finder.findRequiredView(source, R.id.rl_bojin, "field 'rl_bojin' and method 'onClick'");
    target.rl_bojin = finder.castView(view, R.id.rl_bojin, "field 'rl_bojin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bojin_goumai = finder.castView(finder.findRequiredView(source, R.id.iv_bojin_goumai, "field 'iv_bojin_goumai'"), R.id.iv_bojin_goumai, "field 'iv_bojin_goumai'");
    target.tv_bojin_money = finder.castView(finder.findRequiredView(source, R.id.tv_bojin_money, "field 'tv_bojin_money'"), R.id.tv_bojin_money, "field 'tv_bojin_money'");
    target.tv_bojin_title = finder.castView(finder.findRequiredView(source, R.id.tv_bojin_title, "field 'tv_bojin_title'"), R.id.tv_bojin_title, "field 'tv_bojin_title'");
    target.tv_bojin_desc = finder.castView(finder.findRequiredView(source, R.id.tv_bojin_desc, "field 'tv_bojin_desc'"), R.id.tv_bojin_desc, "field 'tv_bojin_desc'");
    view = finder.findRequiredView(source, R.id.rl_zuanshi, "field 'rl_zuanshi' and method 'onClick'");
    target.rl_zuanshi = finder.castView(view, R.id.rl_zuanshi, "field 'rl_zuanshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_zuanshi_goumai = finder.castView(finder.findRequiredView(source, R.id.iv_zuanshi_goumai, "field 'iv_zuanshi_goumai'"), R.id.iv_zuanshi_goumai, "field 'iv_zuanshi_goumai'");
    target.tv_zuanshi_money = finder.castView(finder.findRequiredView(source, R.id.tv_zuanshi_money, "field 'tv_zuanshi_money'"), R.id.tv_zuanshi_money, "field 'tv_zuanshi_money'");
    target.tv_zuanshi_title = finder.castView(finder.findRequiredView(source, R.id.tv_zuanshi_title, "field 'tv_zuanshi_title'"), R.id.tv_zuanshi_title, "field 'tv_zuanshi_title'");
    target.tv_zuanshi_desc = finder.castView(finder.findRequiredView(source, R.id.tv_zuanshi_desc, "field 'tv_zuanshi_desc'"), R.id.tv_zuanshi_desc, "field 'tv_zuanshi_desc'");
    // The three payment rows (WeChat, Alipay, store) are bound the same way as the tier rows. Each
    // has an image that onClick switches between checked and unchecked.
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin' and method 'onClick'");
    target.ll_weixin = finder.castView(view, R.id.ll_weixin, "field 'll_weixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_weixin_img = finder.castView(finder.findRequiredView(source, R.id.iv_weixin_img, "field 'iv_weixin_img'"), R.id.iv_weixin_img, "field 'iv_weixin_img'");
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'll_zhifubao' and method 'onClick'");
    target.ll_zhifubao = finder.castView(view, R.id.ll_zhifubao, "field 'll_zhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_zhifubao_img = finder.castView(finder.findRequiredView(source, R.id.iv_zhifubao_img, "field 'iv_zhifubao_img'"), R.id.iv_zhifubao_img, "field 'iv_zhifubao_img'");
    view = finder.findRequiredView(source, R.id.ll_daodian, "field 'll_daodian' and method 'onClick'");
    target.ll_daodian = finder.castView(view, R.id.ll_daodian, "field 'll_daodian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_daodian_img = finder.castView(finder.findRequiredView(source, R.id.iv_daodian_img, "field 'iv_daodian_img'"), R.id.iv_daodian_img, "field 'iv_daodian_img'");
    // The submit button goes through the same debounce, so a fast double tap can't reach onClick
    // twice. firstClick in the activity guards the slower repeats.
    view = finder.findRequiredView(source, R.id.bt_chongzhi, "field 'bt_chongzhi' and method 'onClick'");
    target.bt_chongzhi = finder.castView(view, R.id.bt_chongzhi, "field 'bt_chongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four text views hold the card ids that success() writes and that onClick later parses
    // into an int.
    target.dazhong_id = finder.castView(finder.findRequiredView(source, R.id.dazhong_id, "field 'dazhong_id'"), R.id.dazhong_id, "field 'dazhong_id'");
    target.huangjin_id = finder.castView(finder.findRequiredView(source, R.id.huangjin_id, "field 'huangjin_id'"), R.id.huangjin_id, "field 'huangjin_id'");
    target.bonjin_id = finder.castView(finder.findRequiredView(source, R.id.bonjin_id, "field 'bonjin_id'"), R.id.bonjin_id, "field 'bonjin_id'");
    target.zuanshi_id = finder.castView(finder.findRequiredView(source, R.id.zuanshi_id, "field 'zuanshi_id'"), R.id.zuanshi_id, "field 'zuanshi_id'");
  }

  /**
   * After unbind the fields are null, so any call on the activity that touches them (onClick,
   * success) would throw a NullPointerException. It must not run after this.
   */
  @Override public void unbind(T target) {
    target.rl_dazhong = null;
    target.tv_dazhong_money = null;
    target.tv_dazhong_title = null;
    target.rl_huangjin = null;
    target.iv_huangjin_goumai = null;
    target.tv_huangjin_money = null;
    target.tv_huangjin_title = null;
    target.tv_huangjin_desc = null;
    target.rl_bojin = null;
    target.iv_bojin_goumai = null;
    target.tv_bojin_money = null;
    target.tv_bojin_title = null;
    target.tv_bojin_desc = null;
    target.rl_zuanshi = null;
    target.iv_zuanshi_goumai = null;
    target.tv_zuanshi_money = null;
    target.tv_zuanshi_title = null;
    target.tv_zuanshi_desc = null;
    target.ll_weixin = null;
    target.iv_weixin_img = null;
    target.ll_zhifubao = null;
    target.iv_zhifubao_img = null;
    target.ll_daodian = null;
    target.iv_daodian_img = null;
    target.bt_chongzhi = null;
    target.dazhong_id = null;
    target.huangjin_id = null;
    target.bonjin_id = null;
    target.zuanshi_id = null;
  }
}
