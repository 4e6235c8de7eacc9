/*
 * Connects MineQualificationReview03Activity to its layout. Four views are found by id and stored
 * on the activity, and three of them also forward clicks to onClickButton, which tells them apart
 * by view id. unbind clears the four references but leaves the listeners attached.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class MineQualificationReview03Activity$$ViewBinder<T extends com.ixvafen.yutianyuan.activity.MineQualificationReview03Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both a field and a method because this one view is kept as a reference
    // and also serves as a click target. A missing id fails here, during bind.
    view = finder.findRequiredView(source, R.id.img_tupian, "field 'imgTupian' and method 'onClickButton'");
    target.imgTupian = finder.castView(view, R.id.img_tupian, "field 'imgTupian'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onClickButton'");
    target.imgDel = finder.castView(view, R.id.img_del, "field 'imgDel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickButton(p0);
        }
      });
    // tvContent is stored only and has no listener. The activity reads its text as the value to
    // submit.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_xiayibu, "field 'tvXiayibu' and method 'onClickButton'");
    target.tvXiayibu = finder.castView(view, R.id.tv_xiayibu, "field 'tvXiayibu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickButton(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.imgTupian = null;
    target.imgDel = null;
    target.tvContent = null;
    target.tvXiayibu = null;
  }
}
