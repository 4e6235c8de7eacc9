/*
 * Builds the home page: a vertical list whose adapter carries an inflated header with a banner,
 * plus a separate two-column grid, recycleView03. The grid is filled by the presenter's callback
 * with the data's tuijianGoodsList. The first page, with arguments 1 and 20, is requested after
 * the base setup in initAllMembersView. Clicks routed from the view binder open search or, once
 * write-storage permission is held, start a customer-service conversation keyed by the cached user
 * id. ButterKnife fills the fields in onCreateView and clears them in onDestroyView.
 */
package com.ixvafen.yutianyuan.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.activity.SousuoActivity;
import com.ixvafen.yutianyuan.adapter.Home02Adapter;
import com.ixvafen.yutianyuan.adapter.HomeAdapter;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.RecycleViewFragment;
import com.ixvafen.yutianyuan.beans.ArrayBean;
import com.ixvafen.yutianyuan.beans.HomeBean;
import com.ixvafen.yutianyuan.presenter.HomePresenter;

import java.util.ArrayList;

public class HomeFragment extends RecycleViewFragment<HomePresenter, HomeAdapter, HomeBean> {

    public static ArrayList<HomeBean> activityList;
    /**
     * Set by HomeFragment$$ViewBinder and nulled on onDestroyView; package-private so the binder
     * can assign them.
     */
    RecyclerView recycleView03;
    LinearLayout home_sousuo;

    /**
     * Only the two ids wired by the binder are handled; any other id falls through with no action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_sousuo:
                startActivity(new Intent(getActivity(), SousuoActivity.class));
                break;
            case R.id.lin_kefu:
                conversationZ();
                break;
        }
    }

    /**
     * Public entry to the same permission check and conversation start as a lin_kefu click.
     */
    public void conversationZ() {
        conversationWrapper();
    }

    private void conversationWrapper() {
        // Without the permission, the conversation waits for the result callback; with it, the
        // conversation starts at once.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Asked through the fragment, so the answer comes back to its onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            conversation();
        }
    }

    /**
     * Request code matched in onRequestPermissionsResult; results for any other code are ignored
     * there.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;



    private void conversation() {
        // The numeric user id is concatenated with an empty string only to turn it into the String
        // that setCustomizedId takes.
        Intent intent = new MQIntentBuilder(getContext()).setCustomizedId(BaseApp.getModel().getUser_id()+ "").build();
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 存储权限授予后重新进入客服会话
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // Only the first entry is checked, since exactly one permission is requested. An empty
            // result array or a denial does nothing. On a grant the wrapper runs again and
            // re-checks before starting the conversation.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                conversationWrapper();
            }
        }
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected HomeAdapter provideAdapter() {
        // The header is inflated without a parent and handed to the adapter; its banner is passed
        // to the presenter before the adapter exists.
        View listHead = LayoutInflater.from(getContext()).inflate(R.layout.ui_head_home, null);
        LayoutInflater.from(getContext()).inflate(R.layout.ui_foots_home, null);
        cb_banner = (ConvenientBanner<String>) listHead.findViewById(R.id.cb_banner);
        presenter.setConvenientBanner(cb_banner);
        cb_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        return new HomeAdapter(getContext(), listHead);
    }

    private ConvenientBanner<String> cb_banner;
    private Home02Adapter home02Adapter;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Runs after super.initAllMembersView so the base list setup is done before page 1, with a
        // page size of 20, is requested against rootView.
        presenter.getList(rootView,1,20);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recycleView03.setLayoutManager(manager);
        home02Adapter = new Home02Adapter(getContext());
        recycleView03.setAdapter(home02Adapter);
        // The callback feeds only tuijianGoodsList into the grid adapter, passing 0 as the second
        // argument to addDatas.
        presenter.setMyDataLink(new HomePresenter.MyDataLink() {
            @Override
            public void link(ArrayBean<HomeBean> data) {
                home02Adapter.addDatas(data.tuijianGoodsList,0);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are bound from the view the base class returns; they stay valid until
        // ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Taps on the main list rows are ignored.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
