/*
 * Profile summary for the user. user_account is a boxed Double, so unlike the int fields it can be
 * null.
 */
package com.ixvafen.yutianyuan.beans;

public class MyBean {
    public String bank_account;
    public String head_img;
    public String refill_img;

    public int member_type;
    public Double user_account;
    public int user_id;
    public String user_nikename;
    public String user_phone;
    public int user_sex;//用户性别(1.男, 2.女)
    public IdentityAuthenticationBean identityAuthenticationBean;

}
