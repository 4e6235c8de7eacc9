/*
 * Shows the comments for one goods item in a vertical list whose loading is inherited from
 * SwipeRefreshActivity; the screen has no title. The goods id comes from the launching intent's
 * "goods_id" extra and is fixed into the presenter when it is created. The iv_col button finishes
 * the goods class, web page and main screens through their static references and closes this
 * screen. It then opens a new MainActivity with "flag" set to 1.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.MoreCommentAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshActivity;
import com.ixvafen.yutianyuan.beans.MoreCommentBeans;
import com.ixvafen.yutianyuan.presenter.MoreCommentPresent;

public class MoreCommentActivity extends SwipeRefreshActivity<MoreCommentPresent, MoreCommentAdapter, MoreCommentBeans> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MoreCommentAdapter provideAdapter() {
        return new MoreCommentAdapter(getContext());
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_more_comment;
    }

    @Override
    public MoreCommentPresent createPresenter() {
        //获取商品id
        String goods_id = getIntent().getStringExtra("goods_id");
        return new MoreCommentPresent(goods_id);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                // Each screen is checked for null, as each clears its field when destroyed.
                if (GoodsClassActivity.mGoodsClassActivity != null) {
                    GoodsClassActivity.mGoodsClassActivity.finish();
                }
                if (WebUrlActivity.mWebUrlActivity != null) {
                    WebUrlActivity.mWebUrlActivity.finish();
                }
                if (MainActivity.mMainActivity != null) {
                    MainActivity.mMainActivity.finish();
                }
                finishActivity();
                startActivity(new Intent(this, MainActivity.class).putExtra("flag", 1));
                break;
        }
    }
}
