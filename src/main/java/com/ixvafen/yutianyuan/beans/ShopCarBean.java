/*
 * One cart row: goods fields plus two client-side flags, with isSelector starting at 0 and isEdit
 * at false.
 */
package com.ixvafen.yutianyuan.beans;

/**
 * 购物车
 */
public class ShopCarBean {
    public int isSelector = 0;//是否选择该条
    public boolean isEdit = false;

    public double goods_amount;
    public int goods_id;
    public String goods_img;
    public int goods_num;
    public String goods_spec;
    public String goods_title;
    public int shopcar_id;
}
