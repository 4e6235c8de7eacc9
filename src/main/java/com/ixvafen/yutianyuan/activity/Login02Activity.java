/*
 * Drives a phone-and-password login screen: a tap on the login view checks the inputs and hands
 * them to LoginPresenter, while the register and forget views open their own screens. When the
 * presenter reports success through successLogin or model, the activity opens MainActivity and
 * closes itself; successLogin also tags the device for push delivery with the user id. Third-party
 * results reach onComplete, which packs the platform user's id, name and icon into a Message. The
 * handler then calls loginOther with the login type stored on BaseApp's model.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.MobSDK;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.presenter.LoginPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.LoginView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 登录页
 */
public class Login02Activity extends ToolBarActivity<LoginPresenter> implements LoginView<LoginBean>, PlatformActionListener {

    /**
     * These fields are filled by Login02Activity$$ViewBinder.bind and are null before bind and
     * after unbind.
     */
    EditText etNickname;
    EditText etPassword;
    TextView tvRegister;
    TextView tvForget;
    TextView btLogin;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        MobSDK.init(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login02;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void successLogin(LoginBean entity) {
        // The set holds one tag, the user id as text, so user 42 becomes tag "42"; the same id is
        // also passed as JPush's request sequence number.
        Set<String> tags = new HashSet<>();
        tags.add(String.valueOf(entity.user_id));
        //设置tag
        JPushInterface.setTags(this, entity.user_id, tags);
        // Finishing right after the start removes the login screen from the back stack, so back
        // does not return here.
        startActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }

    @Override
    public void model(LoginBean entity) {
        startActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                startActivity(new Intent(getContext(), Register02Activity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(getContext(), Forget02Activity.class));
                break;
            case R.id.bt_login:
                // This records login type 0 on the app-wide model, which is the same value the
                // handler below reads when a third-party result arrives.
                BaseApp.getModel().setLogintype(0);
                String name = etNickname.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // The checks run in order and stop at the first failure, each shown as a snackbar.
                // A phone field of only spaces trims to "" and reports the missing number before
                // the format check. The presenter is called only when all three checks pass.
                if (StringUtil.isEmpty(name)) {
                    snb("请输入手机号!");
                } else if (!TextUtil.isMobile(name)) {
                    snb("手机号格式无效!");
                } else if (StringUtil.isEmpty(password)) {
                    snb("请输入密码!");
                } else {
                    presenter.login(rootView, name, password);
                }
                break;
        }
    }


    /*************第三方登录*************/
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // 将授权用户信息交给handler处理
        Message msg = new Message();
        // The handler acts only on what == 1 and ignores every other message.
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("openid", platform.getDb().getUserId());
        bundle.putString("nickName", platform.getDb().getUserName());
        bundle.putString("image_head", platform.getDb().getUserIcon());
        msg.setData(bundle);
        // The handler was created with the activity on the main thread, so loginOther runs there
        // whichever thread delivered this callback.
        handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Failure and cancel each show a toast and close the progress dialog, and neither of them
        // calls the presenter.
        ToolsUtils.toast(this, "登录失败");
        dismissDialog();
    }

    @Override
    public void onCancel(Platform platform, int i) {

        ToolsUtils.toast(this, "取消登录");
        dismissDialog();
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //第三方登录返回的数据
                String openid = msg.getData().getString("openid");
                String nickName = msg.getData().getString("nickName");
                String image_head = msg.getData().getString("image_head");
                // The type comes from the shared model, not from the message, so it is whatever
                // value was last stored before this message is handled.
                int logintype = BaseApp.getModel().getLogintype();
                presenter.loginOther(rootView, logintype, openid, nickName, image_head);
            }
        }
    };


}
