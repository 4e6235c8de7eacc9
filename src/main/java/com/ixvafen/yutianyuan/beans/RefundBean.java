/*
 * One order line's refund view: detail id, status, refund number and goods details with price and
 * amount.
 */
package com.ixvafen.yutianyuan.beans;

public class RefundBean {
    public int order_detail_id;
    public int refund_status;
    public String refund_num;
    public String goods_img;
    public String goods_title;
    public int goods_num;
    public double goods_price;
    public String goods_spec;
    public double goods_amount;

}
