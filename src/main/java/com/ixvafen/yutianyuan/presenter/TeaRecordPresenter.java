/*
 * Pages the current user's tea records into an ArrayView. getList sends user_id, page and rows as
 * JSON passed through AESOperator.getJsonString under the "jsonString" key. Both callback
 * overrides close the dialog and the progress indicator that were started for the request.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.TeaRecordBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeaRecordPresenter extends ListPresenter<ArrayView<TeaRecordBean>> {
    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("page", page);
        map.put("rows", rows);
        String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
        Map<String, Object> params = new HashMap<>();
        params.put("jsonString", requestJson);
        this.view.showDialog();
        HttpUtils.getTeaRecordList(new SubscriberRes<ArrayList<TeaRecordBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<TeaRecordBean> data) {
                TeaRecordPresenter.this.view.dismissDialog();
                TeaRecordPresenter.this.view.hideProgress();
                // Each page is appended with its own size, so a final page of 3 records gives
                // addNews(data, 3).
                TeaRecordPresenter.this.view.addNews(data, data.size());
            }

            @Override
            public void completeDialog() {
                // This override of SubscriberRes's completeDialog hook closes both indicators, so
                // the screen does not keep them on that path.
                TeaRecordPresenter.this.view.dismissDialog();
                TeaRecordPresenter.this.view.hideProgress();
            }
        }, params);
    }
}
