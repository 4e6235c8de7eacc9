/*
 * Binds SousuoActivity: the required sousuo_text view is stored and sends debounced clicks to
 * onClick. sousuo_content supplies the EditText that is read on search, and autoLine is stored as
 * myLinearLayout, the container the history tags are added to. unbind clears all three fields,
 * while the listener on sousuo_text stays attached.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class SousuoActivity$$ViewBinder<T extends SousuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sousuo_text, "field 'sousuo_text' and method 'onClick'");
    target.sousuo_text = finder.castView(view, R.id.sousuo_text, "field 'sousuo_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sousuo_content, "field 'sousuo_content'");
    target.sousuo_content = finder.castView(view, R.id.sousuo_content, "field 'sousuo_content'");
    // The field name differs from the id: R.id.autoLine fills myLinearLayout, and castView fails
    // with this description if the view is not a MyLinearLayout.
    view = finder.findRequiredView(source, R.id.autoLine, "field 'myLinearLayout'");
    target.myLinearLayout = finder.castView(view, R.id.autoLine, "field 'myLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    target.sousuo_text = null;
    target.sousuo_content = null;
    target.myLinearLayout = null;
  }
}
