/*
 * Runs the shopping-cart list and its footer, which shows the selected total and the selected
 * count. Rows live in adapter.mData. Their isEdit and isSelector flags are shared by the click
 * handler, the adapter's select callback and two local broadcast receivers. Each place that shows
 * a total sums goods_amount times goods_num over the selected rows with BigDecimal, then writes
 * that sum and the row count into the footer. Checkout joins the selected shopcar ids and opens
 * order confirmation. The receivers are registered during view setup and unregistered in
 * onDestroy.
 */
package com.ixvafen.yutianyuan.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.AffirmOrderActivity;
import com.ixvafen.yutianyuan.adapter.ShopCarAdapter;
import com.ixvafen.yutianyuan.base.SwipeRefreshFragment;
import com.ixvafen.yutianyuan.beans.ShopCarBean;
import com.ixvafen.yutianyuan.presenter.ShopCarPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;

import java.math.BigDecimal;
import java.util.List;

public class ShopCarFragment extends SwipeRefreshFragment<ShopCarPresenter, ShopCarAdapter, ShopCarBean> {

    /**
     * Filled by the generated binder when the view is bound, and set back to null on unbind.
     */
    LinearLayout jiesuan;
    TextView select_money;
    TextView select_num;
    TextView quanxuan;

    public void OnClick(View view) {
        // The edit branch reads the label's current text to know which mode it is in, so that text
        // holds the mode state.
        switch (view.getId()) {
            case R.id.tv_edit:
                if ("编辑".equals(tv_edit.getText().toString().trim())) {
                    TextUtil.setText(tv_edit, "完成");
                    // Entering edit mode clears every row's selection and zeroes the footer, so
                    // any selection made before editing is dropped.
                    for (int i = 0; i < adapter.mData.size(); i++) {
                        adapter.mData.get(i).isEdit = true;
                        adapter.mData.get(i).isSelector = 0;
                    }
                    adapter.notifyDataSetChanged();
                    TextUtil.setText(select_money, "0.0");
                    TextUtil.setText(select_num, "0");
                } else if ("完成".equals(tv_edit.getText().toString().trim())) {
                    TextUtil.setText(tv_edit, "编辑");
                    // Leaving edit mode sends one update per row with its current goods_num,
                    // whether or not it changed, and turns editing off on each row.
                    for (int i = 0; i < adapter.mData.size(); i++) {
                        presenter.updateShopCarGoods(rootView, adapter.mData.get(i).shopcar_id, adapter.mData.get(i).goods_num);
                        adapter.mData.get(i).isEdit = false;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.jiesuan:
                // Builds a comma-joined id list: with rows 12 and 15 selected it reaches "12,15,",
                // and the substring below drops the last comma to send "12,15".
                String shopcar_id = "";
                int size = adapter.mData.size();
                for (int i = 0; i < size; i++) {
                    ShopCarBean shopCar = adapter.mData.get(i);
                    if (shopCar.isSelector == 1) {
                        shopcar_id += shopCar.shopcar_id + ",";
                    }
                }
                // An empty string means no row has isSelector == 1, so a toast is shown and
                // nothing is opened.
                if (!StringUtil.isEmpty(shopcar_id)) {
                    startActivity(new Intent(getContext(), AffirmOrderActivity.class)
                            .putExtra("shopcar_id", shopcar_id.substring(0, shopcar_id.length() - 1)));
                } else {
                    ToolsUtils.toast(getContext(), "没有可选择的购物商品");
                }
                break;
            case R.id.quanxuan:
                // Select-all marks every row selected and counts all of them, so pressing it again
                // gives the same result rather than clearing the selection.
                double mountAll = 0;

                int num = 0;
                int size1 = adapter.mData.size();
                for (int i = 0; i < size1; i++) {
                    ShopCarBean shopcar = adapter.mData.get(i);
                    // Going through BigDecimal keeps the sum decimal: 0.1 times 3 gives 0.3, where
                    // plain double math gives 0.30000000000000004. The running total is turned
                    // back into a double after each row.
                    mountAll = BigDecimal.valueOf(mountAll).add(BigDecimal.valueOf(shopcar.goods_amount)
                            .multiply(BigDecimal.valueOf(shopcar.goods_num))).doubleValue();
                    num++;
                    adapter.mData.get(i).isSelector = 1;
                }

                // The total is shown in Double's string form, so a total of 40 shows as "40.0".
                TextUtil.setText(select_money, mountAll + "");
                TextUtil.setText(select_num, num + "");

                adapter.notifyDataSetChanged();
                break;
        }

    }


    @Override
    public void requestDataRefresh() {
        // After the base refresh begins, the label and footer are reset; the rows' flags are not
        // changed here.
        super.requestDataRefresh();
        TextUtil.setText(tv_edit, "编辑");
        TextUtil.setText(select_money, "0.0");
        TextUtil.setText(select_num, "0");
    }

    @Override
    public void onResume() {
        // Every resume resets the label and footer the same way a refresh does.
        super.onResume();
        TextUtil.setText(tv_edit, "编辑");
        TextUtil.setText(select_money, "0.0");
        TextUtil.setText(select_num, "0");
    }

    @Override
    protected void initAllMembersView(View view) {
        // The select listener below is set on adapter, so adapter must already exist when this
        // runs after the base setup.
        super.initAllMembersView(view);
        createLocalBroadcastManager1();
        createLocalBroadcastManager2();
        adapter.setSelectListener(new ShopCarAdapter.MySelectListener() {
            @Override
            public void selector(List<ShopCarBean> list, int pos) {

                // Totals come from the list the adapter passes in and count only rows with
                // isSelector == 1; pos is not used.
                double mountAll = 0;
                int num = 0;
                int size1 = list.size();
                for (int i = 0; i < size1; i++) {
                    ShopCarBean shopcar = list.get(i);
                    if (shopcar.isSelector == 1) {
                        mountAll = BigDecimal.valueOf(mountAll).add(BigDecimal.valueOf(shopcar.goods_amount)
                                .multiply(BigDecimal.valueOf(shopcar.goods_num))).doubleValue();
                        num++;
                    }
                }

                TextUtil.setText(select_money, mountAll + "");
                TextUtil.setText(select_num, num + "");
            }

            @Override
            public void deleteShopCar(int position) {
                // The row is not removed here. The presenter gets its id and position, and the
                // DELETESHOPCAR receiver removes the row using the position in the broadcast.
                int shopcar_id = adapter.mData.get(position).shopcar_id;
                presenter.deleteShopCar(rootView, shopcar_id, position);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ShopCarAdapter provideAdapter() {
        return new ShopCarAdapter(getContext());
    }

    /**
     * Tapping a row does nothing on this screen.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public ShopCarPresenter createPresenter() {
        return new ShopCarPresenter(getContext());
    }

    /**
     * Kept as fields so onDestroy can unregister the same receiver from the same manager.
     */
    public LocalBroadcastManager broadcastManager1;
    public BroadcastReceiver mItemViewListClickReceiver1;

    public void createLocalBroadcastManager1() {
        broadcastManager1 = LocalBroadcastManager.getInstance(getContext());
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("android.intent.action.DELETESHOPCAR");
        mItemViewListClickReceiver1 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without "position" falls back to 0 and removes the first row; a
                // position past the end makes remove throw.
                int position = intent.getIntExtra("position", 0);
                switch (intent.getAction()) {
                    case "android.intent.action.DELETESHOPCAR":
                        // After removal, the total covers the remaining rows that are selected.
                        adapter.mData.remove(position);
                        double mountAll = 0;
                        int num = 0;
                        int size1 = adapter.mData.size();
                        for (int i = 0; i < size1; i++) {
                            ShopCarBean shopcar = adapter.mData.get(i);
                            if (shopcar.isSelector == 1) {
                                mountAll = BigDecimal.valueOf(mountAll).add(BigDecimal.valueOf(shopcar.goods_amount)
                                        .multiply(BigDecimal.valueOf(shopcar.goods_num))).doubleValue();
                                num++;
                            }
                        }
                        TextUtil.setText(select_money, mountAll + "");
                        TextUtil.setText(select_num, num + "");
                        // Notifies the adapter after the removal and the new totals, so the list
                        // redraws without the row.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        };
        broadcastManager1.registerReceiver(mItemViewListClickReceiver1, mIntentFilter);
    }

    public LocalBroadcastManager broadcastManager2;
    public BroadcastReceiver mItemViewListClickReceiver2;

    public void createLocalBroadcastManager2() {
        // This receiver only zeroes the footer; the rows' isSelector flags stay as they are.
        broadcastManager2 = LocalBroadcastManager.getInstance(getContext());
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("android.intent.action.SHOPCARXUANZE");
        mItemViewListClickReceiver2 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "android.intent.action.SHOPCARXUANZE":
                        TextUtil.setText(select_money, "0.0");
                        TextUtil.setText(select_num, "0");
                        break;
                }
            }
        };
        broadcastManager2.registerReceiver(mItemViewListClickReceiver2, mIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered only if it was created, which covers a fragment destroyed
        // before initAllMembersView ran.
        if (mItemViewListClickReceiver1 != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager1.unregisterReceiver(mItemViewListClickReceiver1);
        }
        if (mItemViewListClickReceiver2 != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager2.unregisterReceiver(mItemViewListClickReceiver2);
        }
    }
    @Override
    protected String provideTitle() {
        return "购物车";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_shopcar;
    }
}
