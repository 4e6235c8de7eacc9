/*
 * Serializable goods line; amount and price are strings, while id and quantity are ints.
 */
package com.ixvafen.yutianyuan.beans;

import java.io.Serializable;

public class GoodsDetail implements Serializable {

    public String goods_amount;
    public int goods_id;
    public String goods_img;
    public int goods_num;
    public String goods_price;
    public String goods_spec;
    public String goods_title;
}
