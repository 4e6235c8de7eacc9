package com.ixvafen.yutianyuan.view;

import com.ixvafen.yutianyuan.beans.WeixinPay;

import java.util.List;

/**
 * Recharge screen: the card tiers, then the payment answers per pay mode.
 */
public interface RechargeView<T> {

    void showDialog();

    void dismissDialog();

    void success(List<T> list, int count);

    void successPay(String orderInfo);

    void successWeixin(WeixinPay weixinPay);

    void successDaoDian(String data);
}
