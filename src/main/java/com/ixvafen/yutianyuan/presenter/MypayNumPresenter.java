/*
 * Requests the current user's pay code and hands the returned MypayNumBeans to the view. The user
 * id from BaseApp.getModel() is turned into JSON, passed through AESOperator.getJsonString and
 * sent as the single jsonString field.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.MypayNumBeans;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;
import java.util.Map;

//个人中心--》吾拍号
public class MypayNumPresenter extends BasePresenter<EntityView<MypayNumBeans>> {
    public void getPayCode(View rootView) {

        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        String json = StringUtil.toJson(params);
        String jsonString = AESOperator.getJsonString(json);
        HashMap<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        // Only onSuccess is overridden here, so closing the dialog on any other outcome depends on
        // the SubscriberRes defaults.
        HttpUtils.getPayCode(new SubscriberRes<MypayNumBeans>(rootView) {
                                 @Override
                                 public void onSuccess(MypayNumBeans mypayNumBeans) {
                                     view.dismissDialog();
                                     view.model(mypayNumBeans);
                                 }
                             }
                , map);
    }
}
