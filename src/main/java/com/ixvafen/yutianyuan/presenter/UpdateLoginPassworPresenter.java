/*
 * Changes the logged-in user's password by posting old_password and new_password with the user_id.
 * The fields go through StringUtil.toJson and AESOperator into a single jsonString parameter. On
 * success the StateView is told through success(). The AddressBean the server returns is not read.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.AddressBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class UpdateLoginPassworPresenter extends BasePresenter<StateView<AddressBean>> {
    /**
     * The current user_id is read from BaseApp's model at call time, so a user must be logged in
     * before this runs.
     */
    public void updatePassword(View rootView, String old_password, String new_password) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("old_password",old_password);
        map.put("new_password", new_password);
        String json = StringUtil.toJson(map);
        String jsonString = AESOperator.getJsonString(json);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.updatePassword(new SubscriberRes<AddressBean>(rootView) {
            @Override
            public void onSuccess(AddressBean mBaseMessage) {
                view.dismissDialog();
                // Only the success signal reaches the view. The response body is dropped.
                view.success();
            }
        }, map1);
    }

}
