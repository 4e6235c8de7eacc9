/*
 * Serializable holder tying a score, text and images to one goods item and its order id.
 */
package com.ixvafen.yutianyuan.beans;

import java.io.Serializable;

public class EvaluateBeans implements Serializable {

    public int score;
    public String content;
    public String commentImgs;//图片
    public String goods_img;//图片
    public String goods_title;//标题
    public String goods_spec;
    public int goods_id;
    public int order_id;
}
