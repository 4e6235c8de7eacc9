/*
 * Fetches the about-us content for the signed-in user. The user id is serialized to JSON and
 * passed through AESOperator.getJsonString, and the result is sent as the lone "jsonString" field;
 * the AboutUsBeans that comes back is handed to the view.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.AboutUsBeans;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class AboutUsPresenter extends BasePresenter<EntityView<AboutUsBeans>> {

    public void getAboutUs(View rootView) {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("user_id", BaseApp.getModel().getUser_id());
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(map1));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        // The dialog is shown before the request so that onSuccess can dismiss it; the view
        // receives the bean only in that callback.
        view.showDialog();
        HttpUtils.getAboutUs(new SubscriberRes<AboutUsBeans>(rootView) {
            @Override
            public void onSuccess(AboutUsBeans result) {
                view.dismissDialog();
                view.model(result);
            }
        }, map);
    }
}
