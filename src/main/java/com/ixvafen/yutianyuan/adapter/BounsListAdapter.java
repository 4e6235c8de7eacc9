/*
 * Lists bonus records, one row per BounsListBean in mData, with no header offset. The base adapter
 * inflates the row layout and createVH wraps it in a BounsListHolder. onBindViewHolder then writes
 * a sign, amount, remark, source type and date into the row.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.BounsListBean;
import com.ixvafen.yutianyuan.utils.DateUtil;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class BounsListAdapter extends BaseAdapter<BounsListAdapter.BounsListHolder, BounsListBean> {
    public BounsListAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        // This layout must contain the five ids that BounsListHolder binds as mandatory.
        return R.layout.ui_item_bounsconsume;
    }

    @Override
    public BounsListHolder createVH(View view) {
        return new BounsListHolder(view);
    }
    public class BounsListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.get_type)
        TextView get_type;
        @Bind(R.id.create_time)
        TextView create_time;
        @Bind(R.id.bonus_remark)
        TextView bonus_remark;
        @Bind(R.id.is_income)
        TextView is_income;
        @Bind(R.id.bonus_money)
        TextView bonus_money;
        public BounsListHolder(View itemView) {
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

    @Override
    public void onBindViewHolder(final BounsListHolder holder, int position) {
        // only item rows (view type 1) are bound
        if (holder.getItemViewType() != TYPE_ITEM){
            return;
        }
        // Position maps straight to the mData index. There is no null check, so a null entry fails
        // on the is_income read.
        final BounsListBean data = mData.get(position);
        // Only is_income 0 shows "+"; every other value, for example 1, shows "-".
        if (data.is_income==0)
            TextUtil.setText(holder.is_income,"+");
        else
            TextUtil.setText(holder.is_income,"-");
        // Amount, remark and type are each converted with StringUtil.toString before display.
        TextUtil.setText(holder.bonus_money,StringUtil.toString(data.bonus_money));
        TextUtil.setText(holder.bonus_remark,StringUtil.toString(data.bonus_remark));
        TextUtil.setText(holder.get_type,StringUtil.toString(data.get_type));
        // The first ten characters of create_time are read as yyyy-MM-dd and shown as yyyy.MM.dd,
        // so create_time needs at least ten characters, as in BounsConsumeAdapter.
        TextUtil.setText(holder.create_time, DateUtil.dateToString(DateUtil.stringToDate(data.create_time.substring(0,10).trim(),
                "yyyy-MM-dd"), "yyyy.MM.dd"));

    }

}
