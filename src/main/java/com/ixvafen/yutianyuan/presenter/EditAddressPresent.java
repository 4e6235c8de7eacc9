/*
 * Updates or deletes one of the user's delivery addresses. Each method encodes its fields as JSON
 * through AESOperator.getJsonString and sends them as jsonString. Both pass the returned
 * AddressBean to view.model, so the view handles both results through the same callback.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.AddressBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class EditAddressPresent extends BasePresenter<EntityView<AddressBean>> {
    /**
     * address_id picks the record to update. receive_user, receive_phone, receive_area and
     * receive_address are sent as given, with no checks here, and no user_id is added to the body.
     */
    public void saveAddress(View v, int address_id, final String receive_user, String receive_phone, String receive_area, String receive_address){
        Map<String, Object> map = new HashMap<>();
        map.put("address_id",address_id);
        map.put("receive_user",receive_user);
        map.put("receive_phone",receive_phone);
        map.put("receive_area",receive_area);
        map.put("receive_address",receive_address);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(map));
        Map<String,Object> maps =new HashMap<>();
        maps.put("jsonString",jsonString);
        view.showDialog();

        HttpUtils.updateUserAddress(new SubscriberRes<AddressBean>(v){
            @Override
            public void onSuccess(AddressBean bean) {
                view.dismissDialog();
                view.model(bean);
            }
        },maps);
    }

    /**
     * Only address_id is sent. Neither method here overrides completeDialog, so in this class the
     * dialog is dismissed only in onSuccess.
     */
    public void deleteUserAddress(View v,int address_id){
        Map<String, Object> map = new HashMap<>();
        map.put("address_id",address_id);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(map));
        Map<String,Object> maps =new HashMap<>();
        maps.put("jsonString",jsonString);
        view.showDialog();

        HttpUtils.deleteUserAddress(new SubscriberRes<AddressBean>(v){
            @Override
            public void onSuccess(AddressBean bean) {
                view.dismissDialog();
                view.model(bean);
            }
        },maps);
    }
}
