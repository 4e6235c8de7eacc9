/*
 * Shows a list of account transactions, one row per ConsumeDetailBean, with the footer turned off.
 * Binding turns the numeric pay_type into a type label and a plus or minus sign, then fills in the
 * description, time and amount from the bean. Row taps go to mOnItemClickListener with the adapter
 * position when a listener is set.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.ConsumeDetailBean;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class ConsumeDetailAdapter extends BaseAdapter<ConsumeDetailAdapter.ConsumeDetailHolder,ConsumeDetailBean> {


    public ConsumeDetailAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public ConsumeDetailHolder createVH(View itemView) {
        return new ConsumeDetailHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ConsumeDetailHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ITEM){
            ConsumeDetailBean consumeDetailBean = mData.get(position);
            // A null entry in mData is skipped, and none of the row's views are set.
            if (consumeDetailBean == null){
                return;
            }
            // Codes 0 (top-up) and 3 (refund) show "+", while 1 (online payment) and 2 (offline
            // spending) show "-"; any other code sets neither the label nor the sign.
            if (consumeDetailBean.pay_type == 0){
                TextUtil.setText(holder.pay_type,"充值");
                TextUtil.setText(holder.jia_jian,"+");
            }else if (consumeDetailBean.pay_type == 1){
                TextUtil.setText(holder.pay_type,"线上支付");
                TextUtil.setText(holder.jia_jian,"-");
            }else if (consumeDetailBean.pay_type == 2){
                TextUtil.setText(holder.pay_type,"线下消费");
                TextUtil.setText(holder.jia_jian,"-");
            }else if (consumeDetailBean.pay_type == 3){
                TextUtil.setText(holder.pay_type,"退款");
                TextUtil.setText(holder.jia_jian,"+");
            }
            TextUtil.setText(holder.trans_des,consumeDetailBean.trans_des);
            TextUtil.setText(holder.update_time,consumeDetailBean.update_time);
            // Double.valueOf converts trans_amount before StringUtil.toString formats it, so the
            // shown amount follows StringUtil's formatting.
            TextUtil.setText(holder.trans_amount, StringUtil.toString(Double.valueOf(consumeDetailBean.trans_amount)));

        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_consume_detail;
    }

    public class ConsumeDetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView pay_type,jia_jian;
        TextView update_time;
        TextView trans_des;
        TextView trans_amount;
        public ConsumeDetailHolder(View itemView) {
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
