/*
 * Fetches the repayment plan for one order. The user id and the order id go into a map, which is
 * serialised, passed through AESOperator.getJsonString and sent as jsonString. A non-null
 * MineRepaymentBean from the server is handed to the view's model method.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.MineRepaymentBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;

public class MineRepaymentPresenter extends BasePresenter<EntityView<MineRepaymentBean>> {


    /**
     * oid is sent unchanged as order_id.
     */
    public void getRepaymentPlan(View view,String oid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("order_id", oid);
        String json = StringUtil.toJson(map);
        json = AESOperator.getJsonString(json);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("jsonString", json);
        HttpUtils.getRepaymentPlan(new SubscriberRes<MineRepaymentBean>(view) {
            @Override
            public void onSuccess(MineRepaymentBean repaymentBean) {
                // A null response is dropped, so model is not called and the screen keeps whatever
                // it showed before.
                if(repaymentBean!=null){

                    MineRepaymentPresenter.this.view.model(repaymentBean);
                }
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, map1);
    }
}
