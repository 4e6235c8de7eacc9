/*
 * Payment parameters held as strings. packages starts with a preset value, so it needs no
 * assignment unless changed.
 */
package com.ixvafen.yutianyuan.beans;

public class WeixinPay {
    public String appid;
    public String timestamp;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String packages = "Sign=WXPay";
    public String sign;
    public String zhiFuBaoStr;

}
