/*
 * Holds a goods id, quantity, spec, flg and the current price as text.
 */
package com.ixvafen.yutianyuan.beans;

public class BridgeBean {
    public int goods_id;
    public int goods_num;
    public String goods_spec;
    public int flg;
    public String goods_current_price;


}
