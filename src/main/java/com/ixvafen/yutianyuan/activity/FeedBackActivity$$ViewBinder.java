/*
 * Binds FeedBackActivity's bt_feedback button and et_content field by id. findRequiredView throws
 * if either id is missing. Button clicks pass through a debouncing listener, so a quick double tap
 * does not send the feedback twice. unbind nulls both fields but leaves the listener attached.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class FeedBackActivity$$ViewBinder<T extends com.ixvafen.yutianyuan.activity.FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_feedback, "field 'bt_feedback' and method 'OnClick'");
    target.bt_feedback = finder.castView(view, R.id.bt_feedback, "field 'bt_feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
  }

  @Override
  public void unbind(T target) {
    target.bt_feedback = null;
    target.et_content = null;
  }
}
