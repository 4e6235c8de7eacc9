/*
 * Shows a list of orders with their review status, one row per MineAuditStatusBean taken from the
 * base adapter's mData. Each bind writes the order number and totals, and chooses the status image
 * and the bottom bar from auth_status. It then gives the row's inner RecyclerView a new
 * MineAuditStatusCommodityAdapter over the order's detailList. A tv_qv_xiao tap goes to the
 * presenter's confirmOrder with the shared rootView. A tv_qian_shu tap opens SignAgreementActivity
 * with the order id. A tap on the row goes through the holder to mOnItemClickListener.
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
import com.ixvafen.yutianyuan.activity.SignAgreementActivity;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.MineAuditStatusBean;
import com.ixvafen.yutianyuan.presenter.MineAuditStatusPresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class MineAuditStatusAdapter extends BaseAdapter<MineAuditStatusAdapter.MineAuditStatusHolder,MineAuditStatusBean> {
    private Context context;
    private MineAuditStatusPresenter mineAuditStatusPresenter;
    private View rootView;
    /**
     * The presenter and rootView are kept only so a tv_qv_xiao click can pass them on. The context
     * builds the nested lists and starts the activity.
     */
    public MineAuditStatusAdapter(Context context, MineAuditStatusPresenter mineAuditStatusPresenter, View rootView) {
        super(context);
        this.context = context;
        this.mineAuditStatusPresenter = mineAuditStatusPresenter;
        this.rootView = rootView;
        setShowFooter(false);
    }

    @Override
    public MineAuditStatusAdapter.MineAuditStatusHolder createVH(View view) {
        return new MineAuditStatusAdapter.MineAuditStatusHolder(view);
    }

    @Override
    public void onBindViewHolder(MineAuditStatusHolder holder, final int position) {
        // Only TYPE_ITEM rows are filled. Any other view type the base adapter reports leaves the
        // holder untouched.
        switch (holder.getItemViewType()){
            case TYPE_ITEM:
                final MineAuditStatusBean data = mData.get(position);
                // A null entry returns before any view is changed.
                if(data == null){
                    return;
                }

                TextUtil.setText(holder.tv_id_card,"订单编号："+data.order_number);
                // Example: goods_account 3, order_actual 120.00 and deliver_free 10 give "共3件商品
                // 合计：120.00（含运费￥10）".
                TextUtil.setText(holder.tv_total,"共"+data.goods_account+"件商品   合计："+data.order_actual+"（含运费￥"+data.deliver_free+"）");
                // a recycled holder may have had its status image hidden
                holder.img_status.setVisibility(View.VISIBLE);
                // Only status "2" shows the bottom bar. An unknown status hides the image with
                // INVISIBLE, so the row keeps the image's space in the layout, and hides the bar.
                if("1".equals(data.auth_status)){//审核中
                    holder.img_status.setImageResource(R.mipmap.shenhezhong);
                    holder.lin_bottom.setVisibility(View.GONE);
                }else if("2".equals(data.auth_status)){//已通过
                    holder.img_status.setImageResource(R.mipmap.yitongguo);
                    holder.lin_bottom.setVisibility(View.VISIBLE);
                }else if("3".equals(data.auth_status)){//未通过
                    holder.img_status.setImageResource(R.mipmap.weitongguo);
                    holder.lin_bottom.setVisibility(View.GONE);
                }else{
                    holder.img_status.setVisibility(View.INVISIBLE);
                    holder.lin_bottom.setVisibility(View.GONE);
                }

                // A new layout manager and adapter are set on every bind, so a recycled row lists
                // the current order's products and not those of the order it showed before.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                holder.recycle_view01.setLayoutManager(linearLayoutManager);
                MineAuditStatusCommodityAdapter mineAuditStatusCommodityAdapter = new MineAuditStatusCommodityAdapter(context,data.detailList);
                holder.recycle_view01.setAdapter(mineAuditStatusCommodityAdapter);

                // Both listeners are replaced on every bind. Each one captures this bind's final
                // data, so a click acts on the order the row shows now.
                holder.tv_qv_xiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes on unchanged the rootView given to the constructor, this order's
                        // id and -1.
                        mineAuditStatusPresenter.confirmOrder(rootView,data.order_id,-1);
                    }
                });

                // The sign button sits in lin_bottom, so it shows with it for approved orders.
                holder.tv_qian_shu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, SignAgreementActivity.class).putExtra("order_id",data.order_id));
                    }
                });

                break;
        }
    }
    @Override
    public int provideItemLayoutId() {
        return R.layout.item_mine_audit_status;
    }

    /**
     * ButterKnife.bind fills the fields through the matching ViewBinder. The whole row view is
     * also a click target.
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
            // getAdapterPosition is read at click time, so it reflects pending changes. It can be
            // RecyclerView.NO_POSITION while the row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
