/*
 * Collects five text entries for a qualification review, prefills them from the presenter and
 * passes them to the next step screen. initAllMembersView publishes the instance in mActivity and
 * asks the presenter for stored review info. model, the EntityView callback, copies a returned
 * bean's five values into the inputs. The next-step button routes to onClickButton, which checks
 * the fields in a fixed order. Only when all five are non-empty does it pack them into a
 * MineQualificationReviewBean and start MineQualificationReview02Activity with it. ButterKnife
 * injects the views in onCreate.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.MineQualificationReviewBean;
import com.ixvafen.yutianyuan.presenter.MineQualificationReviewPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.EntityView;

public class MineQualificationReviewActivity extends ToolBarActivity<MineQualificationReviewPresenter> implements EntityView<MineQualificationReviewBean> {
    /**
     * Static handle to the most recent instance. It is set in initAllMembersView and cleared in
     * onDestroy while it still points at that instance.
     */
    public static MineQualificationReviewActivity mActivity;
    EditText etName;
    EditText etPhone;
    EditText etIdCard;
    EditText etPingtaiNicheng;
    EditText etWeixin;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qualification_review;
    }

    @Override
    protected String provideTitle() {
        return "资质审核";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MineQualificationReviewPresenter createPresenter() {
        return new MineQualificationReviewPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity = this;
        // The fetched bean reaches the form through model, and rootView is handed to the presenter
        // with the request.
        presenter.getuserZizhiAuthenInfo(rootView);
    }

    /**
     * Only tv_xiayibu is bound to this method, so the switch has one case. Each input is trimmed
     * first, so text made only of spaces counts as empty.
     */
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.tv_xiayibu: {
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String idCard = etIdCard.getText().toString().trim();
                String pingtaiNicheng = etPingtaiNicheng.getText().toString().trim();
                String weixin = etWeixin.getText().toString().trim();
                // Checks run in the order name, phone, ID card, nickname, WeChat and stop at the
                // first empty one. For example, if phone and ID card are both blank, only the
                // phone prompt shows and nothing is sent.
                if (StringUtil.isEmpty(name)) {
                    ToolsUtils.toast(getContext(), "请输入姓名");
                    return;
                }
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.toast(getContext(), "请输入手机号码");
                    return;
                }
                if (StringUtil.isEmpty(idCard)) {
                    ToolsUtils.toast(getContext(), "请输入身份证号");
                    return;
                }
                if (StringUtil.isEmpty(pingtaiNicheng)) {
                    ToolsUtils.toast(getContext(), "请输入平台昵称");
                    return;
                }
                if (StringUtil.isEmpty(weixin)) {
                    ToolsUtils.toast(getContext(), "请输入微信账号");
                    return;
                }
                // The bean carries only the five values entered here. It travels under the extra
                // key MineQualificationReviewBean, the same key the later step screens in this
                // flow use.
                MineQualificationReviewBean bean = new MineQualificationReviewBean();
                bean.real_name = name;
                bean.mobile = phone;
                bean.card_no = idCard;
                bean.nick_name = pingtaiNicheng;
                bean.weixin_no = weixin;
                startActivity(new Intent(getContext(), MineQualificationReview02Activity.class).putExtra("MineQualificationReviewBean", bean));
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The five input fields stay null until this bind, and both model and onClickButton read
        // them.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An older instance destroyed after a newer one has started must not wipe the newer
        // handle, hence the identity check.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    @Override
    public void model(MineQualificationReviewBean bean) {
        // Each input is overwritten with the bean's value, including anything the user typed
        // before the fetch returned.
        etName.setText(bean.real_name);
        etPhone.setText(bean.mobile);
        etIdCard.setText(bean.card_no);
        etPingtaiNicheng.setText(bean.nick_name);
        etWeixin.setText(bean.weixin_no);
    }
}
