/*
 * Connects MineQualificationReview02Activity to its inflated layout. bind looks up each form field
 * by resource id, casts it to the field's declared type and stores it on the activity. It then
 * attaches click listeners to the next-step button and the two region rows, and all three feed the
 * single onClickButton handler, which tells them apart by view id. The string passed with each
 * lookup is the description the finder reports if that id is missing, so bind fails at once rather
 * than leaving a field null. unbind clears only the field references.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class MineQualificationReview02Activity$$ViewBinder<T extends com.ixvafen.yutianyuan.activity.MineQualificationReview02Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView throws when the id is absent from the layout,
    // and castView converts the found View to the declared EditText or TextView, so a widget of
    // the wrong type also fails here at bind time rather than later on first use.
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_company_tel, "field 'etCompanyTel'");
    target.etCompanyTel = finder.castView(view, R.id.et_company_tel, "field 'etCompanyTel'");
    view = finder.findRequiredView(source, R.id.et_company_address, "field 'etCompanyAddress'");
    target.etCompanyAddress = finder.castView(view, R.id.et_company_address, "field 'etCompanyAddress'");
    view = finder.findRequiredView(source, R.id.et_company_detail_address, "field 'etCompanyDetailAddress'");
    target.etCompanyDetailAddress = finder.castView(view, R.id.et_company_detail_address, "field 'etCompanyDetailAddress'");
    view = finder.findRequiredView(source, R.id.et_family_address, "field 'etFamilyAddress'");
    target.etFamilyAddress = finder.castView(view, R.id.et_family_address, "field 'etFamilyAddress'");
    view = finder.findRequiredView(source, R.id.et_family_detail_address, "field 'etFamilyDetailAddress'");
    target.etFamilyDetailAddress = finder.castView(view, R.id.et_family_detail_address, "field 'etFamilyDetailAddress'");
    view = finder.findRequiredView(source, R.id.et_education, "field 'etEducation'");
    target.etEducation = finder.castView(view, R.id.et_education, "field 'etEducation'");
    view = finder.findRequiredView(source, R.id.et_marriage, "field 'etMarriage'");
    target.etMarriage = finder.castView(view, R.id.et_marriage, "field 'etMarriage'");
    view = finder.findRequiredView(source, R.id.et_income, "field 'etIncome'");
    target.etIncome = finder.castView(view, R.id.et_income, "field 'etIncome'");
    view = finder.findRequiredView(source, R.id.et_concat_person1, "field 'etConcatPerson1'");
    target.etConcatPerson1 = finder.castView(view, R.id.et_concat_person1, "field 'etConcatPerson1'");
    view = finder.findRequiredView(source, R.id.et_concat_mobile1, "field 'etConcatMobile1'");
    target.etConcatMobile1 = finder.castView(view, R.id.et_concat_mobile1, "field 'etConcatMobile1'");
    view = finder.findRequiredView(source, R.id.et_concat_person2, "field 'etConcatPerson2'");
    target.etConcatPerson2 = finder.castView(view, R.id.et_concat_person2, "field 'etConcatPerson2'");
    view = finder.findRequiredView(source, R.id.et_concat_mobile2, "field 'etConcatMobile2'");
    target.etConcatMobile2 = finder.castView(view, R.id.et_concat_mobile2, "field 'etConcatMobile2'");
    // The three click targets are looked up only to attach listeners. None of them is stored on
    // the activity, which is why unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_xiayibu, "method 'onClickButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_diqv, "method 'onClickButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_diqv02, "method 'onClickButton'");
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

  /**
   * Nulls the thirteen field references so the activity stops holding the views. It does not
   * detach the click listeners, and those keep a reference to the target for as long as the views
   * live.
   */
  @Override
  public void unbind(T target) {
    target.etCompanyName = null;
    target.etCompanyTel = null;
    target.etCompanyAddress = null;
    target.etCompanyDetailAddress = null;
    target.etFamilyAddress = null;
    target.etFamilyDetailAddress = null;
    target.etEducation = null;
    target.etMarriage = null;
    target.etIncome = null;
    target.etConcatPerson1 = null;
    target.etConcatMobile1 = null;
    target.etConcatPerson2 = null;
    target.etConcatMobile2 = null;
  }
}
