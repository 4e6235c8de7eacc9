/*
 * Fetches one page of the user's transaction details for a list screen. getList sends user_id,
 * page and rows as the encoded jsonString body to getTransDetailList. It appends the returned rows
 * to the view, and it stops the dialog and the progress indicator on both the success path and the
 * completion path.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.ConsumeDetailBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConsumeDetailPresenter extends ListPresenter<ArrayView<ConsumeDetailBean>> {


    @Override
    public void getList(View v, int page, int rows) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id",BaseApp.getModel().getUser_id());
        map.put("page",page);
        map.put("rows",rows);
        String json = StringUtil.toJson(map);
      String jsonString = AESOperator.getJsonString(json);
        Map<String,Object> maps = new HashMap<>();
        maps.put("jsonString",jsonString);
        view.showDialog();
        HttpUtils.getTransDetailList(new SubscriberRes<ArrayList<ConsumeDetailBean>>(v) {
            @Override
            public void onSuccess(ArrayList< ConsumeDetailBean> result) {
                view.dismissDialog();
                view.hideProgress();
                // A null or empty page skips addNews entirely, so the view gets no call rather
                // than a count of 0; the dialog and progress are still stopped before this check.
                if(result!=null && result.size() > 0) {
                    view.addNews(result,result.size());
                }
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        },maps);
    }
}
