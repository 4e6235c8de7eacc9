package com.ixvafen.yutianyuan.beans;

/**
 * These pay_type codes differ from BounsConsumeBean.pay_type, which uses 1 and 2.
 */
public class ConsumeDetailBean {

    //（1.微信 2.支付宝 3.和包）
    public int pay_type;
    //		交易金额
    public double trans_amount;
    //交易描述
    public String trans_des;
    //交易时间
    public String update_time;

}
