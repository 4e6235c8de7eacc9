/*
 * Pages through the current user's orders and changes an order's status. getList sends user_id,
 * page and rows with order_status fixed at -1, then hides the dialog and the list progress before
 * appending the page to the view. updateOrderStatus posts an order_id with its new status and, on
 * success, reloads from page 1.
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

public class AllOrderPresenter extends ListPresenter<ArrayView<ObligationBean>> {

    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        // -1 is the same in every request from this presenter; the caller does not supply this
        // status value.
        params.put("order_status", -1);
        params.put("page", page);
        params.put("rows", rows);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getOrderInfoList(new SubscriberRes<ArrayList<ObligationBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ObligationBean> result) {
                view.dismissDialog();
                view.hideProgress();
                // The view receives the page and its item count; an empty page gives a count of 0.
                view.addNews(result, result.size());
            }

            // The completeDialog path clears both the dialog and the list's progress indicator,
            // just as onSuccess does.
            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, map);
    }

    //修改订单状态
    public void updateOrderStatus(View rootView, int order_id, int order_status) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("order_status", order_status);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.updateOrderStatus(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String result) {
                // The reload asks for page 1 with 20 rows, so after a status change the view is
                // refilled from the first page.
                view.dismissDialog();
                //刷新数据
                getList(rootView, 1, 20);
            }
        }, map);
    }


}
