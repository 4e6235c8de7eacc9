/*
 * Shows goods in a two-column grid driven by the swipe-refresh base and filtered by a search term.
 * The first term comes from the sousuo_content extra in provideAdapter, which fills the input and
 * passes the term to the presenter. Tapping the search text sets a new term on the presenter,
 * reloads page 1 with 20 items and adds the term to the stored search history. Tapping an item
 * opens a web detail page built from the server base, the item's goods id and the user id.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.GoodsAdapter;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.SwipeRefreshActivity;
import com.ixvafen.yutianyuan.beans.GoodsBean;
import com.ixvafen.yutianyuan.presenter.GoodsPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends SwipeRefreshActivity<GoodsPresenter, GoodsAdapter, GoodsBean> {


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_goods;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }


    /**
     * Keeps the extra as received; later searches do not change it.
     */
    public String sousuo_content;

    EditText goods_content;
    TextView goods_text;

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.goods_text:
                String sousuo = goods_content.getText().toString();
                if (StringUtil.isEmpty(sousuo)) {
                    ToolsUtils.toast(getContext(), "搜索不能为空！");
                } else {
                    presenter.setSousuo_content(sousuo);
                    presenter.getList(rootView, 1, 20);
                    //搜索记录
                    List<Object> strList = StringUtil.StringToList(BaseApp.getModel().getSearchContent());
                    if (strList != null && strList.size() > 0) {
                        // Repeated terms are skipped, so searching the same word twice leaves one
                        // entry.
                        if (!strList.contains(sousuo)) {
                            strList.add(sousuo);
                        }
                    } else {
                        strList = new ArrayList<>();
                        strList.add(sousuo);
                    }
                    BaseApp.getModel().setSearchContent(StringUtil.ListToString(strList));
                }
                break;

        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Pan mode moves the window instead of resizing it when the keyboard opens over the search
        // field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    protected GoodsAdapter provideAdapter() {
        // This writes to goods_content, so the views must already be bound when the base calls
        // provideAdapter.
        Intent intent = this.getIntent();
        sousuo_content = intent.getStringExtra("sousuo_content");
        goods_content.setText(sousuo_content);
        presenter.setSousuo_content(sousuo_content);
        return new GoodsAdapter(getContext());
    }

    @Override
    public GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's data list directly to find the goods id.
        String url = HttpUtils.SERVER + "yutianyuan/static/html5/pro_info.html?goods_id=" + adapter.mData.get(position).goods_id + "&user_id=" + BaseApp.getModel().getUser_id();
        startActivity(new Intent(getContext(), WebUrlActivity.class)
                .putExtra("title", "产品详情")
                .putExtra("url", url));
    }
}
