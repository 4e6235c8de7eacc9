package com.ixvafen.yutianyuan.beans;

/**
 * 自提站Bean
 */
public class PickUpStationBean {

    // 自提点地址
    public String pick_address;
    // 自提点名称
    public String shop_name;
}
