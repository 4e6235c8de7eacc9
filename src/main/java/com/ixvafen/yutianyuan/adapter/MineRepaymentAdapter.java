/*
 * Lists the instalments of a repayment plan, one item_mine_repayment row per
 * MineRepaymentBean.PayPlan. Each row shows the amount, the instalment number out of the total,
 * and its time. The list is kept by reference and read again on every bind.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.beans.MineRepaymentBean;

import java.util.ArrayList;

public class MineRepaymentAdapter extends RecyclerView.Adapter<MineRepaymentAdapter.MineRepaymentHolder> {
    private Context context;
    /**
     * Must not be null, because getItemCount returns its size.
     */
    private ArrayList<MineRepaymentBean.PayPlan> payPlans;

    public MineRepaymentAdapter(Context context, ArrayList<MineRepaymentBean.PayPlan> payPlans) {
        this.context = context;
        this.payPlans = payPlans;
    }

    @Override
    public MineRepaymentHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_repayment, parent, false);
        return new MineRepaymentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MineRepaymentHolder holder, final int position) {
        final MineRepaymentBean.PayPlan data = payPlans.get(position);
        // A null plan entry is skipped, and the row's views keep what they showed before.
        if(data == null){
            return;
        }

        holder.tv_money.setText(data.fenqi_order_money);
        // Example: fenqi_no 2 and all_fenqi_no 6 give "[2/6 期]".
        holder.tv_qi.setText("["+data.fenqi_no+"/"+data.all_fenqi_no+" 期]");
        holder.tv_time.setText(data.fenqi_order_time);
    }

    @Override
    public int getItemCount() {
        return payPlans.size();
    }

    public class MineRepaymentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_qi;
        TextView tv_time;
        TextView tv_money;
        public MineRepaymentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
        }
    }
}
