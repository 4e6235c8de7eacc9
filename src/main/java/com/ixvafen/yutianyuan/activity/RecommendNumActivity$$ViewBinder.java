/*
 * Binds six views of RecommendNumActivity's layout to its fields and routes clicks on three of
 * them (fenxiang, get_teafriends, iv_back_back) to the activity's single onClick method. unbind
 * clears the same six fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class RecommendNumActivity$$ViewBinder<T extends RecommendNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout. The description string
    // only names the target in that failure message.
    view = finder.findRequiredView(source, R.id.referralCode, "field 'referralCode'");
    target.referralCode = finder.castView(view, R.id.referralCode, "field 'referralCode'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
    target.head_img = finder.castView(view, R.id.head_img, "field 'head_img'");
    view = finder.findRequiredView(source, R.id.user_nikename, "field 'user_nikename'");
    target.user_nikename = finder.castView(view, R.id.user_nikename, "field 'user_nikename'");
    view = finder.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onClick'");
    target.fenxiang = finder.castView(view, R.id.fenxiang, "field 'fenxiang'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run on the main thread, so a quick double tap opens only one share sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_teafriends, "field 'get_teafriends' and method 'onClick'");
    target.get_teafriends = finder.castView(view, R.id.get_teafriends, "field 'get_teafriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // onClick switches on the view ID, not the field name.
    view = finder.findRequiredView(source, R.id.iv_back_back, "method 'onClick'");
    target.iv_back_back = finder.castView(view, R.id.iv_back_back, "field 'iv_back_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind stay on the views; only the activity's field references are
    // dropped here.
    target.referralCode = null;
    target.head_img = null;
    target.user_nikename = null;
    target.fenxiang = null;
    target.get_teafriends = null;
    target.iv_back_back = null;
  }
}
