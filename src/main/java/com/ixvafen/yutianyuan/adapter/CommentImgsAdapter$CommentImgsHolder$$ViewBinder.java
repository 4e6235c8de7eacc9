/*
 * Binds the single image view of a CommentImgsAdapter row to the holder's com_img field and clears
 * it on unbind; the lookup is optional, so a missing id leaves it null.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class CommentImgsAdapter$CommentImgsHolder$$ViewBinder<T extends CommentImgsAdapter.CommentImgsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.com_img, null);
    target.com_img = finder.castView(view, R.id.com_img, "field 'com_img'");
  }

  @Override
  public void unbind(T target) {
    target.com_img = null;
  }
}
