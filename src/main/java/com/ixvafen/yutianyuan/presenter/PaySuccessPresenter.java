/*
 * Fetches order details after a payment and passes the OrderInfoBean to the view. It issues the
 * same HttpUtils.getOrderInfo request as OrderInfoPresenter, but takes order_id as a String, so
 * the value placed in the map is a String rather than an int.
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

public class PaySuccessPresenter extends BasePresenter<EntityView<OrderInfoBean>> {
    //支付成功返回订单信息
    public void getOrderInfo(View rootView, String order_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        // The map is serialized with StringUtil.toJson and passed through
        // AESOperator.getJsonString, and the result becomes the one jsonString request field.
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        HashMap<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getOrderInfo(new SubscriberRes<OrderInfoBean>(rootView) {
                                    @Override
                                    public void onSuccess(OrderInfoBean orderInfo) {
                                        view.dismissDialog();
                                        view.model(orderInfo);
                                    }

                                    // Calls the SubscriberRes default and then closes the loading
                                    // dialog, matching the close already done in onSuccess.
                                    @Override
                                    public void completeDialog() {
                                        super.completeDialog();
                                        view.dismissDialog();
                                    }
                                }
                , map);
    }
}
