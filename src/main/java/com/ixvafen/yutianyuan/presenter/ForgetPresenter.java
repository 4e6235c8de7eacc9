/*
 * Resets a password after an SMS code check that goes through SMSSDK with country code 86 rather
 * than the app server. validphone asks SMSSDK to send a code, and validDate submits the entered
 * code. forgetPassword then sends login_name and the new password to the server as the encoded
 * jsonString body.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class ForgetPresenter extends BasePresenter<StateView<LoginBean>> {
    public void forgetPassword(View v, String phone, String password) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效!");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
        } else {
            Map<String, Object> map = new HashMap<>();

            map.put("login_name", phone);
            map.put("password", password);
            String json = StringUtil.toJson(map);
            String jsonString = AESOperator.getJsonString(json);
            Map<String, Object> maps = new HashMap<>();
            maps.put("jsonString", jsonString);

            view.showDialog();
            HttpUtils.ForgetPassword(new SubscriberRes<LoginBean>(v) {
                @Override
                public void onSuccess(LoginBean o) {
                    view.dismissDialog();
                    view.success();
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            }, maps);

        }
    }

    public void validphone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效!");
        } else {
            // view.verification runs right after the request is made, without waiting for SMSSDK
            // to report whether a code was sent.
            SMSSDK.getVerificationCode("86", phone);
            view.verification();
        }
    }


    public void validDate(String code,String phone, String password) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效!");
        } else if (code.length() != 4) {
            view.snb("验证码格式无效!");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
        } else {
            // No result is read here, so the outcome of the code check must be handled outside
            // this class.
            SMSSDK.submitVerificationCode("86", phone, code);
        }
    }

}
