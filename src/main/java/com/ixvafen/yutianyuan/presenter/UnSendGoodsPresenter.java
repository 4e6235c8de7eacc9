/*
 * Fetches one page of the current user's orders with order_status 1 and appends it to an ArrayView
 * of ObligationBean. The request body is a single jsonString field, built by passing the JSON of
 * user_id, order_status, page and rows through AESOperator. A dialog is shown before the call.
 * Both callbacks close it together with the list progress.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.ObligationBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UnSendGoodsPresenter extends ListPresenter<ArrayView<ObligationBean>> {
    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        // The status value is the only field that differs from the other order-list presenters'
        // getList.
        map.put("order_status",1);
        map.put("page", page);
        map.put("rows", rows);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(map));
        Map<String, Object> params = new HashMap<>();
        params.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getOrderInfoList(new SubscriberRes<ArrayList<ObligationBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ObligationBean> result) {
                view.dismissDialog();
                view.hideProgress();
                // The size passed is this page's count, for example 0 when the server returns an
                // empty list.
                view.addNews(result,result.size());
            }

            @Override
            public void completeDialog() {
                // Reached when the subscriber finishes without calling onSuccess, so the dialog
                // and progress are still closed.
                view.dismissDialog();
                view.hideProgress();
            }
        }, params);
    }
}
