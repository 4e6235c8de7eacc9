/*
 * Lets the user review the goods of one order and submit the reviews. The order id from the intent
 * is handed to the presenter when the adapter is built, and the first page of items is loaded on
 * setup. Picked images come back in onActivityResult: the adapter shows them and the presenter
 * uploads them. Two local broadcast receivers are registered when the presenter is created and
 * removed in onDestroy. One passes an image URL into the adapter, and the other closes the screen
 * on success.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.EvaluateAdapter;
import com.ixvafen.yutianyuan.base.RecycleViewActivity;
import com.ixvafen.yutianyuan.beans.EvaluateBeans;
import com.ixvafen.yutianyuan.presenter.EvaluatePresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;

import java.util.ArrayList;

/**
 * Implementing ImageLoader lets the image selector draw its thumbnails through displayImage.
 */
public class EvaluateActivity extends RecycleViewActivity<EvaluatePresenter, EvaluateAdapter, EvaluateBeans> implements ImageLoader {

    LinearLayout submit_buttom;


    @Override
    protected String provideTitle() {
        return "评价";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {

        return R.layout.ui_activity_evaluate;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_buttom:
                // The adapter's current data list, holding what the user entered for each item, is
                // sent as is.
                presenter.addCommentGoods(rootView, adapter.mData);

                break;
            default:
                break;


        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // ADJUST_PAN shifts the window instead of resizing it, so the focused review field stays
        // visible above the keyboard.
        getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // This requests page 1 with 20 entries per page.
        presenter.getList(rootView, 1, 20);

    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected EvaluateAdapter provideAdapter() {
        Intent intent = getIntent();
        // The order id is 0 when the extra is missing. Setting it here needs the presenter to
        // exist already, because provideAdapter dereferences presenter.
        int order_id = intent.getIntExtra("order_id", 0);
        presenter.setOrder_id(order_id);
        return new EvaluateAdapter(getContext(), this, presenter);
    }

    @Override
    public EvaluatePresenter createPresenter() {
        // Both receivers are registered before the presenter is built. They only touch adapter, or
        // finish the screen, when a broadcast actually arrives.
        createLocalBroadcastManager2();
        createLocalBroadcastManager1();
        return new EvaluatePresenter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {

    }


    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        TextUtil.loadImage(context, path, imageView, 6);
    }

    /**
     * 动态广播
     */
    public LocalBroadcastManager broadcastManager2;
    public BroadcastReceiver mItemViewListClickReceiver2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002: image selection request
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // "select_result" is the extra holding the chosen file paths.
            ArrayList<String> imgList = data.getStringArrayListExtra("select_result");

            // The paths are shown locally before the upload starts, so the user sees the picks at
            // once.
            adapter.setCommentsImg(imgList);
            presenter.uploadImages(rootView, imgList);


        }
    }

    //初始化广播
    public void createLocalBroadcastManager2() {
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        broadcastManager2 = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.EVALUATEPOSITIONIMG");
        mItemViewListClickReceiver2 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The URL is read before the action is checked, and it is passed to the adapter as
                // is, even when the extra is absent.
                String imgUrl=intent.getStringExtra("imgUrl");
                String action = intent.getAction();
                switch (action){
                    case  "android.intent.action.EVALUATEPOSITIONIMG":
                        adapter.setCommentImgUrl(imgUrl);
                        break;
                }

            }
        };
        //注册监听后才生效。
        broadcastManager2.registerReceiver(mItemViewListClickReceiver2, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks keep onDestroy from unregistering a receiver that was never created.
        if(mItemViewListClickReceiver2!=null){
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager2.unregisterReceiver(mItemViewListClickReceiver2);
        }
        if(mItemViewListClickReceiver1!=null){
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager1.unregisterReceiver(mItemViewListClickReceiver1);
        }
    }
    /**
     * 动态广播
     */
    public LocalBroadcastManager broadcastManager1;
    public BroadcastReceiver mItemViewListClickReceiver1;
    //初始化广播
    public void createLocalBroadcastManager1() {
        broadcastManager1 = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.EVALUATEPOSITIONSUCCESS");
        mItemViewListClickReceiver1 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action){
                    case  "android.intent.action.EVALUATEPOSITIONSUCCESS":
                        // A success broadcast closes the screen; no other action is handled here.
                        finish();
                        break;
                }

            }
        };
        //注册监听后才生效。
        broadcastManager1.registerReceiver(mItemViewListClickReceiver1, intentFilter);
    }
}
