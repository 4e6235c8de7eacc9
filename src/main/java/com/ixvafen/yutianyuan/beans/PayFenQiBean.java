package com.ixvafen.yutianyuan.beans;

import java.io.Serializable;

/**
 * 分期支付所需传的Bean
 */
public class PayFenQiBean implements Serializable {
    //    order_id	订单ID	int
//    fenQi_money	分期单期金额	Double
//    fenQi_num	缴纳分期期数	int
    public int order_id;
    public String fenQi_money;
    public String fenQi_num;
    /**
     * Several IDs in one string, e.g. "12,15,18".
     */
    public String fenqi_order_ids;// 订单ID组，逗号分开

}
