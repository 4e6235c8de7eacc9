/*
 * Looks up the image and delete-icon views of a refund image row by required id and casts them
 * into RecyclerRefundImgHolder's two fields; unbind nulls both. A missing id throws from
 * findRequiredView, naming the field.
 */
package com.ixvafen.yutianyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class RecyclerRefundImgAdapter$RecyclerRefundImgHolder$$ViewBinder<T extends RecyclerRefundImgAdapter.RecyclerRefundImgHolder>
        implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    view = finder.findRequiredView(source, R.id.video_del, "field 'video_del'");
    target.video_del = finder.castView(view, R.id.video_del, "field 'video_del'");
  }

  @Override
  public void unbind(T target) {
    target.iv_img = null;
    target.video_del = null;
  }
}
