/*
 * Holds an order's audit and completion status with its amounts and identifiers, all as strings,
 * plus its detail lines.
 */
package com.ixvafen.yutianyuan.beans;

import java.util.ArrayList;

/**
 * 我的审核状态
 */
public class MineAuditStatusBean {

    public String auth_status;
    public String complete_status;
    public String deliver_free;
    public String goods_account;
    public String order_actual;
    public String order_id;
    public String order_number;
    public String pay_type;
    public String order_status;

    public ArrayList<OrderDetailBean> detailList;

    /**
     * Non-static inner class: creating one outside this class needs an enclosing
     * MineAuditStatusBean instance.
     */
    public class OrderDetailBean {

        public String goods_img;
        public String goods_num;
        public String goods_price;
        public String goods_spec;
        public String goods_title;
        public String order_detail_id;
        public String refund_status;
    }
}
