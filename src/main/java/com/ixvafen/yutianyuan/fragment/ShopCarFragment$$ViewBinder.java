/*
 * Wires the shopping-cart fragment's views from the inflated source. The checkout layout, the
 * selected-amount text, the selected-count text and the select-all text go into its fields. Clicks
 * on checkout, select-all and the edit text all go to the single OnClick method, which tells them
 * apart by view id.
 */
package com.ixvafen.yutianyuan.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class ShopCarFragment$$ViewBinder<T extends ShopCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view that is found is both cast into the field and given the listener, so the field and
    // the click source are the same view.
    view = finder.findRequiredView(source, R.id.jiesuan, "field 'jiesuan' and method 'OnClick'");
    target.jiesuan = finder.castView(view, R.id.jiesuan, "field 'jiesuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.select_money = finder.castView(finder.findRequiredView(source, R.id.select_money, "field 'select_money'"), R.id.select_money, "field 'select_money'");
    target.select_num = finder.castView(finder.findRequiredView(source, R.id.select_num, "field 'select_num'"), R.id.select_num, "field 'select_num'");
    view = finder.findRequiredView(source, R.id.quanxuan, "field 'quanxuan' and method 'OnClick'");
    target.quanxuan = finder.castView(view, R.id.quanxuan, "field 'quanxuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The edit text only gets a listener; no field of the target is set for it here.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears only the four fields that bind set; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.jiesuan = null;
    target.select_money = null;
    target.select_num = null;
    target.quanxuan = null;
  }
}
