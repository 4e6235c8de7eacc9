/*
 * Loads the current user's bonus records one page at a time. user_id, page and rows are serialized
 * and sent as "jsonString", and each returned page is appended to the view along with its item
 * count.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.BounsListBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BounsListPresenter extends ListPresenter<ArrayView<BounsListBean>> {

    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> params = new HashMap<>();
        // Unlike BounsConsumePresenter, this takes the id from the shared BaseApp model rather
        // than from a setter.
        params.put("user_id", BaseApp.getModel().getUser_id());
        params.put("page", page);
        params.put("rows", rows);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getUserBonusList(new SubscriberRes<ArrayList<BounsListBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<BounsListBean> result) {
                view.dismissDialog();
                view.hideProgress();
                view.addNews(result, result.size());
            }

            // Hides both the dialog and the list progress on this path, as onSuccess does.
            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, map);
    }

}
