/*
 * Shows a list of GoodsDetail items as ui_item_goods_list rows, each with image, title, spec,
 * quantity and price. The list and context are kept as passed to the constructor. getItemCount
 * reads the list's current size, and onBindViewHolder reads the entry at the row's position. Rows
 * take no tap action: the holder registers itself as click listener, but its handler is empty.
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
import com.ixvafen.yutianyuan.beans.GoodsDetail;
import com.ixvafen.yutianyuan.utils.TextUtil;

import java.util.List;

public class GoodsAffirmAdapter extends RecyclerView.Adapter<GoodsAffirmAdapter.GoodsAffirmHolder> {
    private Context context;
    private List<GoodsDetail> goodsList;


    public GoodsAffirmAdapter(List<GoodsDetail> goodsList, Context context) {
        this.goodsList = goodsList;
        this.context = context;
    }


    @Override
    public GoodsAffirmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_goods_list, parent, false);
        return new GoodsAffirmHolder(view);
    }


    @Override
    public void onBindViewHolder(GoodsAffirmHolder holder, final int position) {
        // There is no null check here, unlike FenQiAdapter, so every entry in the list must be
        // non-null.
        GoodsDetail goods = goodsList.get(position);
        // The image goes through the same getImagePath and loadImage calls that GoodsAdapter uses.
        String imagePath = TextUtil.getImagePath(goods.goods_img);
        TextUtil.loadImage(context, imagePath, holder.goods_img, 6);
        TextUtil.setText(holder.goods_title, goods.goods_title);

        TextUtil.setText(holder.goods_spec, goods.goods_spec);
        // Quantity gets an x prefix and price a ¥ prefix, so goods_num 2 and goods_price 30 show
        // as x2 and ¥30.
        TextUtil.setText(holder.goods_num, "x" + goods.goods_num);
        TextUtil.setText(holder.goods_price, "¥" + goods.goods_price);

    }


    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public class GoodsAffirmHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView goods_img;
        TextView goods_title;
        TextView goods_spec;
        TextView goods_num;
        TextView goods_price;

        public GoodsAffirmHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
