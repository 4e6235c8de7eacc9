/*
 * Shows a list of BounsRecordBean rows under a header view, with the footer turned off; each row
 * shows the record's time, its amount after a yuan sign, and a status text. provideItemLayoutId
 * names the row layout, createVH wraps a row view in a BounsRecordHolder, and taps on a row are
 * passed to mOnItemClickListener with the adapter position.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.BounsRecordBean;
import com.ixvafen.yutianyuan.utils.DateUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class BounsRecordAdapter extends BaseAdapter<BounsRecordAdapter.BounsRecordHolder,BounsRecordBean> {

    public BounsRecordAdapter(Context context, View headerView) {
        super(context, headerView);
        setShowFooter(false);
    }

    @Override
    public BounsRecordHolder createVH(View view) {
        return new BounsRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(final BounsRecordHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ITEM){
            // Reads mData one index below the adapter position, so adapter position 1 shows the
            // first bean; this matches the header view the adapter is built with.
            final BounsRecordBean bounsRecordBean = mData.get(position-1);
            // Takes the first 16 characters of update_time, trims them, parses them as yyyy-MM-dd
            // HH:mm and formats them back with the same pattern, so anything after the minutes is
            // dropped; update_time needs at least 16 characters for substring.
            TextUtil.setText(holder.get_updatetime,DateUtil.dateToString(DateUtil.stringToDate(bounsRecordBean.update_time.substring(0, 16).trim(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"));
            TextUtil.setText(holder.get_money,"¥ "+bounsRecordBean.get_money);
            // get_static is compared as a string: "0" shows claim failed, "1" claim succeeded, "2"
            // awaiting review.
            if("0".equals(bounsRecordBean.get_static)){
                TextUtil.setText(holder.get_static,"领取失败");
            }else if("1".equals(bounsRecordBean.get_static)){
                TextUtil.setText(holder.get_static,"领取成功");
            }else if("2".equals(bounsRecordBean.get_static)){
                TextUtil.setText(holder.get_static,"等待审核");
            }
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_bounsrecord;
    }

    public class BounsRecordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView get_updatetime,get_money,get_static;
        public BounsRecordHolder(View itemView) {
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
