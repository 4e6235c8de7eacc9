/*
 * Drives a password reset whose SMS code is checked by the app's own server. validphone validates
 * the number and calls getSms, whose success calls view.verification. validDate validates the
 * number and password and calls checkSms, whose success calls view.yanZhengSuccess. forgetPassword
 * is a separate call that sends the new password. Each validator stops at the first failed check
 * and reports it with view.snb.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.State02View;

import java.util.HashMap;
import java.util.Map;

public class Forget02Presenter extends BasePresenter<State02View<LoginBean>> {
    public void forgetPassword(View v, String phone, String password) {
        // Checks run in order: empty phone, then TextUtil.isMobile, then empty password. For
        // example, an empty phone with an empty password reports only the phone message.
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效!");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
        } else {
            Map<String, Object> map = new HashMap<>();

            // The phone number doubles as login_name and is sent with the password as typed,
            // inside the JSON passed to getJsonString.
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

    public void validphone(View v, String phone) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效!");
        } else {

            getSms(v, phone);
        }
    }


    /**
     * The code itself is not checked here; it goes to checkSms as given. The password is checked
     * only for emptiness and is not sent on this path.
     */
    public void validDate(View v, String code,String phone, String password) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效!");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
        } else {
            checkSms(v, phone,code);
        }
    }

    public void getSms(View v, String phone) {
        Map<String,Object> map = new HashMap<>();
        map.put("mobile",phone);
        String json = StringUtil.toJson(map);
        String jsonString = AESOperator.getJsonString(json);
        Map<String,Object> maps = new HashMap<>();
        maps.put("jsonString",jsonString);

            // This is a raw SubscriberRes, so onSuccess takes an Object and ignores it. No
            // showDialog is called for this request, and the completeDialog override only defers
            // to the parent.
            HttpUtils.getSms(new SubscriberRes(v) {
                @Override
                public void onSuccess(Object o) {
                    view.verification();
                }

                @Override
                public void completeDialog() {
                    super.completeDialog();
                }
            }, maps);
    }
    public void checkSms(View v, String phone,String code) {
        Map<String,Object> map = new HashMap<>();
        map.put("mobile",phone);
        map.put("code",code);
        String json = StringUtil.toJson(map);
        String jsonString = AESOperator.getJsonString(json);
        Map<String,Object> maps = new HashMap<>();
        maps.put("jsonString",jsonString);

            // Sends mobile and code. Success only signals the view, and resetting the password
            // still takes a forgetPassword call.
            HttpUtils.checkSms(new SubscriberRes(v) {
                @Override
                public void onSuccess(Object o) {
                    view.yanZhengSuccess();
                }

                @Override
                public void completeDialog() {
                    super.completeDialog();
                }
            },maps);


    }


}
