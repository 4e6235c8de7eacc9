/*
 * One goods comment with its author, spec, a text score and a list of comment images.
 */
package com.ixvafen.yutianyuan.beans;

import java.util.List;

public class MoreCommentBeans {

    public int comment_goods_id;
    public String content;
    public String create_time;
    public String goods_spec;
    public String head_img;
    public String score;
    public int user_id;
    public String user_nikename;
    public List<CommentImg> commentImgList;

}
