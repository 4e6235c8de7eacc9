/*
 * Lists the user's orders page by page and updates an order's status. getList sends user_id, a
 * fixed order_status of 0, page and rows as JSON passed through AESOperator.getJsonString, and
 * appends each returned page to the view with addNews. updateOrderStatus posts order_id and the
 * new status, and after a successful reply calls getList again for the first page.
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

//我的订单(待付款)
public class ObligationPresenter extends ListPresenter<ArrayView<ObligationBean>> {
    @Override
    public void getList(View rootView, int page, int rows) {
        //我的订单
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        // This status filter is the same on every page, unlike the order_status given to
        // updateOrderStatus, which is whatever the caller supplies.
        params.put("order_status", 0);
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
                view.addNews(result, result.size());
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, map);
    }

    //更新订单状态后重新加载第一页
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
                view.dismissDialog();
                // Reloads page 1 with 20 rows; the rows count is fixed here rather than taken from
                // any earlier getList call. getList opens the loading dialog again right after it
                // was dismissed above.
                getList(rootView, 1, 20);

            }
        }, map);
    }
}
