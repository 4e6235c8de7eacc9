/*
 * Bonus amounts plus the inherited error, with two raw ArrayLists whose elements are typed only as
 * Object.
 */
package com.ixvafen.yutianyuan.beans;

import java.util.ArrayList;

/**
 * 数组
 */
public class TeaFriendsArrayBean<M> extends ErrorBean {
    public ArrayList tea_user_two;
    public ArrayList tea_user_one;
    public double today_bonus;
    public double total_bonus;
    public double user_bonus;

}
