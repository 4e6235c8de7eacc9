/*
 * Loads the refund information for one order detail line and passes the RefundInfoBean to the
 * view. The order_detail_id goes into a map, is serialized to JSON, passed through
 * AESOperator.getJsonString and sent as jsonString. The lookup key is the detail id, not an order
 * id.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.RefundInfoBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.HashMap;
import java.util.Map;

//待发货（申请退货）进入退货信息
public class RefundInfoPresenter extends BasePresenter<EntityView<RefundInfoBean>> {
    public void getRefundOrder(View rootView, int order_detail_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_detail_id", order_detail_id);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        HashMap<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        HttpUtils.getRefundOrder(new SubscriberRes<RefundInfoBean>(rootView) {
                                     @Override
                                     public void onSuccess(RefundInfoBean refundInfoBean) {
                                         view.dismissDialog();
                                         view.model(refundInfoBean);
                                     }
                                     // Closes the loading dialog without calling the SubscriberRes
                                     // default, unlike OrderInfoPresenter, which calls super
                                     // first.
                                     @Override
                                     public void completeDialog() {
                                         view.dismissDialog();
                                     }
                                 }
                , map);
    }
}
