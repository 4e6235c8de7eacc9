/*
 * Wires MineQualificationReviewActivity's five text inputs and its next-step button to the
 * activity. bind looks up each required view by id in source, casts it to EditText and stores it
 * in the matching package-visible field of target. ButterKnife's finder throws if a view is
 * missing or of the wrong class, and quotes the description string in the error. unbind nulls the
 * same five fields so the target stops holding the views, but the button's click listener stays in
 * place.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class MineQualificationReviewActivity$$ViewBinder<T extends MineQualificationReviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
        target.etIdCard = (EditText) finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
        view = (View) finder.findRequiredView(source, R.id.et_pingtai_nicheng, "field 'etPingtaiNicheng'");
        target.etPingtaiNicheng = (EditText) finder.castView(view, R.id.et_pingtai_nicheng, "field 'etPingtaiNicheng'");
        view = (View) finder.findRequiredView(source, R.id.et_weixin, "field 'etWeixin'");
        target.etWeixin = (EditText) finder.castView(view, R.id.et_weixin, "field 'etWeixin'");
        // The button is looked up only to attach a click handler, so no field holds it.
        // DebouncingOnClickListener suppresses rapid repeat clicks and forwards the rest to
        // target.onClickButton with the clicked view.
        view = (View) finder.findRequiredView(source, R.id.tv_xiayibu, "method 'onClickButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here. The button was never stored on target, so nothing else
        // needs releasing.
        target.etName = null;
        target.etPhone = null;
        target.etIdCard = null;
        target.etPingtaiNicheng = null;
        target.etWeixin = null;
    }
}
