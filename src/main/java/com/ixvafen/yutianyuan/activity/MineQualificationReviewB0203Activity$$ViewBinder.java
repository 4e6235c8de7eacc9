/*
 * Binds MineQualificationReviewB0203Activity's upload area: the preview image, a delete icon, the
 * content text and the next-step button. bind finds each required view by id in source, casts it
 * and stores it on target. Three of the views also get a DebouncingOnClickListener that forwards
 * to onClickButton, where the activity branches on the view id. unbind clears the four fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class MineQualificationReviewB0203Activity$$ViewBinder<T extends MineQualificationReviewB0203Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so an error for a missing
        // img_tupian points at both uses.
        view = (View) finder.findRequiredView(source, R.id.img_tupian, "field 'imgTupian' and method 'onClickButton'");
        target.imgTupian = (ImageView) finder.castView(view, R.id.img_tupian, "field 'imgTupian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onClickButton'");
        target.imgDel = (ImageView) finder.castView(view, R.id.img_del, "field 'imgDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
        // tvContent gets no listener. The activity reads its text as the value to submit.
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_xiayibu, "field 'tvXiayibu' and method 'onClickButton'");
        target.tvXiayibu = (TextView) finder.castView(view, R.id.tv_xiayibu, "field 'tvXiayibu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind stay on the views; only the references held by target are
        // released.
        target.imgTupian = null;
        target.imgDel = null;
        target.tvContent = null;
        target.tvXiayibu = null;
    }
}
