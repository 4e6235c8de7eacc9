/*
 * Requests the current user's referral code and hands the RecommendNumBeans to the view. The user
 * id from BaseApp.getModel() is serialized to JSON, passed through AESOperator.getJsonString and
 * sent as the single jsonString field. A loading dialog is shown before the request and closed in
 * onSuccess.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.RecommendNumBeans;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;
import java.util.Map;

//个人中心--》获取推荐码
public class RecommendNumPresenter extends BasePresenter<EntityView<RecommendNumBeans>> {
    public void getReferralCode(View rootView) {
        Map<String, Object> params = new HashMap<>();
        // The user id is read when the method runs, so the request always uses whichever user
        // BaseApp.getModel() holds at that moment.
        params.put("user_id", BaseApp.getModel().getUser_id());
        String json = StringUtil.toJson(params);
        String jsonString = AESOperator.getJsonString(json);
        HashMap<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        // A failed request closes the dialog shown above through SubscriberRes.completeDialog.
        HttpUtils.getReferralCode(new SubscriberRes<RecommendNumBeans>(rootView) {
                                      @Override
                                      public void onSuccess(RecommendNumBeans recommendNumBeans) {
                                          view.dismissDialog();
                                          view.model(recommendNumBeans);
                                      }
                                  }
                , map);
    }
}
