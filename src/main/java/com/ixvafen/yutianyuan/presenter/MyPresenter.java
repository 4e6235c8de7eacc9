/*
 * Loads the signed-in user's profile and real-name authentication data for one view. Both methods
 * read the user id from BaseApp.getModel(), convert it to JSON, pass that through
 * AESOperator.getJsonString and send it under the jsonString key. Both deliver a MyBean to
 * view.model. The profile call shows a loading dialog and closes it in onSuccess and in
 * completeDialog; the authentication call shows no dialog and wraps its result in a fresh MyBean.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.IdentityAuthenticationBean;
import com.ixvafen.yutianyuan.beans.MyBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;
import java.util.Map;

//个人中心--》设置或者点击头像
public class MyPresenter extends BasePresenter<EntityView<MyBean>> {
    public void getUserInfo(View rootView) {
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

    /**
     * Of the MyBean passed to the view, only identityAuthenticationBean is set here. A view that
     * handles both methods receives a bean whose other fields are left as the MyBean constructor
     * sets them.
     */
    public void getuserRealnameAuthenInfo(View rootView) {
        //我的--》身份认证审核
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        String json = StringUtil.toJson(params);
        String jsonString = AESOperator.getJsonString(json);
        Map<String, Object> map = new HashMap<>();

        map.put("jsonString", jsonString);
        HttpUtils.getuserRealnameAuthenInfo(new SubscriberRes<IdentityAuthenticationBean>(rootView) {
            @Override
            public void onSuccess(IdentityAuthenticationBean result) {
                MyBean mybean=new MyBean();
                mybean.identityAuthenticationBean = result;
                view.model(mybean);
            }

            @Override
            public void completeDialog() {
                // Defers entirely to the SubscriberRes default, since no dialog was opened for
                // this request.
                super.completeDialog();

            }
        }, map);
    }
}
