/*
 * Full order view: amounts, recipient, status and OrderDetail lines, plus instalment progress
 * fields. Totals such as order_actual are doubles, while currentPayAmount, havePayAmount,
 * unPayAmount and fenqi_num are strings, so they must be parsed before any arithmetic.
 */
package com.ixvafen.yutianyuan.beans;

import java.util.ArrayList;

public class OrderInfoBean {

    public double deliver_free;
    public int goods_account;
    public double order_actual;
    public int order_id;
    public String order_number;
    public String order_remark;
    public int order_status;
    public String pay_type;
    public String receive_address;
    public String receive_phone;
    public String receive_user;
    public String create_time;//创建时间
    public String currentPayAmount;
    public ArrayList<OrderDetail>  detailList;//订单商品
    public String fenqi_num;

    public String havePayAmount;//已还款
    public String unPayAmount;//未还款
    public String signUrl;//签约Url


}
