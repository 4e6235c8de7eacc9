/*
 * Binds the avatar image and the two text fields of a tea-friend row holder, and clears them on
 * unbind; ButterKnife.bind in the holder's constructor finds this class by name.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class SeniorTeaFriendsAdapter$SeniorTeaFriendsHolder$$ViewBinder<T extends com.ixvafen.yutianyuan.adapter.SeniorTeaFriendsAdapter.SeniorTeaFriendsHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All three views are required, so bind throws, naming the field, if the inflated layout lacks
   * any of these ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.senior_head_img, "field 'senior_head_img'");
    target.senior_head_img = finder.castView(view, R.id.senior_head_img, "field 'senior_head_img'");
    view = finder.findRequiredView(source, R.id.senior_user_nikename, "field 'senior_user_nikename'");
    target.senior_user_nikename = finder.castView(view, R.id.senior_user_nikename, "field 'senior_user_nikename'");
    view = finder.findRequiredView(source, R.id.senior_create_time, "field 'senior_create_time'");
    target.senior_create_time = finder.castView(view, R.id.senior_create_time, "field 'senior_create_time'");
  }

  @Override
  public void unbind(T target) {
    target.senior_head_img = null;
    target.senior_user_nikename = null;
    target.senior_create_time = null;
  }
}
