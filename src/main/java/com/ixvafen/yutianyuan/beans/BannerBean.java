/*
 * Plain holder for one banner: its numeric id and image path.
 */
package com.ixvafen.yutianyuan.beans;

/**
 * Banner图
 */
public class BannerBean {

    public int Id;
    public String ImagePath;

}
