package com.ixvafen.yutianyuan.beans;

/**
 * 高级茶友列表
 */
public class SeniorTeaFriendsBean {

}
