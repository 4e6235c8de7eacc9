/*
 * Binds the seven views of a review row to the holder's fields and clears them all on unbind:
 * goods image, title and spec, rating bar, comment box, add-image button and the nested image
 * list. Every lookup is optional, so a layout without one of these ids leaves that field null
 * rather than failing bind.
 */
package com.ixvafen.yutianyuan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class EvaluateAdapter$EvaluateHolder$$ViewBinder<T extends EvaluateAdapter.EvaluateHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.goods_img, null);
    target.goods_img = finder.castView(view, R.id.goods_img, "field 'goods_img'");
    view = finder.findOptionalView(source, R.id.goods_title, null);
    target.goods_title = finder.castView(view, R.id.goods_title, "field 'goods_title'");
    view = finder.findOptionalView(source, R.id.goods_spec, null);
    target.goods_spec = finder.castView(view, R.id.goods_spec, "field 'goods_spec'");
    view = finder.findOptionalView(source, R.id.score, null);
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findOptionalView(source, R.id.content, null);
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // commentImgs is the add-image tap target, and commentImgsList is the RecyclerView that
    // EvaluateAdapter fills with a CommentImgsAdapter.
    view = finder.findOptionalView(source, R.id.commentImgs, null);
    target.commentImgs = finder.castView(view, R.id.commentImgs, "field 'commentImgs'");
    view = finder.findOptionalView(source, R.id.commentImgsList, null);
    target.commentImgsList = finder.castView(view, R.id.commentImgsList, "field 'commentImgsList'");
  }

  @Override
  public void unbind(T target) {
    // Resets every field that bind assigned, including the nested RecyclerView.
    target.goods_img = null;
    target.goods_title = null;
    target.goods_spec = null;
    target.score = null;
    target.content = null;
    target.commentImgs = null;
    target.commentImgsList = null;
  }
}
