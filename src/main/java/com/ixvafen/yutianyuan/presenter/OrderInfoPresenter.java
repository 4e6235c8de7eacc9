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
    /**
     * Fetches one order by its int id and passes it to view.model.
     */
    public void getOrderInfo(View rootView, int order_id) {
        Map<String, Object> goodsDetailMap = new HashMap<>();
        goodsDetailMap.put("order_id", order_id);
        String goodsDetail = StringUtil.toJson(goodsDetailMap);
        String goodsDetailjson = AESOperator.getJsonString(goodsDetail);
        HashMap<String, Object> map = new HashMap<>();
        map.put("jsonString", goodsDetailjson);
        view.showDialog();
        HttpUtils.getOrderInfo(new SubscriberRes<OrderInfoBean>(rootView) {
            @Override
            public void onSuccess(OrderInfoBean s) {
                view.dismissDialog();
                view.model(s);
            }

            @Override
            public void completeDialog() {
                // The SubscriberRes default runs first, then the dialog shown above is dismissed.
                super.completeDialog();
                view.dismissDialog();
            }
        }, map);
    }
}
