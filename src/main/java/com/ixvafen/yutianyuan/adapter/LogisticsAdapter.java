/*
 * Lists shipment tracking steps as rows showing each step's time and station, with the dot
 * container shown on every row except the last. It builds on the base adapter for the data list
 * and item click handling, supplying only the holder, layout and binding. The footer is disabled,
 * and positions index mData directly.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.LogisticsBeans;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class LogisticsAdapter extends BaseAdapter<LogisticsAdapter.LogisticsHolder, LogisticsBeans> {
    public LogisticsAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public LogisticsHolder createVH(View view) {
        return new LogisticsHolder(view);
    }

    @Override
    public void onBindViewHolder(LogisticsHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final LogisticsBeans data = mData.get(position);
            if (data == null)
                return;
            TextUtil.setText(holder.wuliu_AcceptTime, data.AcceptTime);
            TextUtil.setText(holder.wuliu_AcceptStation, data.AcceptStation);
            // Only the final entry hides ll_dian: with four steps, positions 0 to 2 show it and
            // position 3 hides it. The visible branch is needed because a recycled holder that
            // last showed the final row would otherwise stay hidden.
            if (position == mData.size() -1) {
                holder.ll_dian.setVisibility(View.GONE);
            } else {
                holder.ll_dian.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_logistics;
    }



    public class LogisticsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView wuliu_AcceptTime;
        TextView wuliu_AcceptStation;
        LinearLayout ll_dian;


        public LogisticsHolder(View itemView) {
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
