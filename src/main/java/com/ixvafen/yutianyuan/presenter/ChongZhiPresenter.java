/*
 * Starts a top-up payment for the logged-in user. userPay packs user_id, pay_mode, trans_amount
 * and pay_type into the encoded jsonString body. It then picks both the endpoint and the view
 * callback from pay_mode.
 */
package com.ixvafen.yutianyuan.presenter;

import android.view.View;

import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.beans.ChongZhiBean;
import com.ixvafen.yutianyuan.beans.WeixinPay;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.RechargeView;

import java.util.HashMap;
import java.util.Map;

public class ChongZhiPresenter extends BasePresenter<RechargeView<ChongZhiBean>> {

    /**
     * pay_mode is final because the anonymous subscriber reads it again inside onSuccess to choose
     * the view callback; trans_amount goes into the map as a double.
     */
    public void userPay(View v,final int pay_mode,double trans_amount){
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApp.getModel().getUser_id());
        map.put("pay_mode",pay_mode);/*0	微信支付*/
        map.put("trans_amount",trans_amount);
        // pay_type is 0 for every mode.
        map.put("pay_type",0);
        String json = StringUtil.toJson(map);
        String jsonString = AESOperator.getJsonString(json);
        Map<String,Object> maps =new HashMap<>();
        maps.put("jsonString",jsonString);

        view.showDialog();
        // Both branches send the same body. Mode 0 uses the WeChat endpoint and hands a WeixinPay
        // to successWeixin. Any other mode uses userPay and hands a plain String to successPay
        // (mode 1, Alipay) or to successDaoDian (in store).
        if(pay_mode == 0){
            HttpUtils.userWeiXinPay(new SubscriberRes<WeixinPay>(v){
                @Override
                public void onSuccess(WeixinPay bean) {
                    view.dismissDialog();
                    view.successWeixin(bean);

                }
            },maps);
        }else {
            HttpUtils.userPay(new SubscriberRes<String>(v){
                @Override
                public void onSuccess(String bean) {
                    view.dismissDialog();
                    // Only mode 1 reaches successPay; mode 2 and above, and any negative mode,
                    // fall through to successDaoDian.
                    if (pay_mode == 1) {
                        view.successPay(bean);
                    } else {
                        view.successDaoDian(bean);
                    }
                }
            },maps);
        }

    }


}
