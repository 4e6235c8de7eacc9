/*
 * Binds the about_us TextView of an AboutUsActivity to the view with that id inside source, and on
 * unbind sets the field back to null so the activity no longer holds that view.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class AboutUsActivity$$ViewBinder<T extends com.ixvafen.yutianyuan.activity.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_us, "field 'about_us'");
    target.about_us = finder.castView(view, R.id.about_us, "field 'about_us'");
  }

  @Override
  public void unbind(T target) {
    target.about_us = null;
  }
}
