/*
 * Fetches tracking for one order and delivers it twice. The trace entries go into the list view,
 * and the whole LogisticsBeans is sent as a local broadcast with action
 * "android.intent.action.LOGISTICSINFO" for any receiver registered in the same app. setOrderId
 * must be called before getList, and page and rows are not sent.
 */
package com.ixvafen.yutianyuan.presenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.ixvafen.yutianyuan.beans.LogisticsBeans;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class LogisticsPresenter extends ListPresenter<ArrayView<LogisticsBeans>> {

    public int order_id;

    public void setOrderId(int order_id) {
        this.order_id = order_id;
    }

    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getLogistics(new SubscriberRes<LogisticsBeans>(rootView) {
            @Override
            public void onSuccess(LogisticsBeans result) {
                view.dismissDialog();
                view.addNews(result.traces, result.traces.size());
                // putExtra with an object requires LogisticsBeans to be Serializable or
                // Parcelable. Because the broadcast goes through LocalBroadcastManager, it stays
                // within this app.
                Intent intent = new Intent("android.intent.action.LOGISTICSINFO");
                intent.putExtra("LogisticsBeans", result);
                LocalBroadcastManager.getInstance(rootView.getContext()).sendBroadcast(intent);
            }
        }, map);
    }

}
