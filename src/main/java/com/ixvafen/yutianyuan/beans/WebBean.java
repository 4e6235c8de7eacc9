/*
 * Holds an int id and user id, a real name and a video path.
 */
package com.ixvafen.yutianyuan.beans;

public class WebBean {

    public int Id;
    public String RealName;
    public int UserId;
    public String VideoPath;




}
