/*
 * Pays a set of fenqi orders belonging to one order through one of two payment requests. The user
 * id, pay_mode, order_id and the fenqi_order_ids string go into one map, become JSON passed
 * through AESOperator.getJsonString, and are sent as jsonString. The pay_mode value picks the
 * request: 0 gets a WeixinPay for successWeixin, and any other value gets a string for
 * successAliPay.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.WeixinPay;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.PayView;

import java.util.HashMap;
import java.util.Map;

public class PayFenQiPresenter extends BasePresenter<PayView> {
    //支付(付款单独支付)
    public void repaymentOrder(View rootView, int pay_mode, int order_id, String fenqi_order_ids) {
        // Here the field map is named map and the request wrapper params, the reverse of the
        // naming in the other presenters.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("pay_mode", pay_mode);
        map.put("order_id", order_id);
        map.put("fenqi_order_ids", fenqi_order_ids);
        String json = StringUtil.toJson(map);
        String jsonString = AESOperator.getJsonString(json);
        Map<String, Object> params = new HashMap<>();

        params.put("jsonString", jsonString);
        view.showDialog();
        // Only 0 is tested, so every nonzero pay_mode, including unexpected ones, takes the
        // repaymentOrderZFB branch.
        if (pay_mode == 0) {
            HttpUtils.repaymentOrder(new SubscriberRes<WeixinPay>(rootView) {
                @Override
                public void onSuccess(WeixinPay weixinPay) {
                    view.dismissDialog();
                    view.successWeixin(weixinPay);
                }

                @Override
                public void completeDialog() {
                    super.completeDialog();
                    view.dismissDialog();
                }
            }, params);
        } else {
            HttpUtils.repaymentOrderZFB(new SubscriberRes<String>(rootView) {
                @Override
                public void onSuccess(String payInfo) {
                    view.dismissDialog();
                    view.successAliPay(payInfo);
                }

                @Override
                public void completeDialog() {
                    super.completeDialog();
                    view.dismissDialog();
                }
            }, params);
        }
    }
}
