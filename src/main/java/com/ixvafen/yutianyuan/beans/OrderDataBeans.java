/*
 * Holds the goods count, actual amount, id and number of one order.
 */
package com.ixvafen.yutianyuan.beans;

/**
 * 创建订单成功后Bean
 */
public class OrderDataBeans {

    public int goods_account;
    public double order_actual;
    public int order_id;
    public String order_number;
}
