/*
 * Binds UserInfoActivity: five clickable rows (head_img, nickname, sex, phone, iv_bank) are looked
 * up, cast into the target's fields and given debouncing listeners. All of them forward to
 * target.onClick, which tells them apart by view id. tv_sex, tv_nickname, tv_phone and
 * iv_self_avatar are display-only and get no listener, while ll_safe gets a listener but no field.
 * unbind nulls the nine stored fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error if its id is missing from the view tree, so every
    // id used here must exist.
    view = finder.findRequiredView(source, R.id.head_img, "field 'head_img' and method 'onClick'");
    target.head_img = finder.castView(view, R.id.head_img, "field 'head_img'");
    // The listener is attached straight away because the next lookup reassigns view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onClick'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sex, "field 'sex' and method 'onClick'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bank, "field 'iv_bank' and method 'onClick'");
    target.iv_bank = finder.castView(view, R.id.iv_bank, "field 'iv_bank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four are stored without listeners; castView checks that each view fits its declared
    // field type.
    target.tv_sex = finder.castView(finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'"), R.id.tv_sex, "field 'tv_sex'");
    target.tv_nickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'"), R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_phone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
    target.iv_self_avatar = finder.castView(finder.findRequiredView(source, R.id.iv_self_avatar, "field 'iv_self_avatar'"), R.id.iv_self_avatar, "field 'iv_self_avatar'");
    // ll_safe is only given a click listener, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.ll_safe, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the views; the listeners set in bind
    // stay on the views.
    target.head_img = null;
    target.nickname = null;
    target.sex = null;
    target.phone = null;
    target.iv_bank = null;
    target.tv_sex = null;
    target.tv_nickname = null;
    target.tv_phone = null;
    target.iv_self_avatar = null;
  }
}
