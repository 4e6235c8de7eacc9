/*
 * Submits a feedback text for the logged-in user. addFeedback sends user_id and feedback_content
 * as the encoded jsonString body. On success it only calls view.success; the AddressBean the
 * callback is typed with is ignored.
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

public class FeedBackPresenter extends BasePresenter<StateView<AddressBean>> {
    public void addFeedback(View v,String feedback_content){
        Map<String,Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("feedback_content",feedback_content);
        // feedback_content is sent as given; this method does not reject an empty text.
        String json = StringUtil.toJson(map);
       String jsonString = AESOperator.getJsonString(json);
        Map<String, Object> maps = new HashMap<>();
        maps.put("jsonString",jsonString);
        view.showDialog();
        HttpUtils.addFeedback(new SubscriberRes<AddressBean>(v) {
            @Override
            public void onSuccess(AddressBean o) {
                view.dismissDialog();
                view.success();
            }


        },maps);
    }
}
