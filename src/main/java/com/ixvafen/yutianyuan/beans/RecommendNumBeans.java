/*
 * Holds a url plus the user's nickname and head image.
 */
package com.ixvafen.yutianyuan.beans;

public class RecommendNumBeans {

    public String url;
    public String user_nikename;
    public String head_img;
}
