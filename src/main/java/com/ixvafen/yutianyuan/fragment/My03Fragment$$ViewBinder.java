/*
 * Binds My03Fragment's views after inflation. Four required views are stored in fragment fields.
 * Clicks on iv_user and thirteen other views all go to the fragment's one onClick, which
 * dispatches on the view id. unbind clears only the stored fields.
 */
package com.ixvafen.yutianyuan.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class My03Fragment$$ViewBinder<T extends com.ixvafen.yutianyuan.fragment.My03Fragment>
implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_user is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'onClick'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field 'iv_user'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are fields only and get no click listener.
    target.user_nikename = finder.castView(finder.<View>findRequiredView(source, R.id.user_nikename, "field 'user_nikename'"), R.id.user_nikename, "field 'user_nikename'");
    target.user_phone = finder.castView(finder.<View>findRequiredView(source, R.id.user_phone, "field 'user_phone'"), R.id.user_phone, "field 'user_phone'");
    // linFqGone must be bound before the fragment's initAllMembersView toggles its visibility.
    target.linFqGone = finder.castView(finder.<View>findRequiredView(source, R.id.lin_fq_gone, "field 'linFqGone'"), R.id.lin_fq_gone, "field 'linFqGone'");
    // From here on, each lookup only attaches a listener; the local variable is overwritten every
    // time and no field keeps the view.
    view = finder.findRequiredView(source, R.id.setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.obligation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Overhang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recei, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // more_order and the three order entries above it all reach the same onClick, which picks the
    // order tab by id.
    view = finder.findRequiredView(source, R.id.more_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_shimingrenzheng and lin_zizhishenhe are the two entries that onClick gates on the stored
    // verification status.
    view = finder.findRequiredView(source, R.id.lin_shimingrenzheng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_zhimaxinyong, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_xiaoxi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_zizhishenhe, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_dizhiguanli, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_shenhezhuangtai, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_wanchengzhuangtai, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Adding a new clickable id here also needs a matching case in My03Fragment.onClick, or the
    // click is silently ignored.
    view = finder.findRequiredView(source, R.id.lin_yijianfankui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four fields are nulled; a field added to bind needs a matching line here, and
   * listeners stay on views that are discarded with the layout.
   */
  @Override
  public void unbind(T target) {
    target.iv_user = null;
    target.user_nikename = null;
    target.user_phone = null;
    target.linFqGone = null;
  }
}
