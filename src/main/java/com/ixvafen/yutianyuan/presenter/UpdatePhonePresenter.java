/*
 * Handles a change of the account's phone number in three steps: requesting an SMS code, checking
 * the code, and saving the number. Each step first rejects an empty or malformed number through
 * view.snb and returns early. The first two steps hand off to SMSSDK. updatePhone posts the number
 * through updateUserInfo and stores it in BaseApp's model only after the server accepts it.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.beans.UpdatePhoneBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class UpdatePhonePresenter extends BasePresenter<StateView<UpdatePhoneBean>> {


    /**
     * Requests an SMS code for the number, then tells the view a code is on its way. Nothing is
     * sent when the number fails either check.
     */
    public void validphone(String userphone) {
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
            return;
        }
        if (!TextUtil.isMobile(userphone)) {
            view.snb("手机号格式无效!");
            return;
        }
        // The same "86" prefix is passed here and in validDate. The request and the submission
        // must use the same pair.
        SMSSDK.getVerificationCode("86", userphone);
        view.verification();
    }

    /**
     * Repeats the number checks independently of validphone. A call made without verification
     * still rejects a malformed number.
     */
    public void updatePhone(View rootView,final String userphone) {
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
            return;
        }
        if (!TextUtil.isMobile(userphone)) {
            view.snb("手机号格式无效!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("user_phone",userphone);
        String json = StringUtil.toJson(map);
        String jsonString = AESOperator.getJsonString(json);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.updateUserInfo(new SubscriberRes<LoginBean>(rootView) {
            @Override
            public void onSuccess(LoginBean mBaseMessage) {
                // The local copy of the phone changes only after server success, so on failure the
                // model keeps the old number.
                BaseApp.getModel().setUserPhone(userphone);
                view.dismissDialog();
                view.success();

            }

            @Override
            public void completeDialog() {

                view.dismissDialog();

            }
        }, map1);
    }

    /**
     * The checks run in this order: empty number, then number format, then code length. Only the
     * first failure is shown.
     */
    public void validDate(String code, String userphone) {
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
            return;
        }

        if (!TextUtil.isMobile(userphone)) {
            view.snb("手机号格式无效!");
            return;
        }
        // The code must be exactly 4 characters. For example "123" or "12345" is rejected, but
        // digits are not checked, and code must not be null.
        if (code.length() != 4) {
            view.snb("验证码格式无效!");
            return;
        }

        // The result of the check is not returned here. It arrives through SMSSDK's own event
        // mechanism.
        SMSSDK.submitVerificationCode("86", userphone, code);
    }

}
