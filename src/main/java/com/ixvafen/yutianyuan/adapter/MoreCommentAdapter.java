/*
 * Shows a list of product reviews. Each row holds the reviewer's avatar, the date part of the
 * review time, the product spec, the review text and, when there are any, a horizontal strip of
 * review images. BaseAdapter supplies mData, context, TYPE_ITEM, the item click listener and the
 * row layout taken from provideItemLayoutId. createVH wraps each inflated row in a
 * MoreCommentHolder, whose view fields ButterKnife fills. onBindViewHolder reads the bean at the
 * row's position and copies it into that holder.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.MoreCommentBeans;
import com.ixvafen.yutianyuan.utils.DateUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;

import java.util.Date;

public class MoreCommentAdapter extends BaseAdapter<MoreCommentAdapter.MoreCommentHolder, MoreCommentBeans> {

    public MoreCommentAdapter(Context context) {
        super(context);
        // Turns off BaseAdapter's footer row for this list.
        setShowFooter(false);
    }

    @Override
    public MoreCommentHolder createVH(View itemView) {
        return new MoreCommentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MoreCommentHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM){
            final MoreCommentBeans data = mData.get(position);
            //评论者头像路径
            String path = TextUtil.getImagePath(data.head_img);
            TextUtil.loadImage(context, path, holder.head_img, 1);
            //评论时间
            String day = data.create_time.substring(0, 10).trim();
            Date date = DateUtil.stringToDate(day,"yyyy-MM-dd");
            TextUtil.setText(holder.create_time, DateUtil.dateToString(date, "yyyy-MM-dd"));
            //商品规格
            TextUtil.setText(holder.goods_spec, data.goods_spec);
            //评论内容
            TextUtil.setText(holder.content,data.content);
            // A null or empty image list hides the whole strip container. Otherwise a new
            // horizontal layout manager and a new CommentImgAdapter are attached on each bind, so
            // a recycled row shows only this review's images.
            if (data.commentImgList!=null&&data.commentImgList.size()>0) {
                holder.ll_recy.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.comment_recy_img.setLayoutManager(manager);
                CommentImgAdapter imgAdapter = new CommentImgAdapter(context);
                holder.comment_recy_img.setAdapter(imgAdapter);
                imgAdapter.addDatas(data.commentImgList, 1);
            }else {
                holder.ll_recy.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_more_comments;
    }

    /**
     * The holder is an inner class, so it can read the adapter's mOnItemClickListener.
     * getAdapterPosition can return -1 while the row is being removed.
     */
    public class MoreCommentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView head_img;
        TextView create_time;
        TextView goods_spec;
        TextView content;
        RecyclerView comment_recy_img;
        LinearLayout ll_recy;

        public MoreCommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
