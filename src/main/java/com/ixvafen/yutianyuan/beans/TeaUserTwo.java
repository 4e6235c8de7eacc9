/*
 * Like TeaUserOne, plus the referee's name and nickname for the user.
 */
package com.ixvafen.yutianyuan.beans;

public class TeaUserTwo  {

    public String create_time;
    public String referee_name;
    public int user_id;
    public String user_nikename;
    public String referee_nikename;
    public String head_img;//头像

}
