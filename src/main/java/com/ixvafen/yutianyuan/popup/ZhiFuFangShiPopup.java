/*
 * Bottom popup with a quanKuan choice, a fenQi choice and a cancel view; onClickButton dismisses
 * first and then calls the matching MyLinkOnClick method, while cancel only dismisses. The
 * callback must be set with setMyLinkOnClick before either choice is tapped.
 */
package com.ixvafen.yutianyuan.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.yutianyuan.R;

public class ZhiFuFangShiPopup extends BottomPopupView {
    private MyLinkOnClick myLinkOnClick;

    public void setMyLinkOnClick(MyLinkOnClick myLinkOnClick) {
        this.myLinkOnClick = myLinkOnClick;
    }

    public ZhiFuFangShiPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_zhifu_fangshi;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Nothing is relabelled here, unlike the delivery popup, so binding only attaches the
        // three click listeners.
        ButterKnife.bind(this);
    }

    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.tv_fenqi:
                dismiss();
                myLinkOnClick.fenQi();
                break;
            case R.id.tv_qv_xiao:
                dismiss();
                break;
            case R.id.tv_quankuan:
                dismiss();
                myLinkOnClick.quanKuan();
                break;
        }
    }

    public interface MyLinkOnClick {
        void quanKuan();

        void fenQi();
    }
}
