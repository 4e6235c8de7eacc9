/*
 * Submits a new delivery address for the current user. The four receiver fields plus user_id are
 * serialized to JSON and passed through AESOperator.getJsonString, then posted as the "jsonString"
 * field. The AddressBean returned by the server is handed to the view.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.AddressBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class AddAddressPresenter extends BasePresenter<EntityView<AddressBean>> {

    public void addUserAddress(View rootView, String receive_user, String receive_phone, String receive_area, String receive_address) {
        Map<String, Object> params = new HashMap<>();
        // user_id is read from the shared BaseApp model when the call is made; the caller does not
        // pass it in.
        params.put("user_id", BaseApp.getModel().getUser_id());
        params.put("receive_user", receive_user);
        params.put("receive_phone", receive_phone);
        params.put("receive_area", receive_area);
        params.put("receive_address", receive_address);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.addUserAddress(new SubscriberRes<AddressBean>(rootView) {
            @Override
            public void onSuccess(AddressBean bean) {
                view.dismissDialog();
                // The view gets the bean the server returned, not the fields that were sent.
                view.model(bean);
            }
        }, map);

    }
}
