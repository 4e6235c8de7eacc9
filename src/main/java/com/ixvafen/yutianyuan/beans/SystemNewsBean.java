/*
 * One system message with id, title, content and creation time, all strings.
 */
package com.ixvafen.yutianyuan.beans;

public class SystemNewsBean {
    public String create_time;
    public String content;
    public String title;
    public String id;
}
