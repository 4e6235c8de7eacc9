/*
 * One tea user entry: creation time, id, nickname and head image.
 */
package com.ixvafen.yutianyuan.beans;

public class TeaUserOne {

    public String create_time;
    public int user_id;
    public String user_nikename;
    public String head_img;//头像

}
