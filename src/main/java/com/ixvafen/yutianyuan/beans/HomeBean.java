package com.ixvafen.yutianyuan.beans;

/**
 * One shape covers activity, class and goods rows. Fields a row doesn't carry stay null or 0.
 */
public class HomeBean {
    public String activity_context;//活动内容
    public String activity_desc;//描述
    public String activity_id;
    public String activity_name;//活动名称
    public String create_time;
    public int goods_class_id;
    public String goods_class_name;//分类名称
    public String goods_id;//商品ID
    public String goods_img;//商品图片
    public String goods_promo_price;//商品价格
    public String goods_title;//商品名
    public String img_url;//图片
    public String remark;//备注描述
    public int state;

}
