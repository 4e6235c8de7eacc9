/*
 * Lists the products of one order inside an order row. MineAuditStatusAdapter and
 * MineCompletionStatusAdapter each create a new one on every bind, over that order's detailList.
 * Each item_mine_audit_status02 row shows an image, a title, a spec, a quantity and a price.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.beans.MineAuditStatusBean;
import com.ixvafen.yutianyuan.utils.TextUtil;

import java.util.ArrayList;

/**
 * 账目内订单商品
 */
public class MineAuditStatusCommodityAdapter extends RecyclerView.Adapter<MineAuditStatusCommodityAdapter.MineAuditStatusCommodityHolder> {
    /**
     * The constructor stores the caller's list as it is, without copying it. Its size is the item
     * count, so it must not be null.
     */
    private ArrayList<MineAuditStatusBean.OrderDetailBean> detailList;
    private Context context;

    public MineAuditStatusCommodityAdapter(Context context, ArrayList<MineAuditStatusBean.OrderDetailBean> detailList) {
        this.context = context;
        this.detailList = detailList;
    }

    @Override
    public MineAuditStatusCommodityHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_audit_status02, parent, false);
        return new MineAuditStatusCommodityHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MineAuditStatusCommodityHolder holder, final int position) {
        final MineAuditStatusBean.OrderDetailBean data = detailList.get(position);
        // A null entry is skipped and the holder's views are not changed.
        if(data == null){
            return;
        }

        // Image loading goes to TextUtil with the adapter's context and a fixed argument of 6.
        TextUtil.loadImage(context,data.goods_img,holder.img_tupian,6);

        holder.tv_name.setText(data.goods_title);
        holder.tv_guige.setText(data.goods_spec);
        // Example: goods_num 2 shows "x 2", and goods_price 59.9 shows "￥59.9".
        holder.tv_num.setText("x "+data.goods_num);
        holder.tv_money.setText("￥"+data.goods_price);
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    public class MineAuditStatusCommodityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img_tupian;
        TextView tv_name;
        TextView tv_guige;
        TextView tv_num;
        TextView tv_money;
        public MineAuditStatusCommodityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
