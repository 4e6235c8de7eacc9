/*
 * Runs the main login screen, which offers phone-and-password login plus WeChat and QQ
 * authorisation through ShareSDK. Each path first stores a login type on BaseApp's model: 0 for
 * password, 1 for QQ and 2 for WeChat. The third-party path shows a dialog and waits for the
 * platform callback, then a Message handled on the main thread calls loginOther with that stored
 * type and the platform user's id, name and icon. Success from either presenter call lands in
 * successLogin or model, which open MainActivity and finish this screen.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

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
public class LoginActivity extends ToolBarActivity<LoginPresenter> implements LoginView<LoginBean>, PlatformActionListener {
    /**
     * These are set by LoginActivity$$ViewBinder.bind; llNickname and llPassword are the rows
     * whose borders OnFocusChange swaps.
     */
    EditText etNickname;
    LinearLayout llNickname;
    EditText etPassword;
    LinearLayout llPassword;
    TextView tvRegister;
    TextView tvForget;
    Button btLogin;
    ImageView ivWeixin;
    ImageView ivQq;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        MobSDK.init(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void successLogin(LoginBean entity) {
        // This tags the device in JPush with a single tag, the user id as text (user 42 gives
        // "42"), and uses the same id as the request sequence number.
        Set<String> tags = new HashSet<>();
        tags.add(String.valueOf(entity.user_id));
        //设置tag
        JPushInterface.setTags(this, entity.user_id, tags);
        // Finishing right after the start removes the login screen from the back stack.
        startActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }

    @Override
    public void model(LoginBean entity) {
        startActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }

    /**
     * It is called on both focus gain and loss and receives only the view, so each call highlights
     * that view's row and gives the other row the second border. When focus moves from nickname to
     * password both fields fire, and the later call decides the final look. Views other than the
     * two inputs change nothing.
     */
    public void OnFocusChange(View view) {
        switch (view.getId()) {
            case R.id.et_nickname:
                llNickname.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border));
                llPassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                break;
            case R.id.et_password:
                llPassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border));
                llNickname.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                break;
            default:
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                startActivity(new Intent(getContext(), Register02Activity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(getContext(), Forget02Activity.class));
                break;
            // The dialog is shown and type 2 stored before authorisation starts, so the handler
            // reads the right type when the result arrives. This class dismisses the dialog only
            // in onError and onCancel.
            case R.id.iv_weixin:
                showDialog();
                BaseApp.getModel().setLogintype(2);
                Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                wx.SSOSetting(false);
                // Registering this activity as the listener routes the outcome to onComplete,
                // onError or onCancel below.
                wx.setPlatformActionListener(this);
                wx.showUser(null);//授权并获取用户信息
                break;
            // This follows the same sequence as WeChat, but with type 1 and the QQ platform.
            case R.id.iv_qq:
                showDialog();
                BaseApp.getModel().setLogintype(1);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.SSOSetting(false);
                qq.setPlatformActionListener(this);
                qq.showUser(null);//授权并获取用户信息
                break;
            case R.id.bt_login:
                // Storing 0 here overwrites any third-party type left by an earlier icon tap.
                BaseApp.getModel().setLogintype(0);
                String name = etNickname.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // The checks run in order and stop at the first failure, each shown as a snackbar.
                // Input of only spaces trims to "" and reports the missing number before the
                // format check. The presenter is called only when all three checks pass.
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
        // The handler acts only on what == 1.
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("openid", platform.getDb().getUserId());
        bundle.putString("nickName", platform.getDb().getUserName());
        bundle.putString("image_head", platform.getDb().getUserIcon());
        msg.setData(bundle);
        // The handler belongs to the main thread, so loginOther runs there whichever thread
        // delivered this callback.
        handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Failure and cancel each show a toast and close the dialog opened by the icon tap,
        // without calling the presenter.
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
                // Both icons and the button overwrite this shared type, so it reflects the most
                // recent of those taps at the time this message is handled.
                int logintype = BaseApp.getModel().getLogintype();
                presenter.loginOther(rootView, logintype, openid, nickName, image_head);
            }
        }
    };

}
