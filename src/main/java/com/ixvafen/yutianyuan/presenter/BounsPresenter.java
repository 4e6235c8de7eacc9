/*
 * Loads the logged-in user's bonus record as one BounsBean. getUserBouns puts user_id into a map,
 * turns it into JSON, passes that through AESOperator.getJsonString, and sends the result as the
 * single jsonString field. The view shows a dialog for the request and receives the bean through
 * model.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.BounsBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class BounsPresenter extends BasePresenter<EntityView<BounsBean>> {

    public void getUserBouns(View v){
        Map<String,Object> map = new HashMap<>();
        map.put("user_id",BaseApp.getModel().getUser_id());

        String json = StringUtil.toJson(map);
        String jsonString = AESOperator.getJsonString(json);
        Map<String,Object> map1 = new HashMap<>();
        map1.put("jsonString",jsonString);

        // The dialog is closed in both onSuccess and completeDialog, so it is not left open on
        // whichever path the subscriber takes to complete.
        view.showDialog();
        HttpUtils.getUserBouns(new SubscriberRes<BounsBean>(v){
            @Override
            public void onSuccess(BounsBean bean) {
                view.dismissDialog();
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        },map1);
    }
}
