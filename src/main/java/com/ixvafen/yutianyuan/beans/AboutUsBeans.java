/*
 * Plain holder for an about-us description and a logo string.
 */
package com.ixvafen.yutianyuan.beans;

public class AboutUsBeans {
    public String us_describe;
    public String us_logo;
}
