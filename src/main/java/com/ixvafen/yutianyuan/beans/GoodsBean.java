/*
 * Goods summary with prices and carriage as doubles, while goods_id is a String here.
 */
package com.ixvafen.yutianyuan.beans;

public class GoodsBean {
  public   double goods_original_orice;//原价
  public   double goods_promo_price;//优惠价
  public   double goods_carriage;//快递费
  public   String goods_img;//商品图片
  public   String goods_title;//商品名称
   public String  goods_id;
}
