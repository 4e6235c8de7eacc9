/*
 * Shows a list of orders. Each row has the order number, item count, amount paid, shipping fee, a
 * nested list of the order's goods, and cancel and pay buttons. BaseAdapter supplies mData,
 * context, TYPE_ITEM and the row click listener. The presenter and rootView passed to the
 * constructor are kept only for the cancel button. Cancel sends the order id with status -1 to the
 * presenter's updateOrderStatus. Pay opens PayActivity, passing the paid amount, order id and item
 * count as extras.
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
import com.ixvafen.yutianyuan.activity.PayActivity;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.ObligationBean;
import com.ixvafen.yutianyuan.presenter.ObligationPresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class ObligationAdapter extends BaseAdapter <ObligationAdapter.ObligationHolder, ObligationBean>{
    public ObligationPresenter obligationPresenter;
    public View rootView;
    public ObligationAdapter(Context context, ObligationPresenter obligationPresenter, View rootView) {
        super(context);
        this.obligationPresenter = obligationPresenter;
        this.rootView = rootView;
        setShowFooter(false);
    }

    @Override
    public ObligationHolder createVH(View itemView) {
        return new ObligationHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ObligationHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM){
            final ObligationBean data = mData.get(position);
            // A null entry is skipped, so no text or listeners are set for that row.
            if (data == null) {
                return;
            }
            //订单编号
            TextUtil.setText(holder.order_number, data.order_number);
            //商品数量
            TextUtil.setText(holder.goods_account, "共" + data.goods_account + "件商品     合计：");
            //实付支付款
            TextUtil.setText(holder.order_actual, data.order_actual + "");
            //运费
            TextUtil.setText(holder.deliver_free, "(含运费¥" + data.deliver_free + ")");
            // Each bind creates a fresh layout manager and a GoodsListAdapter built from this
            // order's detailList and order_id, so nested goods never carry over between recycled
            // rows.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
            holder.goods_list.setLayoutManager(layoutManager);
            GoodsListAdapter goodsListAdapter = new GoodsListAdapter(data.detailList,data.order_id,context);
            holder.goods_list.setAdapter(goodsListAdapter);
            // The listeners capture the final bean, so a click acts on the order bound most
            // recently. Each bind replaces the previous listeners.
            holder.cancel_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消订单
                    obligationPresenter.updateOrderStatus(rootView,data.order_id,-1);
                }
            });
            holder.payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The three extra keys below are the names under which the started activity
                    // must read the amount, id and count.
                    context.startActivity(new Intent(context, PayActivity.class)
                    .putExtra("order_actual", data.order_actual)
                    .putExtra("order_id",data.order_id)
                    .putExtra("goods_account",data.goods_account));
                }
            });
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_obligation_order;
    }

    public class ObligationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout obligation_order_info;
        TextView order_number;
        TextView goods_account;
        TextView order_actual;
        TextView deliver_free;
        TextView cancel_order;
        TextView payment;
        RecyclerView goods_list;

        public ObligationHolder(View itemView) {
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
