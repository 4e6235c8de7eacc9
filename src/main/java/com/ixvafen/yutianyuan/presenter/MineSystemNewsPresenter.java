/*
 * Loads one page of the user's system messages. getList, the ListPresenter entry point, sends the
 * user id, page number and page size in the usual jsonString form, and shows the progress dialog.
 * On success it hides the dialog and passes the page to the view's addNews together with its item
 * count.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.SystemNewsBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ListPresenter is resolved from this same package, since it is not imported.
 */
public class MineSystemNewsPresenter extends ListPresenter<ArrayView<SystemNewsBean>> {
    @Override
    public void getList(View view, int page, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        // page and pageSize are sent under the keys page and rows; for example, getList(v, 2, 10)
        // sends page 2 and rows 10.
        map.put("page", page);
        map.put("rows", pageSize);
        String json = StringUtil.toJson(map);
        json = AESOperator.getJsonString(json);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("jsonString", json);
        // dismissDialog is called only from onSuccess.
        this.view.showDialog();
        HttpUtils.getSystemNews(new SubscriberRes<ArrayList<SystemNewsBean>>(view) {
            @Override
            public void onSuccess(ArrayList<SystemNewsBean> data) {
                MineSystemNewsPresenter.this.view.dismissDialog();
                // addNews also receives how many items this page holds; data.size() needs data to
                // be non-null.
                MineSystemNewsPresenter.this.view.addNews(data, data.size());
            }
        }, map1);

    }
}
