/*
 * Shows product categories below a header view; each card holds the category name, a more button
 * and up to three of the category's products. BaseAdapter receives the header at construction and
 * supplies mData, the view types and the item click listener, while this class gives the card
 * layout, the holder factory and the binding. Binding first resets all three product slots, then
 * paints the slots that have no product with the theme_backgrond colour, then fills and wires the
 * slots that have one. Tapping a product opens WebUrlActivity on a page URL built from
 * HttpUtils.SERVER, the goods id and the user id; tapping more opens GoodsMoreActivity for the
 * category.
 */
package com.ixvafen.yutianyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.GoodsMoreActivity;
import com.ixvafen.yutianyuan.activity.WebUrlActivity;
import com.ixvafen.yutianyuan.base.BaseAdapter;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.beans.GoodsClassBeans;
import com.ixvafen.yutianyuan.beans.GoodsList;
import com.ixvafen.yutianyuan.utils.TextUtil;

import java.util.ArrayList;

/**
 * 商品分类 和 商品信息
 */
public class GoodsClassAdapter extends BaseAdapter<GoodsClassAdapter.GoodsClassHolder, GoodsClassBeans> {


    public GoodsClassAdapter(Context context, View header) {
        super(context, header);
        // Passes false to BaseAdapter's setShowFooter at construction.
        setShowFooter(false);
    }

    @Override
    public GoodsClassHolder createVH(View view) {
        return new GoodsClassHolder(view);
    }


    @Override
    public void onBindViewHolder(GoodsClassHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) {
            // Subtracts one from the position to skip the header row, so the first card, at
            // position 1, reads mData.get(0).
            final GoodsClassBeans goodsClass = mData.get(position - 1);
            if (goodsClass == null) {
                return;
            }
            TextUtil.setText(holder.two_goods_class_name, goodsClass.goods_class_name);
            final ArrayList<GoodsList> goods = goodsClass.goodsList;
            // goodsList is read without a null check, so every category must carry a list, which
            // may be empty.
            int size = goods.size();
            // A recycled card starts from three empty white slots, so a slot left without a
            // product keeps nothing of the category the card showed before.
            for (LinearLayout slot : new LinearLayout[]{holder.ll_goods_one, holder.ll_goods_two, holder.ll_goods_three}) {
                slot.setBackgroundColor(context.getResources().getColor(R.color.white));
                slot.setOnClickListener(null);
            }
            for (TextView text : new TextView[]{holder.tv_goods_title_one, holder.tv_goods_price_one, holder.tv_goods_title_two,
                    holder.tv_goods_price_two, holder.tv_goods_title_three, holder.tv_goods_price_three}) {
                text.setText("");
            }
            for (ImageView image : new ImageView[]{holder.im_goods_one, holder.im_goods_two, holder.im_goods_three}) {
                image.setImageDrawable(null);
            }
            //商品小于=0
            if (size == 0) {
                // Slots without a product get theme_backgrond instead of white: a size of 0 paints
                // all three slots, 1 paints slots two and three, 2 paints slot three, and 3 or
                // more leaves all three white.
                holder.ll_goods_one.setBackgroundColor(context.getResources().getColor(R.color.theme_backgrond));
                holder.ll_goods_two.setBackgroundColor(context.getResources().getColor(R.color.theme_backgrond));
                holder.ll_goods_three.setBackgroundColor(context.getResources().getColor(R.color.theme_backgrond));
            } else if (size == 1) {
                //商品小于=1
                holder.ll_goods_two.setBackgroundColor(context.getResources().getColor(R.color.theme_backgrond));
                holder.ll_goods_three.setBackgroundColor(context.getResources().getColor(R.color.theme_backgrond));
            } else if (size == 2) {
                //商品小于=2
                holder.ll_goods_three.setBackgroundColor(context.getResources().getColor(R.color.theme_backgrond));
            }
            // Slot i is filled from the i-th product, and the loop breaks after i == 2, so a
            // category with five products shows only the first three and never reads the rest.
            for (int i = 0; i < goods.size(); i++) {
                // The final local lets the click listeners below capture this product's goods_id.
                final GoodsList goodsList = goods.get(i);
                if (i == 0) {
                    TextUtil.setText(holder.tv_goods_title_one, goodsList.goods_title);
                    String imagePath = TextUtil.getImagePath(goodsList.goods_img);
                    TextUtil.loadImage(context, imagePath, holder.im_goods_one, 6);
                    TextUtil.setText(holder.tv_goods_price_one, "¥" + goodsList.goods_promo_price);
                    holder.ll_goods_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String url;
                            // The user id is read at tap time. For the first slot an id of 0
                            // leaves user_id empty; otherwise the id is appended, so goods_id 15
                            // with user id 42 ends in pro_info.html?goods_id=15&user_id=42.
                            if (BaseApp.getModel().getUser_id() == 0) {
                                url = HttpUtils.SERVER + "shop/static/html5/pro_info.html?goods_id=" + goodsList.goods_id + "&user_id=";
                            } else {
                                url = HttpUtils.SERVER + "shop/static/html5/pro_info.html?goods_id=" + goodsList.goods_id + "&user_id=" + BaseApp.getModel().getUser_id();
                            }
                            // WebUrlActivity receives the page title and the built URL as the
                            // title and url extras.
                            context.startActivity(new Intent(context, WebUrlActivity.class).putExtra("title", "产品详情").putExtra("url", url));
                        }
                    });
                } else if (i == 1) {
                    TextUtil.setText(holder.tv_goods_title_two, goodsList.goods_title);
                    String imagePath = TextUtil.getImagePath(goodsList.goods_img);
                    TextUtil.loadImage(context, imagePath, holder.im_goods_two, 6);

                    TextUtil.setText(holder.tv_goods_price_two, "¥" + goodsList.goods_promo_price);
                    holder.ll_goods_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Slots two and three append getUser_id() without the zero check, so a
                            // user id of 0 appears as user_id=0 in the URL.
                            String url = HttpUtils.SERVER + "shop/static/html5/pro_info.html?goods_id=" + goodsList.goods_id + "&user_id=" + BaseApp.getModel().getUser_id();
                            context.startActivity(new Intent(context, WebUrlActivity.class).putExtra("title", "产品详情").putExtra("url", url));
                        }
                    });
                } else if (i == 2) {
                    TextUtil.setText(holder.tv_goods_title_three, goodsList.goods_title);
                    String imagePath = TextUtil.getImagePath(goodsList.goods_img);
                    TextUtil.loadImage(context, imagePath, holder.im_goods_three, 6);
                    TextUtil.setText(holder.tv_goods_price_three, "¥" + goodsList.goods_promo_price);
                    holder.ll_goods_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String url = HttpUtils.SERVER + "shop/static/html5/pro_info.html?goods_id=" + goodsList.goods_id + "&user_id=" + BaseApp.getModel().getUser_id();
                            context.startActivity(new Intent(context, WebUrlActivity.class).putExtra("title", "产品详情").putExtra("url", url));
                        }
                    });
                    break;
                }
            }
            // The more button is rewired on each bind, so it opens the category the card shows
            // now, not one from an earlier binding.
            holder.more_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // GoodsMoreActivity receives the category through the goods_class_id extra.
                    context.startActivity(new Intent(context, GoodsMoreActivity.class).putExtra("goods_class_id", goodsClass.goods_class_id));
                }
            });
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_goods_class;
    }

    /**
     * Holds one category card's views. A tap anywhere on the card reports getAdapterPosition to
     * mOnItemClickListener when one is set; that position counts the header, so it is one more
     * than the category's index in mData.
     */
    public class GoodsClassHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //分类名
        TextView two_goods_class_name;
        //更多按钮
        TextView more_goods;


        /**
         * Each slot's LinearLayout carries the background colour and the product click listener;
         * its image, title and price fields follow it.
         */
        LinearLayout ll_goods_one;
        //一号商品
        ImageView im_goods_one;
        TextView tv_goods_title_one;

        TextView tv_goods_price_one;

        LinearLayout ll_goods_two;
        //二号商品
        ImageView im_goods_two;
        TextView tv_goods_title_two;
        TextView tv_goods_price_two;

        LinearLayout ll_goods_three;
        //三号商品
        ImageView im_goods_three;
        TextView tv_goods_title_three;
        TextView tv_goods_price_three;

        public GoodsClassHolder(View itemView) {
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
