/*
 * Generic response holder: three lists of one element type M, plus the inherited error.
 */
package com.ixvafen.yutianyuan.beans;

import java.util.ArrayList;

/**
 * 数组
 */
public class ArrayBean<M> extends ErrorBean {
    public ArrayList<M> activityList;//活动
    public ArrayList<M> goodsOneClassList;//一级分类
    public ArrayList<M> tuijianGoodsList;//推荐商品

}
