/*
 * Drives a registration screen that checks a phone number through the app's own SMS endpoints and
 * then creates the account. validphone and validDate check the input and only call getSms or
 * checkSms when every check passes. Results go back to the Register02View as snb messages,
 * verification, yanZhengSuccess or registerSuccess. On success, register fills the shared BaseApp
 * model so the rest of the app sees a logged-in user.
 */
package com.ixvafen.yutianyuan.presenter;

import android.content.Context;
import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.Register02View;

import java.util.HashMap;
import java.util.Map;

public class Register02Presenter extends BasePresenter<Register02View<LoginBean>> {
    private Context context;

    public Register02Presenter(Context context){
        this.context = context;
    }

    /**
     * The checks stop at the first failure: an empty phone, then a bad format according to
     * TextUtil.isMobile. Only a phone that passes both reaches getSms, with the same Android view.
     */
    public void validphone(View view, String phone){
        if (StringUtil.isEmpty(phone)) {
            // this.view is the presenter's Register02View, while the parameter view is the Android
            // View handed to SubscriberRes.
            this.view.snb("手机号不能为空!");
        }else if (!TextUtil.isMobile(phone)){
            this.view.snb("手机号格式无效!");
        }else {
            getSms(view,phone);
        }
    }

    /**
     * 发送短信验证码
     * @param view
     * @param mobile
     */
    public void getSms(View view,String mobile) {
        // Only the mobile number is sent. As with every request here, the JSON goes through
        // AESOperator.getJsonString and travels under the single key jsonString.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", requestJson);
        // SubscriberRes is used raw, so the result arrives as an untyped Object and is never read.
        // Success alone tells the view that a code was sent.
        HttpUtils.getSms(new SubscriberRes(view) {
            @Override
            public void onSuccess(Object result) {
                // 填写了正确的手机号
                Register02Presenter.this.view.verification(); //已经发送验证码
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        },params);
    }

    /**
     * 校验短信验证码
     */
    public void checkSms(View view,String mobile,String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", requestJson);
        HttpUtils.checkSms(new SubscriberRes(view) {
            @Override
            public void onSuccess(Object result) {
                // yanZhengSuccess is the view's only signal that the code passed, and no data from
                // the reply is used.
                Register02Presenter.this.view.yanZhengSuccess();
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        },params);
    }

    /**
     * Checks the phone and password in the same order as register, then sends the phone and code
     * to checkSms. The password must be non-empty but is not sent in this step.
     */
    public void validDate(View view,String code, String phone, String password){
        if (StringUtil.isEmpty(phone)) {
            this.view.snb("手机号不能为空!");
        }else if (!TextUtil.isMobile(phone)){
            this.view.snb("手机号格式无效!");
        }else if (StringUtil.isEmpty(password)) {
            this.view.snb("密码不能为空!");
        }else{
            checkSms(view,phone,code);
        }

    }

    /**
     * Repeats the phone and password checks, so it can be called on its own. The referee phone
     * goes into the request only when StringUtil.isEmpty reports it non-empty; otherwise the key
     * is left out.
     */
    public void register(View view, String phone, String password, String referee_phone){
        if (StringUtil.isEmpty(phone)) {
            this.view.snb("手机号不能为空!");
        }else if (!TextUtil.isMobile(phone)){
            this.view.snb("手机号格式无效!");
        }else if (StringUtil.isEmpty(password)) {
            this.view.snb("密码不能为空!");
        }else{
            HashMap<String, Object> map = new HashMap<>();
            map.put("login_name", phone);
            map.put("password", password);
            if (!StringUtil.isEmpty(referee_phone)){
                map.put("referee_phone", referee_phone);
            }
            String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
            HashMap<String, Object> params = new HashMap<>();
            params.put("jsonString", requestJson);
            this.view.showDialog();
            HttpUtils.Register(new SubscriberRes<LoginBean>(view) {
                @Override
                public void onSuccess(LoginBean data) {
                    Register02Presenter.this.view.dismissDialog();
                    // The login fields are written into the shared BaseApp model before
                    // registerSuccess runs, so the view already sees a logged-in user with member
                    // type, id, name and phone when it reacts.
                    BaseApp.getModel().setLogin(true);
                    BaseApp.getModel().setMemberType(data.member_type);
                    BaseApp.getModel().setUser_id(data.user_id);
                    BaseApp.getModel().setUsername(data.login_name);
                    BaseApp.getModel().setUserPhone(data.user_phone);
                    Register02Presenter.this.view.registerSuccess(data);
                }

                @Override
                public void completeDialog() {
                    Register02Presenter.this.view.dismissDialog();
                }
            },params);
        }
    }
}
