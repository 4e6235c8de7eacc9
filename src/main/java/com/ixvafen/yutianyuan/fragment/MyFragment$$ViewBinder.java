/*
 * Connects the views in MyFragment's layout to the fragment's fields and sends their clicks to the
 * fragment's onClick method. bind looks up each id in source through the ButterKnife Finder, casts
 * the view to the field's type and stores it on target. For fourteen of the seventeen views it
 * also installs a DebouncingOnClickListener that calls target.onClick. unbind clears the same
 * seventeen fields. bind needs the layout holding these ids to be present already, because every
 * lookup is required.
 */
package com.ixvafen.yutianyuan.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

/**
 * The type parameter is bounded by MyFragment so bind can assign the fragment's package-private
 * fields directly; any subclass of MyFragment is accepted as the target.
 */
public class MyFragment$$ViewBinder<T extends com.ixvafen.yutianyuan.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws an IllegalStateException whose message
   * includes the description string if the id is absent from source. A layout missing any of these
   * ids therefore fails at bind time, not later at first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached before the next
    // reassignment, and the listeners capture only target, so reusing the variable is harmless.
    View view;
    view = finder.findRequiredView(source, R.id.bouns_center, "field 'bouns_center' and method 'onClick'");
    // castView reports a mismatch between the view's class in the layout and the field's declared
    // type as an exception carrying the "field 'bouns_center'" description, instead of a bare
    // ClassCastException.
    target.bouns_center = finder.castView(view, R.id.bouns_center, "field 'bouns_center'");
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners. After a
    // click it stays disabled until a re-enable posted to the main thread runs, so two taps in the
    // same frame, even on different views, produce only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        // Every listener forwards to the same target.onClick. That method tells the views apart by
        // getId, so the id bound here must match a case there or the click does nothing.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'onClick'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field 'iv_user'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // user_nikename and user_account are only looked up and stored; they get no listener because
    // the fragment only writes text into them.
    view = finder.findRequiredView(source, R.id.user_nikename, "field 'user_nikename'");
    target.user_nikename = finder.castView(view, R.id.user_nikename, "field 'user_nikename'");
    view = finder.findRequiredView(source, R.id.user_account, "field 'user_account'");
    target.user_account = finder.castView(view, R.id.user_account, "field 'user_account'");
    view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tea_record, "field 'tea_record' and method 'onClick'");
    target.tea_record = finder.castView(view, R.id.tea_record, "field 'tea_record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.obligation, "field 'obligation' and method 'onClick'");
    target.obligation = finder.castView(view, R.id.obligation, "field 'obligation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.my_wallet, "field 'my_wallet' and method 'onClick'");
    target.my_wallet = finder.castView(view, R.id.my_wallet, "field 'my_wallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.recommend_num, "field 'recommend_num' and method 'onClick'");
    target.recommend_num = finder.castView(view, R.id.recommend_num, "field 'recommend_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mypay_num, "field 'mypay_num' and method 'onClick'");
    target.mypay_num = finder.castView(view, R.id.mypay_num, "field 'mypay_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.Overhang, "field 'Overhang' and method 'onClick'");
    target.Overhang = finder.castView(view, R.id.Overhang, "field 'Overhang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.recei, "field 'recei' and method 'onClick'");
    target.recei = finder.castView(view, R.id.recei, "field 'recei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluated, "field 'evaluated' and method 'onClick'");
    target.evaluated = finder.castView(view, R.id.evaluated, "field 'evaluated'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.refund, "field 'refund' and method 'onClick'");
    target.refund = finder.castView(view, R.id.refund, "field 'refund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.more_order, "field 'more_order' and method 'onClick'");
    target.more_order = finder.castView(view, R.id.more_order, "field 'more_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // member_type is display-only like the name fields; MyFragment.model swaps its image by
    // membership level.
    view = finder.findRequiredView(source, R.id.member_type, "field 'member_type'");
    target.member_type = finder.castView(view, R.id.member_type, "field 'member_type'");
    // shengdengji is the last view bound. Its clicks reach the same onClick, which opens
    // RechargeActivity for this id.
    view = finder.findRequiredView(source, R.id.shengdengji, "field 'shengdengji' and method 'onClick'");
    target.shengdengji = finder.castView(view, R.id.shengdengji, "field 'shengdengji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls all seventeen fields that bind assigned, so the fragment stops holding the views. The
   * click listeners stay on the views and still reference target.
   */
  @Override
  public void unbind(T target) {
    target.bouns_center = null;
    target.iv_user = null;
    target.user_nikename = null;
    target.user_account = null;
    target.setting = null;
    target.tea_record = null;
    target.obligation = null;
    target.my_wallet = null;
    target.recommend_num = null;
    target.mypay_num = null;
    target.Overhang = null;
    target.recei = null;
    target.evaluated = null;
    target.refund = null;
    target.more_order = null;
    target.member_type = null;
    target.shengdengji = null;
  }
}
