/*
 * Repayment summary with amounts as strings and a list of PayPlan instalment entries.
 */
package com.ixvafen.yutianyuan.beans;

import java.util.ArrayList;

public class MineRepaymentBean {

    // 已还金额
    public String repay_total;
    // 总欠款
    public String total;
    public String all_fenqi_no;
    public ArrayList<PayPlan> payPlan;

    /**
     * Non-static inner class, so each PayPlan belongs to an enclosing MineRepaymentBean instance.
     */
    public class PayPlan {

        //当前期数
        public String fenqi_no;
        public String order_id;
        //总期数
        public String all_fenqi_no;

        //当期期还款金额
        public String fenqi_order_money;
        //分期订单ID
        public String fenqi_order_id;
        //分期订单时间
        public String fenqi_order_time;
    }
}
