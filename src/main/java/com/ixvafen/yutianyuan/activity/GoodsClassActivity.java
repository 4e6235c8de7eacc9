/*
 * Lists one goods class in a vertical list under a header image. The class id, name and image URL
 * arrive as intent extras. provideAdapter inflates the header, records the image URL and gives the
 * id to the presenter, and initAllMembersView then loads the image into that header, so the
 * adapter must be provided before that load. The running instance is kept in a static field that
 * onDestroy clears only when it still points to this activity.
 */
package com.ixvafen.yutianyuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.GoodsClassAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshActivity;
import com.ixvafen.yutianyuan.beans.GoodsClassBeans;
import com.ixvafen.yutianyuan.presenter.GoodsClassPresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class GoodsClassActivity extends SwipeRefreshActivity<GoodsClassPresenter, GoodsClassAdapter, GoodsClassBeans> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_goods_class;
    }

    private ImageView one_class_class_img;

    @Override
    protected String provideTitle() {
        Intent intent = this.getIntent();
        // The title is the goods_class_name extra, or null when it was not passed.
        return intent.getStringExtra("goods_class_name");
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    private String classImgUrl;

    /**
     * Holds the latest instance set in initAllMembersView so other code can reach it.
     */
    public static Activity mGoodsClassActivity;

    @Override
    public GoodsClassPresenter createPresenter() {
        return new GoodsClassPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected GoodsClassAdapter provideAdapter() {
        View header = getLayoutInflater().inflate(R.layout.ui_head_goods, null);
        one_class_class_img = (ImageView) header.findViewById(R.id.one_class_class_img);
        Intent intent = this.getIntent();
        classImgUrl = intent.getStringExtra("img_url");
        // Defaults to 0 when the extra is missing.
        int goods_class_id = intent.getIntExtra("goods_class_id", 0);
        presenter.setGoods_class_id(goods_class_id);

        return new GoodsClassAdapter(getContext(), header);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mGoodsClassActivity = this;
        String imagePath = TextUtil.getImagePath(classImgUrl);
        TextUtil.loadImage(getContext(), imagePath, one_class_class_img, 6);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance's reference when an older one is destroyed after it.
        if (mGoodsClassActivity == this) {
            mGoodsClassActivity = null;
        }
    }
}
