/*
 * Shows the logistics trace for one order as a vertical list built by RecycleViewActivity and
 * LogisticsAdapter, with the courier number in a separate text view. The order id comes from the
 * launching intent and is set on the presenter before the list request. The courier number arrives
 * separately as a local broadcast. Its receiver is registered in initAllMembersView and
 * unregistered in onDestroy.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.LogisticsAdapter;
import com.ixvafen.yutianyuan.base.RecycleViewActivity;
import com.ixvafen.yutianyuan.beans.LogisticsBeans;
import com.ixvafen.yutianyuan.presenter.LogisticsPresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;

/**
 * 物流查询
 */
public class LogisticsActivity extends RecycleViewActivity<LogisticsPresenter, LogisticsAdapter, LogisticsBeans> {
    TextView courier_num;
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // A missing "order_id" extra yields 0, and that value is still passed to the presenter.
        int order_id = getIntent().getIntExtra("order_id", 0);
        presenter.setOrderId(order_id);
        // Registered before the request, so the courier number the presenter broadcasts shows.
        createLocalBroadcastManager();
        presenter.getList(rootView,1,100);
    }

    /**
     * The receiver is registered with LocalBroadcastManager, so only broadcasts sent inside this
     * app's process reach it. The action string is matched both by the filter and again in
     * onReceive.
     */
    public void createLocalBroadcastManager(){
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.LOGISTICSINFO");
        this.mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The "LogisticsBeans" extra is cast to LogisticsBeans, and its courier_num fills
                // the text view through TextUtil.setText.
                LogisticsBeans bean = (LogisticsBeans) intent.getSerializableExtra("LogisticsBeans");
                switch (intent.getAction()){
                    case "android.intent.action.LOGISTICSINFO":
                        TextUtil.setText(courier_num,bean.courier_num);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver,intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before createLocalBroadcastManager ran.
        // Once the receiver exists, broadcastManager was set earlier in that same method.
        if (mItemViewListClickReceiver != null){
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }


    @Override
    public LogisticsPresenter createPresenter() {
        return new LogisticsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_logistics;
    }

    @Override
    protected String provideTitle() {
        return "物流查询";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // LinearLayoutManager's default orientation gives a vertical list.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LogisticsAdapter provideAdapter() {
        return new LogisticsAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
