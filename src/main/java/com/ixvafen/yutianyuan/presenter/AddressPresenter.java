/*
 * Loads and deletes the current user's delivery addresses for a list screen. getList requests the
 * whole list by user_id and passes it to the view with its size. deleteAddress sends one
 * address_id and, on success, calls getList again so the list shows the removal.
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
import java.util.Map;

public class AddressPresenter extends ListPresenter<ArrayView<AddressBean>> {
    @Override
    public void getList(View rootView, int page, int rows) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getUserAddressList(new SubscriberRes<ArrayList<AddressBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<AddressBean> result) {
                view.dismissDialog();
                view.addNews(result, result.size());
            }
        }, map);
    }

    public void deleteAddress(View rootView, int address_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("address_id", address_id);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.deleteUserAddress(new SubscriberRes<AddressBean>(rootView) {
            @Override
            public void onSuccess(AddressBean result) {
                // After a delete succeeds the list is requested again; the page 1 and 20 rows
                // arguments have no effect in this getList.
                view.dismissDialog();
                //刷新数据
                getList(rootView, 1, 20);
            }
        }, map);
    }
}
