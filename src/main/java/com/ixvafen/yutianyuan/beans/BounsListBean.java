package com.ixvafen.yutianyuan.beans;

/**
 * is_income is an int flag, while bonus_money is a double amount.
 */
public class BounsListBean {

    public int is_income;
    public String create_time;//时间
    public String get_type;//渠道类型：推荐注册赠送、直接推荐、间接推荐 等等
    public String bonus_remark;//备注
    public double bonus_money;//金额
}
