/*
 * Shows system messages, one item_system_news row per SystemNewsBean in the base adapter's mData.
 * The creation time and the content are written through TextUtil.setText. A tap on the row goes
 * from the holder to mOnItemClickListener with the tapped position.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.SystemNewsBean;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class MineSystemNewsAdapter extends BaseAdapter<MineSystemNewsAdapter.ViewHolder,SystemNewsBean> {
    public MineSystemNewsAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public MineSystemNewsAdapter.ViewHolder createVH(View view) {
        return new MineSystemNewsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only TYPE_ITEM rows are filled, and other view types are left unbound.
        switch (holder.getItemViewType()){
            case TYPE_ITEM:
                SystemNewsBean data = mData.get(position);
                // A null entry returns without touching the holder.
                if(data == null){
                    return;
                }
                TextUtil.setText(holder.tv_time,data.create_time);
                TextUtil.setText(holder.tv_content,data.content);
                break;
        }
    }
    @Override
    public int provideItemLayoutId() {
        return R.layout.item_system_news;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_time;
        TextView tv_content;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time and can be RecyclerView.NO_POSITION while the row
            // is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
