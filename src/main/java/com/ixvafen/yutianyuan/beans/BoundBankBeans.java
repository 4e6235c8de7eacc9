package com.ixvafen.yutianyuan.beans;

/**
 * 绑定银行卡列表
 */
public class BoundBankBeans {
}
