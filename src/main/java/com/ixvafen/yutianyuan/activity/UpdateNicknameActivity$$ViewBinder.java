/*
 * Binds UpdateNicknameActivity: the confirm button and the nickname input are looked up by id into
 * the target's fields. Confirm clicks are forwarded to target.onClick through a debouncing
 * listener that drops rapid repeats, and unbind nulls both fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class UpdateNicknameActivity$$ViewBinder<T extends UpdateNicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nickname_confirm, "field 'nickname_confirm' and method 'onClick'");
    target.nickname_confirm = finder.castView(view, R.id.nickname_confirm, "field 'nickname_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_nickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'"), R.id.tv_nickname, "field 'tv_nickname'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listener stays on the view it was set on.
    target.nickname_confirm = null;
    target.tv_nickname = null;
  }
}
