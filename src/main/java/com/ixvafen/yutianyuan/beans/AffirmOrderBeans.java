/*
 * Gathers what an order confirmation carries in public fields: delivery, payment, recipient, goods
 * lines, cart id, instalment choices and self-pickup details. It is Serializable, so it can be
 * passed whole, and its goods and instalment elements implement Serializable too.
 */
package com.ixvafen.yutianyuan.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单Bean
 */
public class AffirmOrderBeans implements Serializable {

    public double deliver_free;
    public String deliver_type;
    public int goods_account;
    public double order_actual;
    public String order_remark;
    public String pay_methed;
    public String pay_type;
    public String receive_address;
    public String receive_phone;
    public String receive_user;
    public List<GoodsDetail> goodsList;
    public String shopcar_id;

    public ArrayList<FenQiPlanBean> fenQiPlanBeans;

    public PickUpStationBean pickUpStationBean;


    public String self_pick_address;
    public String self_pick_shop_name;

    public String order_number;
    public String fenqi_type;
    public String fenqi_num;

}
