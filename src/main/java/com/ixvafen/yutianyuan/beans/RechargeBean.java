/*
 * One recharge card option: two integer ratio fields, card id, money amount and title.
 */
package com.ixvafen.yutianyuan.beans;

public class RechargeBean {

    public int last_bonus_radio;
    public int lower_bonus_ratio;
    public int refill_card_id;
    public double refill_money;
    public String refill_title;

}
