/*
 * Starts payment for an existing order, either through an external pay request or from the balance
 * with a password. Both methods send user_id, order_id, pay_mode, trans_amount and pay_type 1,
 * serialized to JSON, passed through AESOperator.getJsonString and sent as jsonString; userYuEPay
 * adds pay_password. Each opens a loading dialog and closes it on success before passing the reply
 * to a PayView callback.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.activity.PayActivity;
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

public class PayPresenter extends BasePresenter<PayView> {
    //支付（订单）
    public void userPay(View rootView, int pay_mode, int order_id, double trans_amount) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        params.put("order_id", order_id);
        params.put("pay_mode", pay_mode);
        params.put("trans_amount", trans_amount);
        params.put("pay_type", 1);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();

        map.put("jsonString", jsonString);
        view.showDialog();
        // pay_mode 0 uses userWeiXinPay and yields a WeixinPay. Every other value uses userPay and
        // treats the string reply as input for successAliPay.
        if (pay_mode == 0) {
            HttpUtils.userWeiXinPay(new SubscriberRes<WeixinPay>(rootView) {
                @Override
                public void onSuccess(WeixinPay weixinPay) {
                    view.dismissDialog();
                    view.successWeixin(weixinPay);
                }
            }, map);
        } else {
            HttpUtils.userPay(new SubscriberRes<String>(rootView) {
                @Override
                public void onSuccess(String s) {
                    view.dismissDialog();
                    view.successAliPay(s);
                }
            }, map);
        }
    }

    //支付余E转
    public void userYuEPay(View rootView, int pay_mode, int order_id, double trans_amount, String pay_password) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        params.put("order_id", order_id);
        params.put("pay_mode", pay_mode);
        params.put("trans_amount", trans_amount);
        params.put("pay_type", 1);
        params.put("pay_password", pay_password);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        // Uses the same userPay request as the nonzero pay_mode branch of userPay, but the reply
        // goes to successYuEPay instead of successAliPay.
        HttpUtils.userPay(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String s) {
                view.dismissDialog();
                view.successYuEPay(s);
            }

            @Override
            public void completeDialog() {
                // Closes the password dialog that PayActivity keeps in a static field, so the
                // entry dialog goes away along with the loading dialog when this hook runs.
                PayActivity.payPasswordDialog.dismiss();
                view.dismissDialog();
            }
        }, map);
    }
}
