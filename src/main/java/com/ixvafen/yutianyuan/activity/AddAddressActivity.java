/*
 * Form screen that collects a recipient, phone, area and detailed address and passes them to the
 * presenter's addUserAddress once all four are non-empty. The screen closes when the presenter
 * reports back through model. The area field is filled by an AddressInitTask started on tap.
 * createLocalBroadcastManager registers a local broadcast receiver, and onDestroy unregisters it
 * if one was created.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.AddressBean;
import com.ixvafen.yutianyuan.presenter.AddAddressPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.EntityView;
import com.ixvafen.yutianyuan.wheel.AddressInitTask;

public class AddAddressActivity extends ToolBarActivity<AddAddressPresenter>
        implements EntityView<AddressBean> {
    /**
     * Shared by createLocalBroadcastManager, which sets both, and onDestroy, which unregisters
     * through them. Both stay null until createLocalBroadcastManager runs.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver    mItemViewListClickReceiver;
    @Bind(R.id.et_receive_user) EditText et_receive_user;
    @Bind(R.id.et_receive_phone) EditText et_receive_phone;
    @Bind(R.id.et_receive_area) TextView et_receive_area;
    @Bind(R.id.et_receive_address) EditText et_receive_address;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_add_address;
    }

    @Override
    protected String provideTitle() {
        return "添加收货地址";
    }

    @Override
    protected String provideButton() {
        return "保存";
    }

    @OnClick({ R.id.et_receive_area,
            R.id.tv_edit }) public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.et_receive_area:
                // The area TextView is handed to the task so its result can be shown there. The
                // three strings are the task's execute arguments.
                new AddressInitTask(AddAddressActivity.this,
                        et_receive_area).execute("北京", "北京", "东城");
                break;
            case R.id.tv_edit:
                // Each value is trimmed before the checks, so a field holding only spaces counts
                // as empty.
                String user = et_receive_user.getText().toString().trim();
                String phone = et_receive_phone.getText().toString().trim();
                String area = et_receive_area.getText().toString().trim();
                String address = et_receive_address.getText().toString().trim();

                // Fields are checked in order, and only the first empty one is reported through
                // snb. For example, with a recipient entered but the phone blank, only the phone
                // prompt appears and nothing is sent to the presenter.
                if (StringUtil.isEmpty(user)) {
                    snb("请输入收件人");
                } else if (StringUtil.isEmpty(phone)) {
                    snb("请输入收件人电话");
                } else if (StringUtil.isEmpty(area)) {
                    snb("请输入所在地区");
                } else if (StringUtil.isEmpty(address)) {
                    snb("请输入详细地址");
                } else {
                    presenter.addUserAddress(rootView, user, phone, area, address);
                }

                break;
        }
    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    public void model(AddressBean model) {
        // Any result from the presenter closes the screen; the bean itself is not read.
        finish();
    }

    public void createLocalBroadcastManager() {
        //动态注册  获取实例

        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        //要过滤的事件
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ADDRESS");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.ADDRESS":
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁动态广播
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }
}
