/*
 * Holds a user's login record; user_id and member_type are ints and the rest are strings.
 */
package com.ixvafen.yutianyuan.beans;

public class LoginBean {

  public String head_img;
  public String login_name;
  public String password;
  public int user_id;
  public String user_nikename;
  public String user_phone;
  public int member_type;


  public String create_time;
  public String update_time;

}
