/*
 * Fetches the current user's account data for the wallet screen. The user id from
 * BaseApp.getModel() is serialized to JSON, passed through AESOperator.getJsonString and sent as
 * jsonString through HttpUtils.getUserInfo. That is the same request and MyBean result type that
 * MyPresenter.getUserInfo uses. The loading dialog opened before the request is closed in
 * onSuccess and in completeDialog.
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

//我的钱包
public class MyWalletPresenter extends BasePresenter<EntityView<MyBean>> {
    public void getUserAccount(View rootView) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        String json = StringUtil.toJson(params);
        String jsonString = AESOperator.getJsonString(json);
        Map<String, Object> map = new HashMap<>();

        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getUserInfo(new SubscriberRes<MyBean>(rootView) {
            @Override
            public void onSuccess(MyBean result) {
                view.dismissDialog();
                view.model(result);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }

}
