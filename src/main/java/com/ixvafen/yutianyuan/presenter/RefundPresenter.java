/*
 * Fetches one page of the current user's refund orders and appends it to an ArrayView list.
 * getList puts user_id, page and rows into a map, converts it to JSON, passes that through
 * AESOperator.getJsonString and sends the result as the single "jsonString" parameter. The dialog
 * opened before the request is closed again in both SubscriberRes overrides.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.RefundBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class RefundPresenter extends ListPresenter<ArrayView<RefundBean>> {
    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("page", page);
        map.put("rows", rows);
        String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", requestJson);
        view.showDialog();
        HttpUtils.getRefundOrderList(new SubscriberRes<ArrayList<RefundBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<RefundBean> data) {
                view.dismissDialog();
                view.hideProgress();
                // The whole page goes to addNews with its size, so a reply of 10 refunds becomes
                // addNews(data, 10).
                view.addNews(data, data.size());
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, params);
    }
}
