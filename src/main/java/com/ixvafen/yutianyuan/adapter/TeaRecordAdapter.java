/*
 * Lists TeaRecordBean entries, with each row showing the record's tea description and its creation
 * date. It follows the same base-adapter pattern as the other list adapters in this package. It
 * names the row layout, wraps views in TeaRecorHolder and fills item rows in onBindViewHolder. A
 * click on a row is forwarded, with the row's position, to the shared item click listener.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.TeaRecordBean;
import com.ixvafen.yutianyuan.utils.DateUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;

import java.util.Date;

/**
 * 绑定茶叶记录适配器
 *
 */

public class TeaRecordAdapter extends BaseAdapter<TeaRecordAdapter.TeaRecorHolder, TeaRecordBean>{
    public TeaRecordAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_tearecord;
    }

    @Override
    public TeaRecorHolder createVH(View view) {
        return new TeaRecorHolder(view);
    }

    @Override
    public void onBindViewHolder(TeaRecorHolder holder, int position) {
        int viewType=holder.getItemViewType();
        switch (viewType){
            case TYPE_ITEM:
                final  TeaRecordBean teaRecord=mData.get(position);
                TextUtil.setText(holder.tea_desc,teaRecord.tea_desc);
                // Takes the first 10 characters, which is the length of yyyy-MM-dd, so any time
                // part is dropped; create_time must hold at least 10 characters, or substring
                // throws.
                String creatTime = teaRecord.create_time.substring(0, 10).trim();

                Date time = DateUtil.stringToDate(creatTime, "yyyy-MM-dd");
                // Only the separators change: the parsed date is written back as yyyy.MM.dd, with
                // dots in place of the dashes.
                String describeTime = DateUtil.dateToString(time, "yyyy.MM.dd");
                TextUtil.setText(holder.create_time,describeTime);

                break;
        }
    }

    public class TeaRecorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tea_desc;
        TextView create_time;

        public TeaRecorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Without a registered listener a row tap does nothing.
            if(mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
