/*
 * Lists orders that are waiting to be shipped, one ObligationBean per row. Each row shows the
 * order number, the item count, the paid total, the delivery fee and the order's goods in a nested
 * list. Binding fills the text views and gives the inner RecyclerView a GoodsListAdapter over
 * detailList. A tap on the row reaches the shared item click listener together with the row's
 * adapter position.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.ObligationBean;
import com.ixvafen.yutianyuan.utils.TextUtil;

/**
 * 待发货列表适配器
 */

public class UnSendGoodsAdapter extends BaseAdapter<UnSendGoodsAdapter.UnSendGoodsHolder, ObligationBean> {
    public UnSendGoodsAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_unsend_order;
    }

    @Override
    public UnSendGoodsHolder createVH(View view) {
        return new UnSendGoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(UnSendGoodsHolder holder, final int position) {
        int viewType=holder.getItemViewType();
        switch (viewType){
            case TYPE_ITEM:
                final ObligationBean data = mData.get(position);
                // A null entry stops binding before any view of the row is set.
                if(data==null){
                    return;
                }
                TextUtil.setText(holder.order_number,data.order_number);
                // Count and label share one view: a goods_account of 2 shows 共2件商品     合计：, and
                // the amount follows in order_actual, which the empty-string concatenation turns
                // into text.
                TextUtil.setText(holder.goods_account,"共"+data.goods_account+"件商品     合计：");
                TextUtil.setText(holder.order_actual,""+data.order_actual);
                TextUtil.setText(holder.deliver_free,"(含运费¥"+data.deliver_free+")");

                // Each bind builds a new layout manager and a new GoodsListAdapter, so the nested
                // list reflects this position's order, including its order_id.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                holder.goods_list.setLayoutManager(layoutManager);

                final GoodsListAdapter goodsListAdapter = new GoodsListAdapter(data.detailList,data.order_id,context);
                holder.goods_list.setAdapter(goodsListAdapter);

                break;
        }
    }

    public class UnSendGoodsHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        LinearLayout obligation_order_info;                                    //订单详情
        TextView  order_number;                                                //订单号
        TextView   goods_account;                                              //共几件商品
        TextView   order_actual;                                               //合计
        TextView   deliver_free;                                               //运费
        TextView   cancel_order;                                               //取消订单
        TextView   payment;                                                    //付款
        RecyclerView  goods_list;
        public UnSendGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a registered listener a row tap does nothing; getAdapterPosition may return
            // -1 while the row is being removed.
            if(mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }


}
