/*
 * Plain holder for one receiving address: id, address, area, phone and recipient.
 */
package com.ixvafen.yutianyuan.beans;

public class AddressBean {

    public int address_id;
    public String receive_address;
    public String receive_area;
    public String receive_phone;
    public String receive_user;

}
