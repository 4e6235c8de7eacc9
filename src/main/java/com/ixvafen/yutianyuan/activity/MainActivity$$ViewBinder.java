/*
 * Wires MainActivity's bottom tab bar: bind finds nine views by id in the source, casts each into
 * the activity's package-visible field of the same name, and sends clicks on the three tab
 * containers to tab(), which tells them apart by view id. unbind sets the same nine fields back to
 * null. MainActivity calls ButterKnife.bind(this) right after setContentView and unbind in
 * onDestroy, so the layout must already be inflated when bind runs.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout; the quoted text names the
    // field and the click method for that error message.
    view = finder.findRequiredView(source, R.id.ll_shouye, "field 'll_shouye' and method 'tab'");
    target.ll_shouye = finder.castView(view, R.id.ll_shouye, "field 'll_shouye'");
    // The listener goes on the same view that is stored in the field, so tab receives that view
    // and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gouwuche, "field 'll_gouwuche' and method 'tab'");
    target.ll_gouwuche = finder.castView(view, R.id.ll_gouwuche, "field 'll_gouwuche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wode, "field 'll_wode' and method 'tab'");
    target.ll_wode = finder.castView(view, R.id.ll_wode, "field 'll_wode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab(p0);
      }
    });
    // Icons and labels are bound only as fields, with no click handler; tab() recolors them when
    // the selection changes.
    target.iv_shouye = finder.castView(finder.findRequiredView(source, R.id.iv_shouye, "field 'iv_shouye'"), R.id.iv_shouye, "field 'iv_shouye'");
    target.iv_gouwuche = finder.castView(finder.findRequiredView(source, R.id.iv_gouwuche, "field 'iv_gouwuche'"), R.id.iv_gouwuche, "field 'iv_gouwuche'");
    target.iv_wode = finder.castView(finder.findRequiredView(source, R.id.iv_wode, "field 'iv_wode'"), R.id.iv_wode, "field 'iv_wode'");
    target.tv_shouye = finder.castView(finder.findRequiredView(source, R.id.tv_shouye, "field 'tv_shouye'"), R.id.tv_shouye, "field 'tv_shouye'");
    target.tv_gouwuche = finder.castView(finder.findRequiredView(source, R.id.tv_gouwuche, "field 'tv_gouwuche'"), R.id.tv_gouwuche, "field 'tv_gouwuche'");
    target.tv_wode = finder.castView(finder.findRequiredView(source, R.id.tv_wode, "field 'tv_wode'"), R.id.tv_wode, "field 'tv_wode'");
  }

  @Override
  public void unbind(T target) {
    // Only the activity's references are dropped; the click listeners stay attached to the views.
    target.ll_shouye = null;
    target.ll_gouwuche = null;
    target.ll_wode = null;
    target.iv_shouye = null;
    target.iv_gouwuche = null;
    target.iv_wode = null;
    target.tv_shouye = null;
    target.tv_gouwuche = null;
    target.tv_wode = null;
  }
}
