/*
 * Plain holder for three strings: get_money, get_static and update_time.
 */
package com.ixvafen.yutianyuan.beans;

public class BounsRecordBean {

    public String get_money;
    public String get_static;
    public String update_time;

}
