/*
 * Binds the form views of MineQualificationReviewB0202Activity: an address display view, a
 * detail-address input and two contact name and phone pairs. It also binds two clickable views
 * that both call onClickButton. bind resolves every view by id in source, failing through the
 * finder if one is missing or of the wrong class, and stores the six field views on target. The
 * activity tells the two clicks apart by view id. unbind clears the six fields but leaves the
 * listeners in place.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class MineQualificationReviewB0202Activity$$ViewBinder<T extends MineQualificationReviewB0202Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_family_address, "field 'etFamilyAddress'");
        // Although its id and field name start with et, this view is cast to TextView, not
        // EditText. The activity passes it to its address task rather than reading typed input
        // through an EditText reference.
        target.etFamilyAddress = (TextView) finder.castView(view, R.id.et_family_address, "field 'etFamilyAddress'");
        view = (View) finder.findRequiredView(source, R.id.et_family_detail_address, "field 'etFamilyDetailAddress'");
        target.etFamilyDetailAddress = (EditText) finder.castView(view, R.id.et_family_detail_address, "field 'etFamilyDetailAddress'");
        view = (View) finder.findRequiredView(source, R.id.et_concat_person1, "field 'etConcatPerson1'");
        target.etConcatPerson1 = (EditText) finder.castView(view, R.id.et_concat_person1, "field 'etConcatPerson1'");
        view = (View) finder.findRequiredView(source, R.id.et_concat_mobile1, "field 'etConcatMobile1'");
        target.etConcatMobile1 = (EditText) finder.castView(view, R.id.et_concat_mobile1, "field 'etConcatMobile1'");
        view = (View) finder.findRequiredView(source, R.id.et_concat_person2, "field 'etConcatPerson2'");
        target.etConcatPerson2 = (EditText) finder.castView(view, R.id.et_concat_person2, "field 'etConcatPerson2'");
        view = (View) finder.findRequiredView(source, R.id.et_concat_mobile2, "field 'etConcatMobile2'");
        target.etConcatMobile2 = (EditText) finder.castView(view, R.id.et_concat_mobile2, "field 'etConcatMobile2'");
        view = (View) finder.findRequiredView(source, R.id.tv_xiayibu, "method 'onClickButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
        // lin_diqv02 gets its own listener instance with the same target method. onClickButton
        // opens the address task for this id and runs the submit checks for tv_xiayibu.
        view = (View) finder.findRequiredView(source, R.id.lin_diqv02, "method 'onClickButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The two click-only views were never stored on target, so nulling these six fields
        // releases every view reference the binder set.
        target.etFamilyAddress = null;
        target.etFamilyDetailAddress = null;
        target.etConcatPerson1 = null;
        target.etConcatMobile1 = null;
        target.etConcatPerson2 = null;
        target.etConcatMobile2 = null;
    }
}
