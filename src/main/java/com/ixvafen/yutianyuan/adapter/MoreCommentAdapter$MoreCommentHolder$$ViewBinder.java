/*
 * Connects each MoreCommentHolder field to its view in a review row, and clears the fields again.
 * bind looks up every id with findOptionalView, so a layout without one of these ids leaves that
 * field null instead of failing. castView then checks that the view fits the field's type. unbind
 * is meant to follow bind and sets all six fields back to null, so the holder stops referencing
 * the row's views.
 */
package com.ixvafen.yutianyuan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class MoreCommentAdapter$MoreCommentHolder$$ViewBinder<T extends MoreCommentAdapter.MoreCommentHolder>
        implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.head_img, null);
    target.head_img = finder.castView(view, R.id.head_img, "field 'head_img'");
    view = finder.findOptionalView(source, R.id.create_time, null);
    target.create_time = finder.castView(view, R.id.create_time, "field 'create_time'");
    view = finder.findOptionalView(source, R.id.goods_spec, null);
    target.goods_spec = finder.castView(view, R.id.goods_spec, "field 'goods_spec'");
    view = finder.findOptionalView(source, R.id.content, null);
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findOptionalView(source, R.id.comment_recy, null);
    // The comment_recy id fills the field named comment_recy_img. The description string names the
    // Java field, so any cast error points at the field rather than the id.
    target.comment_recy_img = finder.castView(view, R.id.comment_recy, "field 'comment_recy_img'");
    view = finder.findOptionalView(source, R.id.ll_recy, null);
    target.ll_recy = finder.castView(view, R.id.ll_recy, "field 'll_recy'");
  }

  @Override
  public void unbind(T target) {
    target.head_img = null;
    target.create_time = null;
    target.goods_spec = null;
    target.content = null;
    target.comment_recy_img = null;
    target.ll_recy = null;
  }
}
