/*
 * Shows the user profile page. On each resume it asks the presenter for user info and real-name
 * verification info. Meanwhile it fills the avatar, nickname and masked phone from values cached
 * in BaseApp's model. Results come back through model(): a bean that carries verification data
 * only records its status, and any other bean refreshes the views and the cache. Clicks from the
 * view binder open settings, the order screen at a chosen tab, or other screens, with two entries
 * gated on the recorded status.
 */
package com.ixvafen.yutianyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.AddressActivity;
import com.ixvafen.yutianyuan.activity.FeedBackActivity;
import com.ixvafen.yutianyuan.activity.MineAuditStatusActivity;
import com.ixvafen.yutianyuan.activity.MineCompletionStatusActivity;
import com.ixvafen.yutianyuan.activity.MineIdentityAuthenticationActivity02;
import com.ixvafen.yutianyuan.activity.MineQualificationReviewB0202Activity;
import com.ixvafen.yutianyuan.activity.MineSesameCreditActivity;
import com.ixvafen.yutianyuan.activity.MineSystemNewsActivity;
import com.ixvafen.yutianyuan.activity.MyOrderActivity;
import com.ixvafen.yutianyuan.activity.SettingActivity;
import com.ixvafen.yutianyuan.activity.UserInfoActivity;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarFragment;
import com.ixvafen.yutianyuan.beans.MyBean;
import com.ixvafen.yutianyuan.presenter.MyPresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.EntityView;

public class My03Fragment extends ToolBarFragment<MyPresenter> implements EntityView<MyBean> {
    /**
     * Filled by My03Fragment$$ViewBinder in onCreateView and null again after onDestroyView.
     */
    ImageView iv_user;
    TextView user_nikename;
    TextView user_phone;
    LinearLayout linFqGone;

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        // The visibility is decided once per view creation from the cached user id and is not
        // re-checked on resume.
        super.initAllMembersView(view);
        // 用户 402 不显示该区域
        if (BaseApp.getModel().getUser_id() == 402) {
            linFqGone.setVisibility(View.GONE);
        } else {
            linFqGone.setVisibility(View.VISIBLE);
        }
    }
    public void onClick(View view) {
        // Order tabs map as more_order 0, obligation 1, Overhang 2 and recei 3.
        switch (view.getId()) {
            case R.id.setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.obligation:
                startActivity(new Intent(getContext(), MyOrderActivity.class)
                        .putExtra("tab_index", 1));
                break;
            case R.id.Overhang:
                startActivity(new Intent(getContext(), MyOrderActivity.class)
                        .putExtra("tab_index", 2));
                break;
            case R.id.recei:
                startActivity(new Intent(getContext(), MyOrderActivity.class)
                        .putExtra("tab_index", 3));
                break;
            case R.id.more_order:
                startActivity(new Intent(getContext(), MyOrderActivity.class)
                        .putExtra("tab_index", 0));
                break;
            case R.id.lin_shimingrenzheng:
                // renZhengState stays null until verification data arrives, so before then this
                // goes to the verification screen; "1".equals also stays false on null without
                // throwing.
                if ("1".equals(renZhengState)) {
                    ToolsUtils.toast(getContext(), "您已经通过实名认证");
                } else {
                    startActivity(MineIdentityAuthenticationActivity02.class);
                }
                break;
            case R.id.lin_zhimaxinyong:
                startActivity(MineSesameCreditActivity.class);
                break;
            case R.id.img_xiaoxi:
                startActivity(MineSystemNewsActivity.class);
                break;
            case R.id.lin_zizhishenhe:
                // Reverse of the check above: only status "1" opens the qualification screen; any
                // other value, including null, shows a toast instead.
                if ("1".equals(renZhengState)) {
                    startActivity(MineQualificationReviewB0202Activity.class);
                } else {
                    ToolsUtils.toast(getContext(), "请您先进行实名认证");
                }
                break;
            case R.id.lin_dizhiguanli:
                startActivity(AddressActivity.class);
                break;
            case R.id.lin_shenhezhuangtai:
                startActivity(MineAuditStatusActivity.class);
                break;
            case R.id.lin_wanchengzhuangtai:
                startActivity(MineCompletionStatusActivity.class);
                break;
            case R.id.lin_yijianfankui:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.iv_user:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
        }
    }

    /**
     * Set only when model() receives a bean that carries identityAuthenticationBean; other beans
     * leave it unchanged.
     */
    private String renZhengState;

    @Override
    public void model(MyBean data) {

        if (null != data.identityAuthenticationBean) {
            renZhengState = data.identityAuthenticationBean.status;
        } else {
            // The raw head_img is converted for display, while the unconverted value is cached at
            // setImagePath; onResume converts it again the same way.
            String imagePath = TextUtil.getImagePath(data.head_img);
            TextUtil.loadImage(getContext(), imagePath, iv_user, 1);


            TextUtil.setText(user_nikename, data.user_nikename);
            // The phone is shown masked through hidePhone and cached unmasked.
            TextUtil.setText(user_phone, TextUtil.hidePhone(data.user_phone));
            // These cached values are what onResume reads to fill the page before the next
            // responses arrive.
            BaseApp.getModel().setUsername(data.user_nikename);
            BaseApp.getModel().setImagePath(data.head_img);
            BaseApp.getModel().setSex(data.user_sex);
            BaseApp.getModel().setUserPhone(data.user_phone);
            BaseApp.getModel().setBankAccount(data.bank_account);
            BaseApp.getModel().setMemberType(data.member_type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are made on every resume, so returning from the settings or verification
        // screens refreshes the status and profile.
        presenter.getUserInfo(rootView);
        presenter.getuserRealnameAuthenInfo(rootView);
        // Cached values fill the page while the requests run; the phone masked as in model().
        String imagePath = BaseApp.getModel().getImagePath();
        imagePath = TextUtil.getImagePath(imagePath);
        TextUtil.loadImage(getContext(), imagePath, iv_user, 1);
        TextUtil.setText(user_nikename, BaseApp.getModel().getUsername());
        TextUtil.setText(user_phone, TextUtil.hidePhone(BaseApp.getModel().getUserPhone()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Fields are bound from the view the base class builds, which lets initAllMembersView
            // and onResume use them.
            View view = super.onCreateView(inflater, container, savedInstanceState);
            ButterKnife.bind(this, view);
            return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int provideContentViewId() {
            return R.layout.ui_fragment_my03;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

}
