/*
 * Shows the user's profile page and routes its taps to other screens. MyFragment$$ViewBinder fills
 * the view fields and sends clicks to onClick. onResume asks the presenter for user info and
 * immediately paints the image and nickname saved in BaseApp's shared model. model(MyBean) writes
 * the full profile into the views and saves six fields into that same shared model. The values
 * stored by one model call are therefore what the next onResume shows first.
 */
package com.ixvafen.yutianyuan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.BounsActivity;
import com.ixvafen.yutianyuan.activity.MyOrderActivity;
import com.ixvafen.yutianyuan.activity.MyWalletActivity;
import com.ixvafen.yutianyuan.activity.MypayNumActivity;
import com.ixvafen.yutianyuan.activity.RechargeActivity;
import com.ixvafen.yutianyuan.activity.RecommendNumActivity;
import com.ixvafen.yutianyuan.activity.RefundActivity;
import com.ixvafen.yutianyuan.activity.SettingActivity;
import com.ixvafen.yutianyuan.activity.TeaRecordActivity;
import com.ixvafen.yutianyuan.activity.UserInfoActivity;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarFragment;
import com.ixvafen.yutianyuan.beans.MyBean;
import com.ixvafen.yutianyuan.presenter.MyPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.EntityView;

/**
 * The view fields have package access so the binder in this package can assign and clear them.
 */
public class MyFragment extends ToolBarFragment<MyPresenter> implements EntityView<MyBean> {

    /**
     * Each field is null until the binder's bind runs and again after unbind, so code that touches
     * these views must run in between.
     */
    LinearLayout bouns_center;
    ImageView iv_user;
    TextView user_nikename;
    TextView user_account;
    LinearLayout setting;
    LinearLayout tea_record;
    LinearLayout obligation;
    LinearLayout my_wallet;
    LinearLayout recommend_num;
    LinearLayout mypay_num;
    LinearLayout Overhang;
    LinearLayout recei;
    LinearLayout evaluated;
    LinearLayout refund;
    TextView more_order;
    ImageView member_type;
    TextView shengdengji;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_my;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }

    /**
     * Receives a profile bean and writes it into the views first. It then copies name, head image
     * path, sex, phone, bank account and member type into BaseApp's model for other screens and
     * the next onResume.
     */
    @Override
    public void model(MyBean model) {
        String url = TextUtil.getImagePath(model.head_img);
        TextUtil.loadImage(getContext(),url,iv_user, 1);
        TextUtil.setText(user_nikename, model.user_nikename);
        TextUtil.setText(user_account, StringUtil.toString(model.user_account));
        // Levels 1 to 4 each pick an icon. Any other value, such as 0 or 5, matches no branch, so
        // the icon keeps whatever image it already showed.
        if (model.member_type == 1) {
            member_type.setImageResource(R.mipmap.dazhong);
        } else if (model.member_type == 2) {
            member_type.setImageResource(R.mipmap.wode_huangjin);
        } else if (model.member_type == 3) {
            member_type.setImageResource(R.mipmap.wode_bojin);
        } else if (model.member_type == 4) {
            member_type.setImageResource(R.mipmap.zuanshi);
        }
        BaseApp.getModel().setUsername(model.user_nikename);
        BaseApp.getModel().setImagePath(model.head_img);
        BaseApp.getModel().setSex(model.user_sex);
        BaseApp.getModel().setUserPhone(model.user_phone);
        BaseApp.getModel().setBankAccount(model.bank_account);
        BaseApp.getModel().setMemberType(model.member_type);
    }

    @Override
    protected void initAllMembersView(View rootView) {
        super.initAllMembersView(rootView);
    }

    /**
     * The user-info request is issued first, then the saved image and nickname are drawn at once.
     * The screen shows the last known values instead of blanks until model runs with fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getUserInfo(rootView);
        String url = TextUtil.getImagePath(BaseApp.getModel().getImagePath());
        TextUtil.loadImage(getContext(),url,iv_user, 1);
        TextUtil.setText(user_nikename, BaseApp.getModel().getUsername());
    }

    /**
     * All fourteen clickable views bound by the binder arrive here; an id with no case does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bouns_center:
                startActivity(new Intent(getActivity(), BounsActivity.class));
                break;
            case R.id.iv_user:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            // Some cases use the base class's startActivity(Class) overload and others build an
            // Intent; only the Intent form can carry extras such as tab_index.
            case R.id.shengdengji:
                startActivity(RechargeActivity.class);
                break;
            case R.id.setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.tea_record:
                startActivity(TeaRecordActivity.class);
                break;
            // All order entries open MyOrderActivity and differ only by tab_index: more_order 0,
            // obligation 1, Overhang 2, recei 3, evaluated 4.
            case R.id.obligation:
                startActivity(new Intent(getContext(), MyOrderActivity.class)
                        .putExtra("tab_index", 1));
                break;
            case R.id.my_wallet:
                startActivity(MyWalletActivity.class);
                break;
            case R.id.recommend_num:
                startActivity(RecommendNumActivity.class);
                break;
            case R.id.mypay_num:
                startActivity(MypayNumActivity.class);
                break;
            case R.id.Overhang:
                startActivity(new Intent(getContext(), MyOrderActivity.class)
                        .putExtra("tab_index", 2));
                break;
            case R.id.recei:
                startActivity(new Intent(getContext(), MyOrderActivity.class)
                        .putExtra("tab_index", 3));
                break;
            case R.id.evaluated:
                startActivity(new Intent(getContext(), MyOrderActivity.class)
                        .putExtra("tab_index", 4));
                break;
            // refund is the one order entry that opens its own RefundActivity instead of a
            // MyOrderActivity tab.
            case R.id.refund:
              startActivity(new Intent(getContext(), RefundActivity.class));
                break;
            case R.id.more_order:
                startActivity(new Intent(getContext(), MyOrderActivity.class)
                        .putExtra("tab_index", 0));
                break;
        }
    }
}
