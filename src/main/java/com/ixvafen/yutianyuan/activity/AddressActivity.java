/*
 * Lists addresses in a RecyclerView with a LinearLayoutManager and an AddressAdapter built with
 * the activity's presenter. The add_address button opens AddAddressActivity. Each time the screen
 * resumes, including on return from that screen, the adapter's data is emptied and the presenter's
 * getList is asked to load it again.
 */
package com.ixvafen.yutianyuan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.AddressAdapter;
import com.ixvafen.yutianyuan.base.RecycleViewActivity;
import com.ixvafen.yutianyuan.beans.AddressBean;
import com.ixvafen.yutianyuan.presenter.AddressPresenter;

public class AddressActivity extends RecycleViewActivity<AddressPresenter, AddressAdapter, AddressBean> {

    @Bind(R.id.add_address) Button    add_address;
    @Override public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override protected int provideContentViewId() {
        return R.layout.ui_activity_address;
    }

    @Override protected String provideTitle() {
        return "管理收货地址";
    }

    @Override protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override protected AddressAdapter provideAdapter() {
        // The adapter is given the same presenter instance that createPresenter made for this
        // activity.
        return new AddressAdapter(getContext(),presenter);
    }


    @Override protected String provideButton() {
        return null;
    }

    @OnClick({ R.id.add_address })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.add_address:
                startActivity(AddAddressActivity.class);
                break;
        }
    }

    @Override protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override public void onItemClick(View itemView, int position) {

    }

    @Override protected void onResume() {
        super.onResume();
        // The list is cleared and redrawn before the request, so rows from the previous visit
        // leave the screen at once. getList is then called with rootView, 1 and 200.
        adapter.mData.clear();
        adapter.notifyDataSetChanged();
        presenter.getList(rootView,1,200);
    }

}
