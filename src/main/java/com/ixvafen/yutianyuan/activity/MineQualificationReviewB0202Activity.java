/*
 * Collects a home address and two contacts as one step of the qualification review and forwards
 * them to MineQualificationReviewB0203Activity. initAllMembersView starts an empty
 * MineQualificationReviewBean and requests stored review info from the presenter. That info comes
 * back through model to prefill the contact inputs. Tapping the region row runs AddressInitTask
 * against etFamilyAddress. Tapping the next-step button validates all six values, fills the bean
 * and starts the next screen with it under the key MineQualificationReviewBean. mActivity holds
 * the live instance between initAllMembersView and onDestroy.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.MineQualificationReviewBean;
import com.ixvafen.yutianyuan.presenter.MineQualificationReviewB02Presenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.EntityView;
import com.ixvafen.yutianyuan.wheel.AddressInitTask;

public class MineQualificationReviewB0202Activity extends ToolBarActivity<MineQualificationReviewB02Presenter> implements EntityView<MineQualificationReviewBean> {
    public static MineQualificationReviewB0202Activity mActivity;
    TextView etFamilyAddress;
    EditText etFamilyDetailAddress;
    EditText etConcatPerson1;
    EditText etConcatMobile1;
    EditText etConcatPerson2;
    EditText etConcatMobile2;
    /**
     * Created fresh in initAllMembersView, this bean holds only the address and contact values set
     * on submit. It is reused and overwritten if submit is tapped again.
     */
    private MineQualificationReviewBean bean;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qualification_review_b02_02;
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
    public MineQualificationReviewB02Presenter createPresenter() {
        return new MineQualificationReviewB02Presenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity = this;
        // The bean must exist before any submit tap, because the tv_xiayibu case writes into it
        // without a null check.
        bean = new MineQualificationReviewBean();
        presenter.getuserZizhiAuthenInfo(rootView);

    }

    /**
     * Dispatches on view id. Both views bound in the view binder call here, and ids without a case
     * do nothing.
     */
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.lin_diqv02: {
                selectAddress02();
                break;
            }
            case R.id.tv_xiayibu: {
                String familyAddress = etFamilyAddress.getText().toString().trim();
                String familyDetailAddress = etFamilyDetailAddress.getText().toString().trim();
                String concatPerson1 = etConcatPerson1.getText().toString().trim();
                String concatMobile1 = etConcatMobile1.getText().toString().trim();
                String concatPerson2 = etConcatPerson2.getText().toString().trim();
                String concatMobile2 = etConcatMobile2.getText().toString().trim();
                // The two address checks re-read the views instead of using the trimmed locals
                // above. The result is the same, since both trim the current text.
                if (StringUtil.isEmpty(etFamilyAddress.getText().toString().trim())) {
                    ToolsUtils.toast(getContext(), "请输入家庭地址");
                    return;
                }
                if (StringUtil.isEmpty(etFamilyDetailAddress.getText().toString().trim())) {
                    ToolsUtils.toast(getContext(), "请输入居住地详细地址");
                    return;
                }
                if (StringUtil.isEmpty(concatPerson1)) {
                    ToolsUtils.toast(getContext(), "请输入联系人1");
                    return;
                }
                if (StringUtil.isEmpty(concatMobile1)) {
                    ToolsUtils.toast(getContext(), "请输入联系电话");
                    return;
                }
                if (StringUtil.isEmpty(concatPerson2)) {
                    ToolsUtils.toast(getContext(), "请输入联系人2");
                    return;
                }
                if (StringUtil.isEmpty(concatMobile2)) {
                    ToolsUtils.toast(getContext(), "请输入联系电话");
                    return;
                }
                // Region and detail are joined with no separator, so region text A plus detail B
                // gives AB. The remaining four values are copied as entered.
                bean.family_address = familyAddress + familyDetailAddress;
                bean.concat_person1 = concatPerson1;
                bean.concat_mobile1 = concatMobile1;
                bean.concat_person2 = concatPerson2;
                bean.concat_mobile2 = concatMobile2;
                startActivity(new Intent(getContext(), MineQualificationReviewB0203Activity.class).putExtra("MineQualificationReviewBean", bean));
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mActivity == this) {
            mActivity = null;
        }
    }

    /**
     * AddressInitTask receives this activity, the etFamilyAddress view and a selection callback
     * that does nothing, and is executed with three place names as arguments. What ends up in the
     * view is decided inside the task.
     */
    private void selectAddress02() {
        new AddressInitTask(this, etFamilyAddress, new AddressInitTask.OnAddressSelectedListener() {
            @Override
            public void success() {

            }
        }).execute("北京", "北京", "东城");
    }


    @Override
    public void model(MineQualificationReviewBean entity) {
        // Only the four contact inputs are prefilled; the address view and the detail-address
        // input keep whatever they held.
        etConcatPerson1.setText(entity.concat_person1);
        etConcatMobile1.setText(entity.concat_mobile1);
        etConcatPerson2.setText(entity.concat_person2);
        etConcatMobile2.setText(entity.concat_mobile2);
    }
}
