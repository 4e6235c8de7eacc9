/*
 * Settings screen: the ToolBarActivity base takes the title, layout and presenter from the provide
 * and create overrides, and one click handler, wired by the view binder, turns each tapped row
 * into navigation. Five rows open their own activities, and the privacy row opens
 * WebUrlZongActivity with a server page. The quit button signs the user out: it revokes the QQ or
 * WeChat authorization recorded at login, clears the stored model, calls
 * ActivityUtil.finishActivitys and starts Login02Activity.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.presenter.SettingPresenter;
import com.ixvafen.yutianyuan.utils.ActivityUtil;

//设置
public class SettingActivity extends ToolBarActivity<SettingPresenter> {

    @Bind(R.id.address)
    LinearLayout address;
    @Bind(R.id.about_us)
    LinearLayout about_us;
    @Bind(R.id.login_password)
    LinearLayout login_password;
    @Bind(R.id.get_password)
    LinearLayout get_password;
    @Bind(R.id.feedback)
    LinearLayout feedback;
    @Bind(R.id.bt_quit)
    Button bt_quit;

    @OnClick({ R.id.address, R.id.about_us, R.id.login_password, R.id.get_password, R.id.feedback, R.id.bt_quit,R.id.lin_yinsi_xieyi})
    public void onClick(View view) {
        // Dispatch is by view id only; an id outside the seven cases falls through the switch and
        // nothing happens.
        switch (view.getId()) {
            case R.id.address://地址管理
                startActivity(new Intent(getContext(), AddressActivity.class ));
                break;
            case R.id.about_us://关于我们
                startActivity(new Intent(getContext(), AboutUsActivity.class ));
                break;
            case R.id.login_password://登录密码
                startActivity(new Intent(getContext(), UpdateLoginPasswordActivity.class ));
                break;
            case R.id.get_password://领取密码
                startActivity(new Intent(getContext(), UpdateGetPasswordActivity.class ));
                break;
            case R.id.feedback://意见反馈
                startActivity(new Intent(getContext(), FeedBackActivity.class ));
                break;
            case R.id.bt_quit://退出登录

                // The login type has to be read before BaseApp.getModel().clear() below, because
                // clearing first would lose which third-party account to revoke. Any value other
                // than 1 or 2 skips ShareSDK entirely.
                int logintype = BaseApp.getModel().getLogintype();//1是qq  2是微信
                if (logintype == 1){//qq
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    // removeAccount is called only while ShareSDK still reports a valid
                    // authorization for that platform.
                    if (qq.isAuthValid()){
                        qq.removeAccount(true);
                    }
                }else if (logintype == 2){//微信
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    if (wechat.isAuthValid()){
                        wechat.removeAccount(true);
                    }
                }
                // Sign-out ends with three steps in this order: the stored model is cleared,
                // ActivityUtil.finishActivitys is called, and Login02Activity is started through
                // the base class's class-taking startActivity.
                BaseApp.getModel().clear();
                ActivityUtil.finishActivitys();
                startActivity(Login02Activity.class);
                break;
            case R.id.lin_yinsi_xieyi:
                // The URL is HttpUtils.SERVER joined to a fixed path ending in 1;
                // SignAgreementActivity uses the same path ending in 3 for its installment
                // agreement.
                startActivity(new Intent(getContext(), WebUrlZongActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", HttpUtils.SERVER + "yutianyuan/h5/getH5/1"));
                break;
        }
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "设置";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_setting;
    }
}
