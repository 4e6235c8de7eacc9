/*
 * User record with the inherited error field. Every field, including Id and Token, is a String.
 */
package com.ixvafen.yutianyuan.beans;

/**
 * 用户
 */
public class UserBean extends ErrorBean {

    public String Id;
    public String UserName;
    public String Phone;
    public String RealName;
    public String Company;
    public String CompanyProfile;
    public String ImagePath;
    public String UserPhone;
    public String Token;
    public String SpareStrF;


}
