/*
 * Lists the user's orders filtered by a completion status for a paged list view. Each getList call
 * sends the logged-in user id, the status set through setComplete_status, and the page and rows,
 * all wrapped as the "jsonString" form field. It then appends the returned page to the view.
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

public class MineCompletionStatusPresenter extends ListPresenter<ArrayView<MineAuditStatusBean>> {

    /**
     * Null until setComplete_status is called. Whatever value it holds is sent as is, so set it
     * before the first getList.
     */
    private String complete_status;

    public void setComplete_status(String complete_status) {
        this.complete_status = complete_status;
    }

    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("user_id", BaseApp.getModel().getUser_id());
        map1.put("complete_status", complete_status);
        map1.put("page", page);
        map1.put("rows", rows);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(map1));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getCompleteOrderInfoList(new SubscriberRes<ArrayList<MineAuditStatusBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<MineAuditStatusBean> result) {
                view.dismissDialog();
                view.hideProgress();
                view.addNews(result, result.size());
            }

            // Clears both the dialog and the progress indicator, matching onSuccess, so neither
            // stays visible after this callback.
            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, map);
    }
}
