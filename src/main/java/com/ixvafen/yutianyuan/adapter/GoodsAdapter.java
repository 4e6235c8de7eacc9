/*
 * Lists GoodsBean products on top of BaseAdapter, which holds the data list mData, the item click
 * listener and the view types. This class supplies the row layout, the holder factory and the
 * binding. Each item row shows the product's image loaded through TextUtil, its title and its
 * promo price. A tap on a row reaches mOnItemClickListener with the holder's adapter position.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.beans.GoodsBean;
import com.ixvafen.yutianyuan.utils.TextUtil;

/**
 * 商品列表
 */
public class GoodsAdapter extends BaseAdapter<GoodsAdapter.GoodsHolder, GoodsBean> {


    public GoodsAdapter(Context context) {
        super(context);
        // Passes false to BaseAdapter's setShowFooter at construction, before any row is bound.
        setShowFooter(false);
    }

    @Override
    public GoodsHolder createVH(View view) {
        return new GoodsHolder(view);
    }


    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        int type = holder.getItemViewType();
        // Only rows of type TYPE_ITEM are filled, and position indexes mData directly, with no
        // header offset.
        if (type == TYPE_ITEM) {
            GoodsBean goods = mData.get(position);
            if (goods == null) {
                return;
            }
            String img = TextUtil.getImagePath(goods.goods_img);
            TextUtil.loadImage(context, img, holder.goods_img, 6);
            TextUtil.setText(holder.goods_title, goods.goods_title);
            // The price gets a ¥ prefix, so a goods_promo_price of 59 shows as ¥59.
            TextUtil.setText(holder.goods_promo_price, "¥" + goods.goods_promo_price);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_goods;
    }


    public class GoodsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView goods_img;

        TextView goods_title;

        TextView goods_promo_price;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read with getAdapterPosition at tap time, and nothing happens while
            // no listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }



}
