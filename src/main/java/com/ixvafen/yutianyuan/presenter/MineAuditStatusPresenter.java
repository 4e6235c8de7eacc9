/*
 * Lists the user's orders filtered by an audit status and lets the user change an order's status,
 * after which the list reloads. getList sends the user id, the status set through setAuth_status,
 * page and rows, and appends each returned page. confirmOrder posts the new status and then
 * requests page 1 again with 20 rows.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.MineAuditStatusBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MineAuditStatusPresenter extends ListPresenter<ArrayView<MineAuditStatusBean>> {

    private String auth_status;


    public void setAuth_status(String auth_status) {
        this.auth_status = auth_status;
    }

    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("user_id", BaseApp.getModel().getUser_id());
        map1.put("auth_status", auth_status);
        map1.put("page", page);
        map1.put("rows", rows);

        String jsonString = AESOperator.getJsonString(StringUtil.toJson(map1));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getAuthenOrderInfoList(new SubscriberRes<ArrayList<MineAuditStatusBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<MineAuditStatusBean> result) {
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

    /**
     * The parameter named view shadows the presenter's view field. The presenter's view is
     * therefore reached as this.view here, and as MineAuditStatusPresenter.this.view inside the
     * callback.
     */
    public void confirmOrder(View view, String id, int orderStatus) {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("order_id", id);
        map1.put("order_status", orderStatus);

        String jsonString = AESOperator.getJsonString(StringUtil.toJson(map1));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        this.view.showDialog();
        HttpUtils.updateOrderStatus(new SubscriberRes<String>(view) {
            @Override
            public void onSuccess(String result) {
                MineAuditStatusPresenter.this.view.dismissDialog();
                // Reloads from page 1 with a fixed 20 rows rather than the caller's page size, so
                // the refreshed list starts over from the first page.
                getList(rootView, 1, 20);
            }
        }, map);
    }
}
