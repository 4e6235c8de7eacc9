/*
 * Wraps a single data string and nothing else.
 */
package com.ixvafen.yutianyuan.beans;

public class UserInfoBean {

    public String data;

}
