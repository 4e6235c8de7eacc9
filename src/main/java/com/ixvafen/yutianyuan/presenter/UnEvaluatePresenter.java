/*
 * Loads one page of the current user's orders whose order_status is 3 and passes them to an
 * ArrayView of ObligationBean. getList puts the query fields into a map and turns its JSON into
 * one jsonString parameter through AESOperator. It then shows a dialog and posts the request. The
 * callback either appends the page or closes the loading indicators.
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

public class UnEvaluatePresenter extends ListPresenter<ArrayView<ObligationBean>> {
    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("order_status", 3);
        map.put("page", page);
        map.put("rows", rows);
        // The plain fields are not sent themselves. Only the string AESOperator makes from their
        // JSON goes out, under the single key jsonString.
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(map));
        Map<String, Object> params = new HashMap<>();
        params.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getOrderInfoList(new SubscriberRes<ArrayList<ObligationBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ObligationBean> result) {
                view.dismissDialog();
                view.hideProgress();
                // The page's own size goes along with the list, so an empty page reports 0 rather
                // than a running total.
                view.addNews(result, result.size());
            }

            @Override
            public void completeDialog() {
                // Closes the same two indicators as onSuccess, on the path where the subscriber
                // calls completeDialog instead of delivering a result.
                view.dismissDialog();
                view.hideProgress();
            }
        }, params);
    }
}
