/*
 * Lists the user's orders with order_status 2 and lets the screen move a single order to another
 * status. getList follows the same build, wrap and post steps as the sibling list presenters.
 * confirmOrder posts an order_id and a status through updateOrderStatus. On success it calls
 * getList again for page 1, so the shared view is refilled by the same addNews path.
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

public class UnTakeGoodsPresenter extends ListPresenter<ArrayView<ObligationBean>> {
    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        // The status filter 2 is what separates this list from the other order lists built the
        // same way.
        map.put("order_status",2);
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
                // Appends the page and its size, for example 20 rows gives a count of 20.
                view.addNews(result,result.size());
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, params);
    }
    /**
     * Sends the new status for order_id. On success the list starts again from page 1 with 20 rows,
     * so the changed order shows its new state.
     */
    public void confirmOrder(View rootView,int order_id, int order_status) {
        // Unlike getList, no user_id is sent. Only the order id and the target status identify the
        // change.
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("order_status",order_status);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(map));
        Map<String, Object> params = new HashMap<>();
        params.put("jsonString", jsonString);
        view.showDialog();
        // The response is read as a String and not used. Success alone triggers the reload.
        HttpUtils.updateOrderStatus(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String result) {
                view.dismissDialog();
                // reload the first page after the status change
                getList(rootView, 1,20);
            }

        }, params);
    }

}
