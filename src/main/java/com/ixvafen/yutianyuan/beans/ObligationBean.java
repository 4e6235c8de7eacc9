/*
 * Order summary holding delivery fee, counts, actual amount, ids, status and payment type, plus
 * its OrderDetail lines.
 */
package com.ixvafen.yutianyuan.beans;

import java.util.ArrayList;

public class ObligationBean {

    public double deliver_free;
    public String deliver_type;
    public int goods_account;
    public double order_actual;
    public int order_id;
    public String order_number;
    public int order_status;
    public String pay_type;
    public ArrayList<OrderDetail> detailList;
}
