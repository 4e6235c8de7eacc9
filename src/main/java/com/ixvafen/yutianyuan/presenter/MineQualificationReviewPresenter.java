/*
 * Loads the user's saved qualification application for the first review screen. It sends only the
 * user id, serialised, passed through AESOperator.getJsonString and sent as jsonString. The
 * MineQualificationReviewBean from the server goes to the view's model method without a wrapper,
 * because the view is typed to that bean.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.MineQualificationReviewBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class MineQualificationReviewPresenter extends BasePresenter<EntityView<MineQualificationReviewBean>> {


    //    获取用户资质认证信息
    public void getuserZizhiAuthenInfo(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        // Uses the same JSON-then-getJsonString wrapping as every non-upload request in these
        // presenters.
        String json = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", json);
        HttpUtils.getuserZizhiAuthenInfo(new SubscriberRes<MineQualificationReviewBean>(view) {
            @Override
            public void onSuccess(MineQualificationReviewBean dataBean) {
                // The bean is forwarded as received, with no null check here.
                MineQualificationReviewPresenter.this.view.model(dataBean);
            }
            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, params);
    }

}
