/*
 * Shows the goods of one class in a two-column grid with a fixed title, giving the presenter the
 * goods_class_id extra, which is 0 when missing. Tapping an item opens WebUrlActivity on a product
 * detail page built from the server base, the item's goods id and the current user id.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.GoodsMoreAdapter;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.SwipeRefreshActivity;
import com.ixvafen.yutianyuan.beans.GoodsBean;
import com.ixvafen.yutianyuan.presenter.GoodsMorePresenter;

public class GoodsMoreActivity extends SwipeRefreshActivity<GoodsMorePresenter, GoodsMoreAdapter, GoodsBean> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_goods_more;
    }

    @Override
    protected String provideTitle() {
        return "更多商品";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public GoodsMorePresenter createPresenter() {
        return new GoodsMorePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(),2);
    }

    @Override
    protected GoodsMoreAdapter provideAdapter() {
        Intent intent = this.getIntent();
        int goods_class_id = intent.getIntExtra("goods_class_id", 0);
        presenter.setGoods_class_id(goods_class_id);
        return new GoodsMoreAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Example: goods_id 12 and user_id 7 give a URL ending in
        // pro_info.html?goods_id=12&user_id=7.
        String url = HttpUtils.SERVER + "yutianyuan/static/html5/pro_info.html?goods_id="+adapter.mData.get(position).goods_id+"&user_id="+BaseApp.getModel().getUser_id();
        startActivity(new Intent(getContext(), WebUrlActivity.class)
                .putExtra("title", "产品详情")
                .putExtra("url", url));
    }
}
