/*
 * One order line with image, quantity, price, spec, title and refund status.
 */
package com.ixvafen.yutianyuan.beans;

public class OrderDetail {

    public int order_detail_id;
    public String goods_img;
    public int goods_num;
    public double goods_price;
    public String goods_spec;
    public String goods_title;
    public int refund_status;
}
