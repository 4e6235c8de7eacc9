/*
 * Shows a history of bonus transactions under a header view, one row per BounsConsumeBean. The
 * base adapter inflates ui_item_bounslist, createVH wraps it in a BounsConsumeHolder, and
 * onBindViewHolder fills in the amount, description, date, and a type label with a plus or minus
 * sign. Item positions are one higher than their mData index because of the header.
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
import com.ixvafen.yutianyuan.beans.BounsConsumeBean;
import com.ixvafen.yutianyuan.utils.DateUtil;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class BounsConsumeAdapter extends BaseAdapter<BounsConsumeAdapter.BounsConsumeHolder, BounsConsumeBean> {
    public BounsConsumeAdapter(Context context,View headerView) {
        // This constructor passes headerView to the base class; the other adapters here pass only
        // the context.
        super(context,headerView);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_bounslist;
    }

    @Override
    public BounsConsumeHolder createVH(View view) {
        return new BounsConsumeHolder(view);
    }
    /**
     * Row taps report the raw adapter position, so a listener must subtract one to reach the mData
     * entry, as onBindViewHolder does.
     */
    public class BounsConsumeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.bouns_pay_type)
        TextView bouns_pay_type;
        @Bind(R.id.bouns_update_time)
        TextView bouns_update_time;
        @Bind(R.id.bouns_trans_des)
        TextView bouns_trans_des;
        @Bind(R.id.bouns_jia_jian)
        TextView bouns_jia_jian;
        @Bind(R.id.bouns_trans_amount)
        TextView bouns_trans_amount;
        public BounsConsumeHolder(View itemView) {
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
    public void onBindViewHolder(final BounsConsumeHolder holder, int position) {
        // only item rows (view type 1) are bound
        if (holder.getItemViewType() != TYPE_ITEM){
            return;
        }
        // position-1 skips the header row: item position 3 reads mData index 2. There is no null
        // check here, so a null bean throws on the next line.
        final BounsConsumeBean data = mData.get(position-1);
        TextUtil.setText(holder.bouns_trans_amount,StringUtil.toString(data.trans_amount));
        TextUtil.setText(holder.bouns_trans_des,data.trans_des);
        // Only the first ten characters of update_time are parsed as yyyy-MM-dd and rewritten with
        // dots as yyyy.MM.dd, so any time-of-day part is dropped. A value shorter than ten
        // characters makes substring throw.
        TextUtil.setText(holder.bouns_update_time, DateUtil.dateToString(DateUtil.stringToDate(data.update_time.substring(0,10).trim(),
                "yyyy-MM-dd"), "yyyy.MM.dd"));
        // pay_type picks both the label and the sign. 0 (top-up) and 3 (refund) get "+", and 1
        // (spending) and 2 (in-store payment) get "-". No other value is handled.
        if (data.pay_type==0){
            TextUtil.setText(holder.bouns_pay_type,"充值");
            TextUtil.setText(holder.bouns_jia_jian,"+");
        }else if (data.pay_type==1){
            TextUtil.setText(holder.bouns_pay_type,"消费");
            TextUtil.setText(holder.bouns_jia_jian,"-");
        }else if (data.pay_type==2){
            TextUtil.setText(holder.bouns_pay_type,"到店支付");
            TextUtil.setText(holder.bouns_jia_jian,"-");
        }else if (data.pay_type==3){
            TextUtil.setText(holder.bouns_pay_type,"退款");
            TextUtil.setText(holder.bouns_jia_jian,"+");
        }

    }

}
