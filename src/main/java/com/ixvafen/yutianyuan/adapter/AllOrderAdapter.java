/*
 * Lists a user's orders. Each row shows the order totals, a nested list of its goods and a group
 * of action buttons chosen by order status. The base adapter inflates ui_item_all_order and builds
 * an AllOrderHolder through createVH, and onBindViewHolder fills the row from the ObligationBean
 * at that position. Cancelling and confirming receipt are delegated to the AllOrderPresenter
 * together with rootView, while paying, tracking and reviewing open PayActivity, LogisticsActivity
 * and EvaluateActivity.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.EvaluateActivity;
import com.ixvafen.yutianyuan.activity.LogisticsActivity;
import com.ixvafen.yutianyuan.activity.PayActivity;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.ObligationBean;
import com.ixvafen.yutianyuan.presenter.AllOrderPresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class AllOrderAdapter extends BaseAdapter<AllOrderAdapter.AllOrderHolder, ObligationBean> {
    /**
     * Shared by all rows; only the cancel and confirm buttons use it.
     */
    public AllOrderPresenter allOrderPresenter;
    /**
     * Not inflated or changed by this adapter; it is only passed on to the presenter with each
     * status update.
     */
    public View rootView;
    public AllOrderAdapter(Context context,AllOrderPresenter allOrderPresenter,View rootView) {
        super(context);
        this.allOrderPresenter=allOrderPresenter;
        this.rootView=rootView;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_all_order;
    }

    @Override
    public AllOrderHolder createVH(View view) {
        return new AllOrderHolder(view);
    }
    /**
     * Row taps report getAdapterPosition, which matches the mData index used in onBindViewHolder.
     */
    public class AllOrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.obligation_order_info)
        LinearLayout obligation_order_info;
        @Bind(R.id.order_number)
        TextView order_number;
        @Bind(R.id.goods_account)
        TextView goods_account;
        @Bind(R.id.order_actual)
        TextView order_actual;
        @Bind(R.id.deliver_free)
        TextView deliver_free;
        @Bind(R.id.cancel_order)
        TextView cancel_order;
        @Bind(R.id.payment)
        TextView payment;
        @Bind(R.id.goods_list)
        RecyclerView goods_list;
        @Bind(R.id.ll_obligation)
        LinearLayout ll_obligation;
        @Bind(R.id.ll_allorder)
        LinearLayout ll_allorder;
        @Bind(R.id.ll_untake)
        LinearLayout ll_untake;
        @Bind(R.id.ll_unevaluate)
        LinearLayout ll_unevaluate;
        @Bind(R.id.getLogistics)
        TextView getLogistics;
        @Bind(R.id.confirm_order)
        TextView confirm_order;
        @Bind(R.id.evaluate)
        TextView evaluate;
        @Bind(R.id.tv_order_static)
        TextView tv_order_static;
        public AllOrderHolder(View itemView) {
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
    public void onBindViewHolder(final AllOrderHolder holder, int position) {
        // only item rows (view type 1) are bound
        if (holder.getItemViewType() != TYPE_ITEM){
            return;
        }
        final ObligationBean data = mData.get(position);
        if(data==null)return;
        TextUtil.setText(holder.order_number,data.order_number);
        // Renders as "N items in total, sum:" with padding spaces before the label; for
        // goods_account 3 the text is "共3件商品     合计：". The amount itself goes into order_actual.
        TextUtil.setText(holder.goods_account,"共"+data.goods_account+"件商品     合计：");
        TextUtil.setText(holder.order_actual,""+data.order_actual);
        // Wrapped as "(incl. shipping ¥x)"; for deliver_free 10 the text is "(含运费¥10)".
        TextUtil.setText(holder.deliver_free,"(含运费¥"+data.deliver_free+")");
        // A new LinearLayoutManager and GoodsListAdapter are built on every bind, so a recycled
        // row shows this order's goods and not the previous one's. The nested adapter also
        // receives order_id and context.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.goods_list.setLayoutManager(manager);
        GoodsListAdapter adapter=new GoodsListAdapter(data.detailList,data.order_id,context);
        holder.goods_list.setAdapter(adapter);
       // Status sets both the label and the visible button groups. 0 (awaiting payment) shows
       // ll_allorder with ll_obligation, and 2 (awaiting receipt) shows ll_allorder with
       // ll_untake. 1, -1 and 4 hide ll_allorder. No other value is handled.
       if(data.order_status==0){
           TextUtil.setText(holder.tv_order_static,"待付款");
           holder.ll_allorder.setVisibility(View.VISIBLE);
           holder.ll_obligation.setVisibility(View.VISIBLE);
           holder.ll_untake.setVisibility(View.GONE);
           holder.ll_unevaluate.setVisibility(View.GONE);
       }else if(data.order_status==1) {
           TextUtil.setText(holder.tv_order_static,"待发货");
           holder.ll_allorder.setVisibility(View.GONE);
       }else if(data.order_status==2){
           TextUtil.setText(holder.tv_order_static,"待收货");
           holder.ll_allorder.setVisibility(View.VISIBLE);
           holder.ll_untake.setVisibility(View.VISIBLE);
           holder.ll_obligation.setVisibility(View.GONE);
           holder.ll_unevaluate.setVisibility(View.GONE);
       }else if(data.order_status==-1){
           TextUtil.setText(holder.tv_order_static,"已取消");
           holder.ll_allorder.setVisibility(View.GONE);
       }else if(data.order_status==4){
           TextUtil.setText(holder.tv_order_static,"已完成");
           holder.ll_allorder.setVisibility(View.GONE);
       }
        // Cancelling sends status -1, the same value the branch above labels as cancelled. The
        // listener captures this bind's bean, so it sends this row's order_id.
        holder.cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allOrderPresenter.updateOrderStatus(rootView,data.order_id,-1);
            }
        });
        holder.payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PayActivity receives the amount and item count shown in this row, plus the order
                // id.
                context.startActivity(new Intent(context, PayActivity.class)
                .putExtra("order_actual",data.order_actual)
                .putExtra("order_id",data.order_id)
                .putExtra("goods_account",data.goods_account)
                );
            }
        });
        // getLogistics, confirm_order and evaluate were bound as optional views, so these calls
        // require the row layout to contain them.
        holder.getLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, LogisticsActivity.class).putExtra("order_id",data.order_id));
            }
        });
        holder.confirm_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming receipt sends status 4, the value labelled completed above.
                allOrderPresenter.updateOrderStatus(rootView,data.order_id,4);
            }
        });
        holder.evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reviewing needs only the order id; EvaluateActivity gets nothing else from this
                // row.
                context.startActivity(new Intent(context,EvaluateActivity.class).putExtra("order_id",data.order_id));
            }
        });

    }

}
