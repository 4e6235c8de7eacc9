/*
 * Holds today's, total and user bonus amounts with two lists of tea users.
 */
package com.ixvafen.yutianyuan.beans;

import java.util.List;

public class BounsBean {

    public double today_bonus;
    public double total_bonus;
    public double user_bonus;
    public List<TeaUserOne> tea_user_one;
    public List<TeaUserTwo> tea_user_two;

}
