/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.ixvafen.yutianyuan.beans;

public class GetBounsBean {

}
