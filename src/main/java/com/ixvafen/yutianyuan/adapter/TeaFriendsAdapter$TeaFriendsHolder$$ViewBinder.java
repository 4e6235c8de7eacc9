/*
 * Connects the four view fields of a TeaFriendsAdapter row holder to views in the row layout by
 * id, and clears them again. bind looks up each view under the source, casts it to the field's
 * type and stores it on the target. unbind sets the same four fields back to null, which drops the
 * holder's references to the row's views.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class TeaFriendsAdapter$TeaFriendsHolder$$ViewBinder<T extends TeaFriendsAdapter.TeaFriendsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required: if the layout lacks an id, the finder throws and names the
    // field in its message, so the layout must keep all four ids.
    view = finder.findRequiredView(source, R.id.senior_head_img, "field 'senior_head_img'");
    target.senior_head_img = finder.castView(view, R.id.senior_head_img, "field 'senior_head_img'");
    view = finder.findRequiredView(source, R.id.senior_user_nikename, "field 'senior_user_nikename'");
    target.senior_user_nikename = finder.castView(view, R.id.senior_user_nikename, "field 'senior_user_nikename'");
    view = finder.findRequiredView(source, R.id.senior_create_time, "field 'senior_create_time'");
    target.senior_create_time = finder.castView(view, R.id.senior_create_time, "field 'senior_create_time'");
    view = finder.findRequiredView(source, R.id.referee_name, "field 'referee_name'");
    target.referee_name = finder.castView(view, R.id.referee_name, "field 'referee_name'");
  }

  @Override
  public void unbind(T target) {
    target.senior_head_img = null;
    target.senior_user_nikename = null;
    target.senior_create_time = null;
    target.referee_name = null;
  }
}
