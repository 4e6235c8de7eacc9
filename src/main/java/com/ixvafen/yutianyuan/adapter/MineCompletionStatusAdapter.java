/*
 * Shows orders by completion state, one item_mine_audit_status01 row per MineAuditStatusBean in
 * the base adapter's mData. Each bind writes the order number and totals, and uses complete_status
 * to choose the status image and whether tv_qian_shu shows. It then sets a new
 * MineAuditStatusCommodityAdapter over detailList on the inner list. tv_qv_xiao opens
 * OrderInfoActivity and tv_qian_shu opens MineRepaymentActivity, each with an "order_id" extra. A
 * tap on the row goes to mOnItemClickListener.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.MineRepaymentActivity;
import com.ixvafen.yutianyuan.activity.OrderInfoActivity;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.MineAuditStatusBean;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class MineCompletionStatusAdapter extends BaseAdapter<MineCompletionStatusAdapter.MineAuditStatusHolder,MineAuditStatusBean> {
    /**
     * Used to build the nested lists and to start both activities.
     */
    private Context context;
    public MineCompletionStatusAdapter(Context context) {
        super(context);
        this.context = context;
        setShowFooter(false);
    }

    @Override
    public MineCompletionStatusAdapter.MineAuditStatusHolder createVH(View view) {
        return new MineCompletionStatusAdapter.MineAuditStatusHolder(view);
    }

    @Override
    public void onBindViewHolder(MineAuditStatusHolder holder, final int position) {
        // Only TYPE_ITEM rows are bound, and other view types are left as they are.
        switch (holder.getItemViewType()){
            case TYPE_ITEM:
                final MineAuditStatusBean data = mData.get(position);
                if(data == null){
                    return;
                }

                TextUtil.setText(holder.tv_id_card,"订单编号："+data.order_number);
                // Example: goods_account 2, order_actual 88 and deliver_free 0 give "共2件商品
                // 合计：88（含运费￥0）".
                TextUtil.setText(holder.tv_total,"共"+data.goods_account+"件商品   合计："+data.order_actual+"（含运费￥"+data.deliver_free+"）");
                // Status "1" shows the repayment button and "2" hides it. Any other value clears
                // the image and hides the button, so a recycled row keeps no earlier order's state.
                if("1".equals(data.complete_status)){//进行中
                    holder.img_status.setImageResource(R.mipmap.jinxingzhong);
                    holder.tv_qian_shu.setVisibility(View.VISIBLE);
                }else if("2".equals(data.complete_status)){//已完成
                    holder.img_status.setImageResource(R.mipmap.yiwancheng);
                    holder.tv_qian_shu.setVisibility(View.GONE);
                }else{
                    holder.img_status.setImageDrawable(null);
                    holder.tv_qian_shu.setVisibility(View.GONE);
                }

                // Rebuilt on every bind, so a recycled row lists this order's products and not
                // those of an earlier order.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                holder.recycle_view01.setLayoutManager(linearLayoutManager);
                MineAuditStatusCommodityAdapter mineAuditStatusCommodityAdapter = new MineAuditStatusCommodityAdapter(context,data.detailList);
                holder.recycle_view01.setAdapter(mineAuditStatusCommodityAdapter);

                try {
                    holder.tv_qv_xiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Here the "order_id" extra is an Integer, because Integer.valueOf
                            // returns one.
                            context.startActivity(new Intent(context,OrderInfoActivity.class).putExtra("order_id",Integer.valueOf(data.order_id)));
                        }
                    });

                    holder.tv_qian_shu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The same key carries a String here, built by concatenation, so each
                            // activity must read the extra with its own type.
                            context.startActivity(new Intent(context, MineRepaymentActivity.class).putExtra("order_id",""+data.order_id));
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    public int provideItemLayoutId() {
        return R.layout.item_mine_audit_status01;
    }

    /**
     * ButterKnife.bind fills the fields through
     * MineCompletionStatusAdapter$MineAuditStatusHolder$$ViewBinder. The row itself is also
     * clickable.
     */
    public class MineAuditStatusHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tv_id_card;
        ImageView img_status;
        RecyclerView recycle_view01;
        TextView tv_total;
        LinearLayout lin_bottom;
        TextView tv_qv_xiao;
        TextView tv_qian_shu;
        public MineAuditStatusHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at click time and can be RecyclerView.NO_POSITION while
            // the row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
