/*
 * Lists orders that are waiting for an evaluation, one ObligationBean per row. Each row shows the
 * order number, the item count, the paid total, the delivery fee and a nested list of the order's
 * goods. onBindViewHolder fills each item row and gives its inner RecyclerView a fresh
 * GoodsListAdapter over the order's detailList. It also wires the evaluate button to open
 * EvaluateActivity for that order. A click elsewhere on the row goes through the holder to the
 * shared item click listener.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.EvaluateActivity;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.ObligationBean;
import com.ixvafen.yutianyuan.utils.TextUtil;

/**
 * 待评价列表适配器
 */

public class UnEvaluateAdapter extends BaseAdapter<UnEvaluateAdapter.UnEvaluateHolder,ObligationBean>{
    public UnEvaluateAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_unevaluate_order;
    }

    @Override
    public UnEvaluateHolder createVH(View view) {
        return new UnEvaluateHolder(view);
    }

    @Override
    public void onBindViewHolder(UnEvaluateHolder holder, final int position) {
        int viewType=holder.getItemViewType();
        switch (viewType){
            case TYPE_ITEM:
                final ObligationBean data = mData.get(position);
                // A null entry ends the bind early, so none of the row's views are updated for
                // that position.
                if(data==null){
                    return;
                }
                TextUtil.setText(holder.order_number,data.order_number);
                // With goods_account 3 this reads 共3件商品     合计：, while the total itself goes into
                // order_actual; a deliver_free of 10 becomes (含运费¥10).
                TextUtil.setText(holder.goods_account,"共"+data.goods_account+"件商品     合计：");
                TextUtil.setText(holder.order_actual,""+data.order_actual);
                TextUtil.setText(holder.deliver_free,"(含运费¥"+data.deliver_free+")");

                // A new layout manager and a new adapter are created on every bind, replacing
                // whatever a recycled row held for an earlier order.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                holder.goods_list.setLayoutManager(layoutManager);

                final GoodsListAdapter goodsListAdapter = new GoodsListAdapter(data.detailList,data.order_id,context);
                holder.goods_list.setAdapter(goodsListAdapter);

                // The listener is replaced on each bind and captures this position's data, so a
                // recycled row opens the order it currently shows; the id travels to
                // EvaluateActivity under the extra key order_id.
                holder.evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context,EvaluateActivity.class).putExtra("order_id",data.order_id));
                    }
                });
                break;
        }
    }

    public class UnEvaluateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout obligation_order_info;                                    //订单详情
        TextView  order_number;                                                //订单号
        TextView   goods_account;                                              //共几件商品
        TextView   order_actual;                                               //合计
        TextView   deliver_free;                                               //运费
        RecyclerView  goods_list;
        TextView  evaluate;

        public UnEvaluateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap on the evaluate button is handled by that button's own listener, not here,
            // because a clickable child view takes the touch.
            if(mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }
}
