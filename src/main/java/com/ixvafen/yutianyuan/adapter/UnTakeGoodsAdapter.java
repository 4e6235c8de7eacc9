/*
 * Lists orders that are waiting to be received, one ObligationBean per row, with the order totals,
 * a nested goods list and two actions. onBindViewHolder fills the text and attaches a fresh
 * GoodsListAdapter, then adapts the two actions to the delivery type. The logistics button opens
 * LogisticsActivity, and the confirm button asks UnTakeGoodsPresenter to confirm the order. The
 * presenter and the root view are supplied at construction and are only passed through to that
 * call.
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
import com.ixvafen.yutianyuan.activity.LogisticsActivity;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.ObligationBean;
import com.ixvafen.yutianyuan.presenter.UnTakeGoodsPresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;

/**
 * 待收货列表适配器
 */

public class UnTakeGoodsAdapter extends BaseAdapter<UnTakeGoodsAdapter.UnTakeGoodsHolder, ObligationBean>{
    /**
     * Handed unchanged to the presenter's confirmOrder; the adapter never reads it itself.
     */
    private View rootView;
    private UnTakeGoodsPresenter unTakeGoodsPresenter;
    /**
     * unTakeGoodsPresenter must be non-null before any confirm button is tapped, because the click
     * handler calls it without a check.
     */
    public UnTakeGoodsAdapter(Context context,UnTakeGoodsPresenter unTakeGoodsPresenter,View rootView) {
        super(context);
        this.unTakeGoodsPresenter=unTakeGoodsPresenter;
        this.rootView=rootView;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_untake_order;
    }

    @Override
    public UnTakeGoodsHolder createVH(View view) {
        return new UnTakeGoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(UnTakeGoodsHolder holder, final int position) {
        int viewType=holder.getItemViewType();
        switch (viewType){
            case TYPE_ITEM:
                final ObligationBean data = mData.get(position);
                if(data==null){
                    return;
                }
                TextUtil.setText(holder.order_number,data.order_number);
                TextUtil.setText(holder.goods_account,"共"+data.goods_account+"件商品     合计：");
                TextUtil.setText(holder.order_actual,""+data.order_actual);
                TextUtil.setText(holder.deliver_free,"(含运费¥"+data.deliver_free+")");

                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                holder.goods_list.setLayoutManager(layoutManager);

                final GoodsListAdapter goodsListAdapter = new GoodsListAdapter(data.detailList,data.order_id,context);
                holder.goods_list.setAdapter(goodsListAdapter);

                // deliver_type "2" hides the tracking button and labels the confirm button 确认自提;
                // any other value, including null (equals is called on the literal), shows
                // tracking and 确认收货. Both branches set the visibility and the text, so a recycled
                // row never keeps the previous order's state.
                if("2".equals(data.deliver_type)){
                    holder.getLogistics.setVisibility(View.GONE);
                    holder.confirm_order.setText("确认自提");
                }else{
                    holder.getLogistics.setVisibility(View.VISIBLE);
                    holder.confirm_order.setText("确认收货");
                }

                // Both listeners are reassigned on every bind and capture this row's data, so each
                // button acts on the order currently shown; the id goes to LogisticsActivity as
                // the order_id extra.
                holder.getLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context,LogisticsActivity.class).putExtra("order_id",data.order_id));
                    }
                });

                // Confirmation is delegated to the presenter with the root view, this order's id
                // and the fixed value 4; the same call is made whether the button says 确认自提 or
                // 确认收货.
                holder.confirm_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /**
                         * 确定收货订单
                         */
                        unTakeGoodsPresenter.confirmOrder(rootView,data.order_id,4);
                    }
                });
                break;
        }
    }

    public class UnTakeGoodsHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        LinearLayout obligation_order_info;                                    //订单详情
        TextView  order_number;                                                //订单号
        TextView   goods_account;                                              //共几件商品
        TextView   order_actual;                                               //合计
        TextView   deliver_free;                                               //运费
        RecyclerView  goods_list;
        TextView  getLogistics;
        TextView  confirm_order;

        public UnTakeGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // This fires only for taps outside the two buttons, since those views have their own
            // click handlers.
            if(mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }



}
