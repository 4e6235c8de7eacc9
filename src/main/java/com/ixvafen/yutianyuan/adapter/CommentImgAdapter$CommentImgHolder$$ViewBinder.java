/*
 * Binds the one image view of a CommentImgAdapter row to the holder's comment_img_url field and
 * clears it on unbind; the lookup is optional, so a missing id leaves the field null.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class CommentImgAdapter$CommentImgHolder$$ViewBinder<T extends CommentImgAdapter.CommentImgHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.comment_img_url, null);
    target.comment_img_url = finder.castView(view, R.id.comment_img_url, "field 'comment_img_url'");
  }

  @Override
  public void unbind(T target) {
    target.comment_img_url = null;
  }
}
