/*
 * Holds one history_text string for a single history entry.
 */
package com.ixvafen.yutianyuan.beans;

public class SousuoBean {

    public String history_text;
}
