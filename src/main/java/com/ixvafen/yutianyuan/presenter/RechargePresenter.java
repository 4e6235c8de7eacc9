/*
 * Drives the recharge screen: it loads the list of refill cards to pick from and then starts a
 * recharge payment. Both requests serialize their parameters to JSON, pass that through
 * AESOperator.getJsonString and send the result as jsonString. userPay sends pay_type 0,
 * refill_card_id and trans_amount as a String. It routes the reply by pay_mode to one of three
 * RechargeView callbacks.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.RechargeBean;
import com.ixvafen.yutianyuan.beans.WeixinPay;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.RechargeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//充值
public class RechargePresenter extends BasePresenter<RechargeView<RechargeBean>> {
    public void getRefillCardDeclareList(View rootView) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        String json = StringUtil.toJson(params);
        String jsonString = AESOperator.getJsonString(json);
        HashMap<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        view.showDialog();
        // No completeDialog override is given, so only onSuccess closes the dialog opened just
        // before this call; any other outcome relies on the SubscriberRes default.
        HttpUtils.getRefillCardDeclareList(new SubscriberRes<ArrayList<RechargeBean>>(rootView) {
                                               @Override
                                               public void onSuccess(ArrayList<RechargeBean> rechargeBean) {
                                                   // success is called only for a non-null, non-empty
                                                   // list; an empty or null list leaves the tiers unfilled.
                                                   view.dismissDialog();
                                                   if (rechargeBean != null && rechargeBean.size() > 0) {
                                                       view.success(rechargeBean, rechargeBean.size());
                                                   }

                                               }
                                           }
                , map);
    }

    //支付（充值）
    public void userPay(View rootView, String trans_amount, int pay_mode, int refill_card_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        // This pay_type 0 differs from the 1 that PayPresenter sends for order payment, and
        // trans_amount is put into the map as a String here, not a double.
        params.put("pay_type", 0);
        params.put("pay_mode", pay_mode);
        params.put("trans_amount", trans_amount);
        params.put("refill_card_id", refill_card_id);
        String json = StringUtil.toJson(params);
        String jsonString = AESOperator.getJsonString(json);
        Map<String, Object> map = new HashMap<>();

        map.put("jsonString", jsonString);
        view.showDialog();
        // pay_mode 0 requests a WeixinPay. pay_mode 1 and every other value both call userPay with
        // the same map and differ only in the callback: 1 goes to successPay, anything else to
        // successDaoDian. For example, pay_mode 2 ends in successDaoDian.
        if (pay_mode == 0) {
            HttpUtils.userWeiXinPay(new SubscriberRes<WeixinPay>(rootView) {
                @Override
                public void onSuccess(WeixinPay pay) {
                    view.dismissDialog();
                    view.successWeixin(pay);
                }
            },
                    map);
        } else if (pay_mode == 1) {
            HttpUtils.userPay(new SubscriberRes<String>(rootView) {
                @Override
                public void onSuccess(String result) {
                    view.dismissDialog();
                    view.successPay(result);
                }
            }, map);
        } else {
            HttpUtils.userPay(new SubscriberRes<String>(rootView) {
                @Override
                public void onSuccess(String result) {
                    view.dismissDialog();
                    view.successDaoDian(result);
                }
            }, map);
        }
    }
}
