/*
 * Second step of a qualification-review form. It receives a partly filled
 * MineQualificationReviewBean from the launching intent and asks the presenter to load saved data;
 * model, the EntityView callback, copies a loaded bean into most text fields. The user picks
 * company and home regions through AddressInitTask pickers bound to two TextViews and types
 * everything else. The next-step click checks each field in a fixed order, writes the values into
 * the same bean and starts MineQualificationReview03Activity with it under the same extra key.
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
import com.ixvafen.yutianyuan.presenter.MineQualificationReviewPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.EntityView;
import com.ixvafen.yutianyuan.wheel.AddressInitTask;

public class MineQualificationReview02Activity extends ToolBarActivity<MineQualificationReviewPresenter> implements EntityView<MineQualificationReviewBean> {
    /**
     * Points at the most recently initialised instance. This class overwrites it on each init and
     * clears it when that instance is destroyed.
     */
    public static MineQualificationReview02Activity mActivity;
    /**
     * The two address regions are plain TextViews filled by the pickers, while their detail
     * companions are EditTexts the user types into. Both halves are required, and they are joined
     * on submit.
     */
    EditText etCompanyName;
    EditText etCompanyTel;
    TextView etCompanyAddress;
    EditText etCompanyDetailAddress;
    TextView etFamilyAddress;
    EditText etFamilyDetailAddress;
    EditText etEducation;
    EditText etMarriage;
    EditText etIncome;
    EditText etConcatPerson1;
    EditText etConcatMobile1;
    EditText etConcatPerson2;
    EditText etConcatMobile2;
    /**
     * Bean carried over from the previous step through the "MineQualificationReviewBean" extra.
     * onClickButton writes this step's answers into it and forwards the same object, so a missing
     * extra leaves it null and submit then fails.
     */
    private MineQualificationReviewBean bean;

    @Override
    protected String provideTitle() {
        return "资质审核";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qualification_review02;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity = this;
        // The extra is read with getSerializableExtra, so the previous step must have put a
        // Serializable bean under exactly this key.
        bean = (MineQualificationReviewBean) getIntent().getSerializableExtra("MineQualificationReviewBean");
        // Loads saved qualification data through the presenter using rootView. This class shows
        // that data only in model, which fills the non-address fields.
        presenter.getuserZizhiAuthenInfo(rootView);
    }

    /**
     * One handler serves all three bound views and branches on view id. The two region rows open a
     * picker and tv_xiayibu validates and advances; any other id does nothing.
     */
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.lin_diqv:
                selectAddress();
                break;
            case R.id.lin_diqv02:
                selectAddress02();
                break;
            case R.id.tv_xiayibu:
                String companyName = etCompanyName.getText().toString().trim();
                String companyTel = etCompanyTel.getText().toString().trim();
                // Address strings join the picked region text and the typed detail with no
                // separator. For example, region "ABC" and detail "12" give "ABC12", and the
                // stored value cannot be split back into its two parts.
                String companyAddress = etCompanyAddress.getText().toString().trim() + etCompanyDetailAddress.getText().toString().trim();
                String familyAddress = etFamilyAddress.getText().toString().trim() + etFamilyDetailAddress.getText().toString().trim();
                String education = etEducation.getText().toString().trim();
                String marriage = etMarriage.getText().toString().trim();
                String income = etIncome.getText().toString().trim();
                String concatPerson1 = etConcatPerson1.getText().toString().trim();
                String concatMobile1 = etConcatMobile1.getText().toString().trim();
                String concatPerson2 = etConcatPerson2.getText().toString().trim();
                String concatMobile2 = etConcatMobile2.getText().toString().trim();
                // Checks run in screen order and stop at the first empty value with one toast, so
                // each tap reports only one missing field. The address halves are checked
                // separately below because a single empty half would still leave the joined string
                // non-empty.
                if (StringUtil.isEmpty(companyName)) {
                    ToolsUtils.toast(getContext(), "请输入公司名称");
                    return;
                }
                if (StringUtil.isEmpty(companyTel)) {
                    ToolsUtils.toast(getContext(), "请输入公司座机");
                    return;
                }
                if (StringUtil.isEmpty(etCompanyAddress.getText().toString().trim())) {
                    ToolsUtils.toast(getContext(), "请输入公司地址");
                    return;
                }
                if (StringUtil.isEmpty(etCompanyDetailAddress.getText().toString().trim())) {
                    ToolsUtils.toast(getContext(), "请输入公司详细地址");
                    return;
                }
                if (StringUtil.isEmpty(etFamilyAddress.getText().toString().trim())) {
                    ToolsUtils.toast(getContext(), "请输入家庭地址");
                    return;
                }
                if (StringUtil.isEmpty(etFamilyDetailAddress.getText().toString().trim())) {
                    ToolsUtils.toast(getContext(), "请输入居住地详细地址");
                    return;
                }
                if (StringUtil.isEmpty(education)) {
                    ToolsUtils.toast(getContext(), "请输入最高学历");
                    return;
                }
                if (StringUtil.isEmpty(marriage)) {
                    ToolsUtils.toast(getContext(), "请输入婚姻状况");
                    return;
                }
                if (StringUtil.isEmpty(income)) {
                    ToolsUtils.toast(getContext(), "请输入年收入");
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

                // Reached only when all thirteen checked inputs are non-empty. These values
                // overwrite whatever the bean already held, and the bean is then passed to the
                // third step.
                bean.company_name = companyName;
                bean.company_tel = companyTel;
                bean.company_address = companyAddress;
                bean.family_address = familyAddress;
                bean.education = education;
                bean.marriage = marriage;
                bean.income = income;
                bean.concat_person1 = concatPerson1;
                bean.concat_mobile1 = concatMobile1;
                bean.concat_person2 = concatPerson2;
                bean.concat_mobile2 = concatMobile2;
                startActivity(new Intent(getContext(), MineQualificationReview03Activity.class).putExtra("MineQualificationReviewBean", bean));


                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns. The views assigned here are the ones that
        // onClickButton and model read.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance. That way,
        // destroying an older instance after a newer one has initialised does not wipe the newer
        // reference.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    @Override
    public MineQualificationReviewPresenter createPresenter() {
        return new MineQualificationReviewPresenter();
    }

    /**
     * Starts an AddressInitTask tied to the company region TextView. Its success callback is
     * empty, so this class reads the chosen region only from etCompanyAddress's text on submit.
     */
    private void selectAddress() {
        AddressInitTask task = new AddressInitTask(this, etCompanyAddress, new AddressInitTask.OnAddressSelectedListener() {
            @Override
            public void success() {
            }
        });
        // The task is started with the same three fixed strings every time, whatever the TextView
        // currently shows.
        task.execute("北京", "北京", "东城");
    }

    /**
     * Same flow as selectAddress, but it targets the home region TextView etFamilyAddress.
     */
    private void selectAddress02() {
        AddressInitTask task = new AddressInitTask(this, etFamilyAddress, new AddressInitTask.OnAddressSelectedListener() {
            @Override
            public void success() {
            }
        });
        task.execute("北京", "北京", "东城");
    }


    /**
     * Fills nine fields from the loaded bean. Neither region TextView nor either detail-address
     * field is set here, so addresses must be chosen and typed again even when saved data exists.
     */
    @Override
    public void model(MineQualificationReviewBean entity) {
        etCompanyName.setText(entity.company_name);
        etCompanyTel.setText(entity.company_tel);
        etEducation.setText(entity.education);
        etMarriage.setText(entity.marriage);
        etIncome.setText(entity.income);
        etConcatPerson1.setText(entity.concat_person1);
        etConcatMobile1.setText(entity.concat_mobile1);
        etConcatPerson2.setText(entity.concat_person2);
        etConcatMobile2.setText(entity.concat_mobile2);
    }
}
