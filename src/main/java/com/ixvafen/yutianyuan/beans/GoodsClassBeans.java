/*
 * One goods category with name, image, remark, numeric id and its GoodsList items.
 */
package com.ixvafen.yutianyuan.beans;

import java.util.ArrayList;

public class GoodsClassBeans {

   public String goods_class_name;//分类名称
    public String img_url;//图片
    public String remark;//描述
    public int goods_class_id;
    public ArrayList<GoodsList> goodsList;
}
