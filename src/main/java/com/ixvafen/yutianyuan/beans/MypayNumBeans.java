/*
 * Holds a single url string and nothing else.
 */
package com.ixvafen.yutianyuan.beans;

public class MypayNumBeans {
    public String url;
}
