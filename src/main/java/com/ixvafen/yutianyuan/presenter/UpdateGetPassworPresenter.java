/*
 * Asks the server to set get_password for the current user, sending the current password alongside
 * it. The three fields are turned into JSON, passed through AESOperator and posted as one
 * jsonString parameter. The returned MyBean goes straight to the view's model method. The dialog
 * opened before the call is closed in both callbacks.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.MyBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class UpdateGetPassworPresenter extends BasePresenter<EntityView<MyBean>> {

    /**
     * Both strings are sent as given, with no empty or format check. Any validation has to happen
     * before this call.
     */
    public void getGetPassword(View rootView, String password, String get_password) {
        //{"user_id":"2","password":"11111","get_password":"1111l1"}
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("password", password);
        map.put("get_password", get_password);
        String json = StringUtil.toJson(map);
        String jsonString = AESOperator.getJsonString(json);
        // The outer map holds only jsonString, so the server sees none of the three fields in
        // plain form.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("jsonString", jsonString);
        view.showDialog();

        HttpUtils.getGetPassword(new SubscriberRes<MyBean>(rootView) {
            @Override
            public void onSuccess(MyBean result) {
                view.dismissDialog();
                // The view receives the server's MyBean unchanged, after the dialog is closed.
                view.model(result);
            }

            @Override
            public void completeDialog() {
                // Closes the dialog when the request ends without a successful result.
                view.dismissDialog();
            }
        }, map1);

    }
}
