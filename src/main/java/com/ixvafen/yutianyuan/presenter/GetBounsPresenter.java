/*
 * Sends a bonus claim for the logged-in user and hands the server's GetBounsBean to the bound
 * view. The user id comes from the app-wide model, so a user must be logged in first. The claim
 * fields are turned into JSON, passed through AESOperator.getJsonString, and posted as the single
 * "jsonString" form field.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.GetBounsBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class GetBounsPresenter extends BasePresenter<EntityView<GetBounsBean>> {

    public void bonusClaim(View rootView,double user_bonus,String get_password) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        params.put("user_bonus", user_bonus);
        params.put("get_password", get_password);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        // The loading dialog opens before the request, and onSuccess closes it before passing the
        // result on.
        view.showDialog();
        HttpUtils.bonusClaim(new SubscriberRes<GetBounsBean>(rootView) {
            @Override
            public void onSuccess(GetBounsBean result) {
                view.dismissDialog();
                view.model(result);
            }
        }, map);
    }
}
