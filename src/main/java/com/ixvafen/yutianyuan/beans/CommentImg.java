/*
 * Holds one comment image URL string and nothing else.
 */
package com.ixvafen.yutianyuan.beans;

public class CommentImg {

    public String comment_img_url;
}
