/*
 * Shows a bottom popup listing FenQiPlanBean rows for a given total: onCreate binds the views,
 * posts the total through HttpUtils.getFenqiPlan, and the success handler fills the RecyclerView
 * with a FenQiAdapter. Tapping a row dismisses the popup and hands that row's bean to the
 * MyLinkData callback, so setMyLinkData must be called before the user can tap a row; tv_qv_xiao
 * only dismisses.
 */
package com.ixvafen.yutianyuan.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.FenQiAdapter;
import com.ixvafen.yutianyuan.beans.FenQiPlanBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FenQiPopup extends BottomPopupView {
    RecyclerView recycleView01;
    private Context context;
    private FenQiAdapter fenQiAdapter;
    private String total;
    /**
     * Kept so the row click listener can look up the bean at the tapped position.
     */
    private ArrayList<FenQiPlanBean> fenQiPlanBeans;
    private MyLinkData myLinkData;

    public void setMyLinkData(MyLinkData myLinkData) {
        this.myLinkData = myLinkData;
    }

    public FenQiPopup(Context context, String total) {
        super(context);
        this.context = context;
        this.total = total;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_fenqi;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because the request and the layout manager call both use
        // recycleView01.
        ButterKnife.bind(this);
        getFenqiPlan(recycleView01, total);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycleView01.setLayoutManager(linearLayoutManager);
    }



    /**
     * The request body is built in two layers: {"total": total} is turned into JSON, passed
     * through AESOperator.getJsonString, and the result is sent as the single "jsonString"
     * parameter.
     */
    public void getFenqiPlan(View view, String total) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("total", total);
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(map));
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonString", jsonString);
        SubscriberRes<ArrayList<FenQiPlanBean>> subscriberRes = new SubscriberRes<ArrayList<FenQiPlanBean>>(view) {
            @Override
            public void onSuccess(ArrayList<FenQiPlanBean> fenQiPlanBeans) {
                // A null result leaves the list without an adapter, so no row can be picked.
                if (fenQiPlanBeans != null) {
                    FenQiPopup.this.fenQiPlanBeans = fenQiPlanBeans;
                    fenQiAdapter = new FenQiAdapter(context, fenQiPlanBeans);
                    recycleView01.setAdapter(fenQiAdapter);
                    fenQiAdapter.setOnIemClickListener(new FenQiAdapter.OnIemClickListener() {
                        @Override
                        public void onClick(int position) {
                            dismiss();
                            // The position indexes the same list the adapter was built from, so
                            // row order and bean order match.
                            myLinkData.linkData(FenQiPopup.this.fenQiPlanBeans.get(position));
                        }
                    });
                }
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        };
        HttpUtils.getFenqiPlan(subscriberRes, params);
    }




    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.tv_qv_xiao:
                dismiss();
                break;

        }
    }

    public interface MyLinkData {
        void linkData(FenQiPlanBean fenQiPlanBean);
    }
}
