/*
 * Runs a registration flow in which the SMS code is requested and submitted through SMSSDK.
 * validphone and validDate check the input before calling SMSSDK.getVerificationCode or
 * submitVerificationCode. getSms and checkSms offer server-side variants of the same steps, and
 * they also send the current user_id. register creates the account and fills the shared BaseApp
 * model with the returned login data.
 */
package com.ixvafen.yutianyuan.presenter;

import android.content.Context;
import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.RegisterView;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterView<LoginBean>>{
    private Context context;

    public RegisterPresenter(Context context){
        this.context = context;
    }

    /**
     * After the empty and format checks, the code is requested with country code 86.
     * view.verification is then called straight after the request call returns, not from a
     * callback.
     */
    public void validphone(String phone){
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空!");
        }else if (!TextUtil.isMobile(phone)){
            view.snb("手机号格式无效!");
        }else {
            SMSSDK.getVerificationCode("86", phone);
            view.verification();
        }
    }

    /**
     * 发送短信验证码
     * @param view
     * @param mobile
     */
    public void getSms(View view,String mobile) {
        // Besides the mobile number, the body carries the user_id read from the shared BaseApp
        // model at call time.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("mobile", mobile);
        String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", requestJson);
        HttpUtils.getSms(new SubscriberRes(view) {
            @Override
            public void onSuccess(Object result) {
                // 填写了正确的手机号
                RegisterPresenter.this.view.verification();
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
        // The same user_id, mobile and code are packed together and sent as one jsonString
        // parameter.
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("mobile", mobile);
        map.put("code", code);
        String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", requestJson);
        HttpUtils.checkSms(new SubscriberRes(view) {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        },params);
    }

    /**
     * The checks run in this order: empty phone, phone format, code length, then empty password.
     * The code must be exactly 4 characters, so "123" or "12345" gets the code format message
     * before the password is looked at.
     */
    public void validDate(String code, String phone, String password){
        if (StringUtil.isEmpty(phone)) {
           view.snb("手机号不能为空!");
        }else if (!TextUtil.isMobile(phone)){
            view.snb("手机号格式无效!");
        }else if (code.length()!=4){
            view.snb("验证码格式无效!");
        }else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
        }else{
            // Only the phone and code are submitted, with the same country code 86 as the request.
            // The password is required but not sent here.
            SMSSDK.submitVerificationCode("86", phone, code);  //code表示用户输入的验证码
        }
    }

    /**
     * Validates the phone and password again, so the method can be called without validDate.
     */
    public void register(View view,String phone, String password, String referee_phone){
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
            // The referee phone is optional and is added only when StringUtil.isEmpty reports it
            // non-empty.
            if (!StringUtil.isEmpty(referee_phone)){
                map.put("referee_phone", referee_phone);
            }
            String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
            HashMap<String, Object> params = new HashMap<>();
            params.put("jsonString", requestJson);
            // The dialog opened here is closed in both the onSuccess and completeDialog overrides
            // below.
            this.view.showDialog();
            HttpUtils.Register(new SubscriberRes<LoginBean>(view) {
                @Override
                public void onSuccess(LoginBean data) {
                    RegisterPresenter.this.view.dismissDialog();
                    // The login state and the member type, id, name and phone are stored in the
                    // shared model before registerSuccess, so the view reacts to an already
                    // logged-in user.
                    BaseApp.getModel().setLogin(true);
                    BaseApp.getModel().setMemberType(data.member_type);
                    BaseApp.getModel().setUser_id(data.user_id);
                    BaseApp.getModel().setUsername(data.login_name);
                    BaseApp.getModel().setUserPhone(data.user_phone);
                    RegisterPresenter.this.view.registerSuccess(data);
                }

                @Override
                public void completeDialog() {
                    RegisterPresenter.this.view.dismissDialog();
                }
            },params);
        }
    }
}
