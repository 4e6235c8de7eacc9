/*
 * Fetches one page of the user's bonus records for a list screen. getList is the ListPresenter
 * hook: it wraps user_id, page and rows into the encoded jsonString body. It appends the returned
 * ArrayList to the view with addNews, then stops both the dialog and the list's progress
 * indicator.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.BounsRecordBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BounsRecordPresenter extends ListPresenter<ArrayView<BounsRecordBean>> {
    @Override
    public void getList(View v, int page, int rows) {
        Map<String,Object> map = new HashMap<>();
        map.put("user_id",BaseApp.getModel().getUser_id());
        map.put("page",page);
        map.put("rows",rows);

        String json = StringUtil.toJson(map);
        String jsonString = AESOperator.getJsonString(json);
        Map<String,Object> map1 = new HashMap<>();
        map1.put("jsonString",jsonString);

        view.showDialog();
        HttpUtils.getUserGetList(new SubscriberRes<ArrayList<BounsRecordBean>>(v) {
            @Override
            public void onSuccess(ArrayList<BounsRecordBean> result) {
                view.dismissDialog();
                view.hideProgress();
                // result.size() is read without a null check, so this path relies on a non-null
                // list; an empty list passes a count of 0 to addNews.
                view.addNews(result,result.size());
            }


            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        },map1);
    }
}
