/*
 * Base for response holders such as ArrayBean, UserBean and TeaFriendsArrayBean; carries one error
 * string.
 */
package com.ixvafen.yutianyuan.beans;

public class ErrorBean {
    public String error;
}
