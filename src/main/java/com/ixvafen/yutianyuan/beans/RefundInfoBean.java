/*
 * Refund request details: reasons, image, number, remark, status and time, together with the goods
 * line they belong to, with prices held as doubles.
 */
package com.ixvafen.yutianyuan.beans;

public class RefundInfoBean {

    public String refund_fail_reason;
    public String refund_img;
    public String refund_num;
    public String refund_reason;
    public String refund_remark;
    public int refund_status;

    public String refund_time;
    public double goods_amount;
    public String goods_img;
    public int order_detail_id;
    public String goods_title;
    public double goods_price;
    public String goods_spec;

}
