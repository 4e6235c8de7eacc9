/*
 * Shows a list of plain image strings, one row per String in mData, with the footer turned off.
 * Each row loads its string into the row's ImageView as it stands, with no TextUtil.getImagePath
 * step. EvaluateAdapter creates one of these for a review row and fills it through addDatas.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class CommentImgsAdapter extends BaseAdapter<CommentImgsAdapter.CommentImgsHolder, String> {

    public CommentImgsAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public CommentImgsHolder createVH(View itemView) {
        return new CommentImgsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CommentImgsHolder holder, final int position) {
        if(holder.getItemViewType() == TYPE_ITEM){
            // Without a header view, the adapter position is used directly as the mData index.
            String commentImg = mData.get(position);
            TextUtil.loadImage(context, commentImg, holder.com_img,6);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_commentimgs;
    }

    public class CommentImgsHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView com_img;
        public CommentImgsHolder(View itemView) {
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
