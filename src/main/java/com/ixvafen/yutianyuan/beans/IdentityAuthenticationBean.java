/*
 * Holds identity verification data as strings: card and face images, name, number, status and ids.
 */
package com.ixvafen.yutianyuan.beans;

public class IdentityAuthenticationBean {

    //status（-2,-1.认证未通过，1,2.认证审核中，99.认证完成）

    public String card_back;
    public String card_front;
    public String card_hand;
    public String face_img;
    public String id;
    public String idcard_name;
    public String idcard_number;
    public String status;
    public String user_id;
}
