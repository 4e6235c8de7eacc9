/*
 * Handles account login and third-party login. Both write the returned user data into the app-wide
 * model held by BaseApp before telling the view. Each request builds a small map, turns it into
 * JSON through AESOperator.getJsonString, and posts it as the "jsonString" field, with the loading
 * dialog shown until either callback runs. Other presenters read the user id from that model, so
 * they depend on one of these logins having succeeded.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.LoginView;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView<LoginBean>> {

    public void login(View rootView, String login_name, String password) {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("login_name", login_name);
        map1.put("password", password);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(map1));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);

        view.showDialog();
        HttpUtils.Login(new SubscriberRes<LoginBean>(rootView) {
            @Override
            public void onSuccess(LoginBean result) {
                view.dismissDialog();
                // The login flag, member type and user id are set before the view is told, so
                // anything opened from successLogin already sees the logged-in state.
                BaseApp.getModel().setLogin(true);
                BaseApp.getModel().setMemberType(result.member_type);
                BaseApp.getModel().setUser_id(result.user_id);
                BaseApp.getModel().setLoginName(result.login_name);
                // Username is filled from login_name here, whereas loginOther fills it from the
                // nickname.
                BaseApp.getModel().setUsername(result.login_name);
                BaseApp.getModel().setUserPhone(result.user_phone);
                BaseApp.getModel().setPassword(result.password);
                view.successLogin(result);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);

    }

    /**
     * Only openid, the head image URL and the nickname are sent; type is not part of the request.
     */
    public void loginOther(View rootView, int type, String openid, String user_nikename, String user_head) {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("openid", openid);
        map1.put("headImgURL", user_head);
        map1.put("nick", user_nikename);

        String jsonString = AESOperator.getJsonString(StringUtil.toJson(map1));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.thirdLogin(new SubscriberRes<LoginBean>(rootView) {
            @Override
            public void onSuccess(LoginBean result) {
                view.dismissDialog();
                BaseApp.getModel().setLogin(true);
                BaseApp.getModel().setUser_id(result.user_id);
                BaseApp.getModel().setUsername(result.user_nikename);
                BaseApp.getModel().setMemberType(result.member_type);
                // Unlike login, this reports through model rather than successLogin. It leaves
                // phone, login name and password in the model untouched.
                view.model(result);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }
}
