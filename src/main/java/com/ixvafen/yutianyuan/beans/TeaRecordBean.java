/*
 * Holds one record's creation time and description text.
 */
package com.ixvafen.yutianyuan.beans;

/**
 * 茶币消耗记录
 */
public class TeaRecordBean {

    public String create_time;
    public String tea_desc;
}
