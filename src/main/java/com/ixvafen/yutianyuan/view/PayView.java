package com.ixvafen.yutianyuan.view;

import com.ixvafen.yutianyuan.beans.WeixinPay;

/**
 * Payment screen: one answer per pay mode.
 */
public interface PayView {

    void showDialog();

    void dismissDialog();

    void successAliPay(String orderInfo);

    void successWeixin(WeixinPay weixinPay);

    void successYuEPay(String data);
}
