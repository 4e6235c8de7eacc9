/*
 * Sends a new nickname for the current user through updateUserInfo, using the same jsonString
 * request format as the other profile presenters. No dialog is shown. The returned LoginBean is
 * ignored.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdateNicknamePresenter extends BasePresenter {
    /**
     * The key is user_nikename as written, and the name is sent without any check for empty input.
     */
    public void updateNickName(View rootView, String nikename) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("user_nikename",nikename);
        String json = StringUtil.toJson(map);
        String jsonString = AESOperator.getJsonString(json);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("jsonString", jsonString);
        HttpUtils.updateUserInfo(new SubscriberRes<LoginBean>(rootView) {
            @Override
            public void onSuccess(LoginBean mBaseMessage) {
            }
        }, map1);
    }
}
