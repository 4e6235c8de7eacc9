/*
 * Serializable transaction record. transDetailList nests further BounsConsumeBean records, so one
 * object can carry a tree of records of the same shape.
 */
package com.ixvafen.yutianyuan.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 消费记录
 */
public class BounsConsumeBean implements Serializable {

    public int pay_type;//支付类型（1.充值金额，2.奖励金额）
    public double trans_amount;
    public String trans_des;
    public String update_time;
    public String user_nikename;
    public double consume;
    public String head_img;
    public double recharge;

    public List<BounsConsumeBean> transDetailList;
}
