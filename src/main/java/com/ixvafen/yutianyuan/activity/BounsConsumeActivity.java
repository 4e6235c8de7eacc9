/*
 * Lists consumption records in a swipe-to-refresh list whose adapter is given a header view
 * showing a user's avatar, nickname, recharge and consume totals. The header views are inflated in
 * provideAdapter and kept in fields. They are filled not by the list data but by a local broadcast
 * with action "android.intent.action.ADDRESS" that carries a BounsConsumeBean. initAllMembersView
 * registers that receiver and passes the "id" extra to the presenter before the base class setup
 * runs, and onDestroy unregisters the receiver.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.BounsConsumeAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshActivity;
import com.ixvafen.yutianyuan.beans.BounsConsumeBean;
import com.ixvafen.yutianyuan.presenter.BounsConsumePresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class BounsConsumeActivity extends SwipeRefreshActivity<BounsConsumePresenter, BounsConsumeAdapter, BounsConsumeBean> {

    /**
     * Header views; assigned in provideAdapter and written by the broadcast receiver.
     */
    ImageView con_head_img;
    TextView con_user_nikename;
    TextView con_recharge;
    TextView con_consume;
    /**
     * Both are created in createLocalBroadcastManager; onDestroy checks the receiver for null in
     * case that never ran.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    protected String provideTitle() {
        return "消费记录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bouns_consume;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BounsConsumeAdapter provideAdapter() {
        // The same inflated view is passed to the adapter, so later writes to the fields below
        // change the view the adapter was given.
        View view = getLayoutInflater().inflate(R.layout.ui_bouns_consume_home, null);
        con_head_img = (ImageView) view.findViewById(R.id.con_head_img);
        con_user_nikename = (TextView) view.findViewById(R.id.con_user_nikename);
        con_recharge = (TextView) view.findViewById(R.id.con_recharge);
        con_consume = (TextView) view.findViewById(R.id.con_consume);
        return new BounsConsumeAdapter(getContext(),view);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void initAllMembersView() {
        // Order matters: the receiver and the user id are set before super.initAllMembersView, so
        // both exist by the time the base class setup runs.
        createLocalBroadcastManager();
        // A missing "id" extra gives 0, which is passed to the presenter unchanged.
        int id=getIntent().getIntExtra("id",0);
        presenter.setUserId(id);
        super.initAllMembersView();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mItemViewListClickReceiver!=null){
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    @Override
    public BounsConsumePresenter createPresenter() {
        return new BounsConsumePresenter();
    }



    /**
     * Gets the app's LocalBroadcastManager, builds a filter for the single action and registers
     * one receiver that fills the header.
     */
    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ADDRESS");
        mItemViewListClickReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The bean arrives as the Serializable extra "BounsConsumeBean".
                BounsConsumeBean beans= (BounsConsumeBean) intent.getSerializableExtra("BounsConsumeBean");
                String action = intent.getAction();


                // Only this one action is in the filter, so the switch has a single case and any
                // other action leaves the header unchanged.
                switch (action) {
                    case "android.intent.action.ADDRESS":

                        // Fills the header from the bean; the avatar path comes from
                        // TextUtil.getImagePath and the amounts pass through StringUtil.toString
                        // for display.
                        TextUtil.loadImage(context,TextUtil.getImagePath(beans.head_img),con_head_img,1);
                        TextUtil.setText(con_user_nikename,beans.user_nikename);
                        TextUtil.setText(con_recharge, StringUtil.toString(beans.recharge));
                        TextUtil.setText(con_consume, StringUtil.toString(beans.consume));
                        break;
                }


            }
        };
        // LocalBroadcastManager delivers only broadcasts sent within this app, and delivers them
        // on the main thread, so the receiver can set views directly.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

}
