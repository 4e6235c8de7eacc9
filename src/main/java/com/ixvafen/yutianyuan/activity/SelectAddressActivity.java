/*
 * Shows AddressBean entries in a list and returns the tapped one to the calling activity. The list
 * is requested again on every resume with the arguments 1 and 200, so edits made in
 * AddressActivity, which is opened from the tv_edit view, appear on return. Tapping an item copies
 * its four receive fields into an Intent, sets result code 2001 and finishes.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.SelectAddressAdapter;
import com.ixvafen.yutianyuan.base.RecycleViewActivity;
import com.ixvafen.yutianyuan.beans.AddressBean;
import com.ixvafen.yutianyuan.presenter.SelectAddressPresenter;

public class SelectAddressActivity extends RecycleViewActivity<SelectAddressPresenter, SelectAddressAdapter, AddressBean> {


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                startActivity(AddressActivity.class);
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once at creation refreshes the list each time this screen
        // becomes visible again.
        presenter.getList(rootView,1, 200);
    }

    @Override
    public SelectAddressPresenter createPresenter() {
        return new SelectAddressPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_select_address;
    }

    @Override
    protected String provideTitle() {
        return "选择收获地址";
    }

    @Override
    protected String provideButton() {
        return "管理";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SelectAddressAdapter provideAdapter() {
        return new SelectAddressAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        // The bean is taken from adapter.mData at the clicked position, and only these four of its
        // fields are put into the result Intent.
        AddressBean bean = adapter.mData.get(position);
        Intent intent =new Intent();
        intent.putExtra("receive_user",bean.receive_user);
        intent.putExtra("receive_phone",bean.receive_phone);
        intent.putExtra("receive_address",bean.receive_address);
        intent.putExtra("receive_area",bean.receive_area);
        setResult(2001,intent);
        finish();

    }
}
