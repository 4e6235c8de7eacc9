/*
 * Shows comment images in a list with the footer turned off, one row per CommentImg. Each row
 * turns the bean's stored image reference into a path with TextUtil.getImagePath and loads it into
 * the row's ImageView. Tapping a row reports its adapter position to mOnItemClickListener when one
 * is set.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.CommentImg;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class CommentImgAdapter extends BaseAdapter<CommentImgAdapter.CommentImgHolder, CommentImg> {

    public CommentImgAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public CommentImgHolder createVH(View itemView) {
        return new CommentImgHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CommentImgHolder holder, final int position) {
        if(holder.getItemViewType() == TYPE_ITEM){
            // No header view is passed to the constructor, so the adapter position indexes mData
            // directly.
            CommentImg commentImg = mData.get(position);
            // The stored value goes through getImagePath first, unlike CommentImgsAdapter, which
            // loads its strings as they are.
            String img_url = TextUtil.getImagePath(commentImg.comment_img_url);
            TextUtil.loadImage(context,img_url,holder.comment_img_url,6);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_more_comments_img;
    }

    public class CommentImgHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView comment_img_url;
        public CommentImgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }
}
