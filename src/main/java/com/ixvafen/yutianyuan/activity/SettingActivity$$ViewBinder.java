/*
 * Connects SettingActivity to its layout: bind looks up seven views in source, stores six of them
 * in the activity's fields, and routes clicks on all seven to the single onClick method, which
 * then switches on the view id. unbind clears the six fields again. Every lookup uses
 * findRequiredView, so a layout that lacks any of these ids fails during bind, with the quoted
 * description in the error, instead of leaving a null field.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts the found view to the declared field type: LinearLayout for the five rows and
    // Button for bt_quit. The description string only names the field in the error if the cast
    // fails.
    view = finder.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // DebouncingOnClickListener passes the click on to doClick and drops further clicks that
    // arrive before it has re-armed, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us, "field 'about_us' and method 'onClick'");
    target.about_us = finder.castView(view, R.id.about_us, "field 'about_us'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_password, "field 'login_password' and method 'onClick'");
    target.login_password = finder.castView(view, R.id.login_password, "field 'login_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_password, "field 'get_password' and method 'onClick'");
    target.get_password = finder.castView(view, R.id.get_password, "field 'get_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onClick'");
    target.feedback = finder.castView(view, R.id.feedback, "field 'feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_quit, "field 'bt_quit' and method 'onClick'");
    target.bt_quit = finder.castView(view, R.id.bt_quit, "field 'bt_quit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_yinsi_xieyi gets only a click listener, because the activity has no field for it; for
    // the same reason unbind has nothing to clear for this id.
    view = finder.findRequiredView(source, R.id.lin_yinsi_xieyi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to their views and still
    // capture the target.
    target.address = null;
    target.about_us = null;
    target.login_password = null;
    target.get_password = null;
    target.feedback = null;
    target.bt_quit = null;
  }
}
