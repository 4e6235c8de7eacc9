/*
 * Loads the current user's saved addresses into an ArrayView list. getList sends only user_id, as
 * JSON passed through AESOperator.getJsonString under "jsonString", shows a dialog, and on success
 * closes it and hands the list to addNews.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.AddressBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectAddressPresenter extends ListPresenter<ArrayView<AddressBean>> {
    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        // page and rows are not put into the request, so every call sends the same body whichever
        // page is asked for.
        map.put("user_id", BaseApp.getModel().getUser_id());
        String requestJson = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", requestJson);
        view.showDialog();
        HttpUtils.getUserAddressList(new SubscriberRes<ArrayList<AddressBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<AddressBean> data) {
                view.dismissDialog();
                view.addNews(data, data.size());
            }
        }, params);
    }
}
