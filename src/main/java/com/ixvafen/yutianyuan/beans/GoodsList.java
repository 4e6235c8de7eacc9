/*
 * Compact goods entry: image, title, int id and promotional price.
 */
package com.ixvafen.yutianyuan.beans;

public class GoodsList {

    public String goods_img;
    public String goods_title;
  public   int goods_id;
   public double goods_promo_price;
}
