/*
 * Connects the three views of one FenQiAdapter row to the holder's fields, and disconnects them
 * again. bind looks up each id in the source view and casts the result to the field's type. unbind
 * sets every field back to null.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class FenQiAdapter$FenQiHolder$$ViewBinder<T extends FenQiAdapter.FenQiHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView takes a description of the field, which is used in the error when the id is
    // absent, so a row layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_shoufu, "field 'tv_shoufu'");
    target.tv_shoufu = finder.castView(view, R.id.tv_shoufu, "field 'tv_shoufu'");

    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");

    view = finder.findRequiredView(source, R.id.lin_item, "field 'lin_item'");
    target.lin_item = finder.castView(view, R.id.lin_item, "field 'lin_item'");
  }

  @Override public void unbind(final T target) {
    target.tv_shoufu = null;
    target.tv_content = null;
    target.lin_item = null;
  }
}
