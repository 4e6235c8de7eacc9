/*
 * Loads the details of one order by its numeric id and passes the OrderInfoBean to the view. The
 * id is put into a map, converted to JSON, passed through AESOperator.getJsonString and sent as
 * jsonString.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.OrderInfoBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;
import java.util.Map;

//待付款--》订单信息明细（订单页）
public class OrderInfoPresenter extends BasePresenter<EntityView<OrderInfoBean>> {
    public void getOrderInfo(View rootView, int order_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        HashMap<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getOrderInfo(new SubscriberRes<OrderInfoBean>(rootView) {
            @Override
            public void onSuccess(OrderInfoBean result) {
                view.dismissDialog();
                view.model(result);
            }

            // Runs the SubscriberRes default first and then closes the loading dialog, which
            // onSuccess also closes.
            @Override
            public void completeDialog() {
                super.completeDialog();
                view.dismissDialog();
            }
        }, map);
    }
}
