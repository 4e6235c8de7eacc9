/*
 * Bottom popup offering two delivery choices: onCreate labels tv_quankuan with the fee passed to
 * the constructor, and onClickButton dismisses and then calls the MyLinkOnClick method for the
 * chosen option, so setMyLinkOnClick must be called beforehand.
 */
package com.ixvafen.yutianyuan.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.utils.TextUtil;

public class PeiSongFangShiPopup extends BottomPopupView {
    TextView tvQuankuan;

    private double deliver_free;

    private MyLinkOnClick myLinkOnClick;

    public void setMyLinkOnClick(MyLinkOnClick myLinkOnClick) {
        this.myLinkOnClick = myLinkOnClick;
    }

    public PeiSongFangShiPopup(Context context,double deliver_free) {
        super(context);
        this.deliver_free=deliver_free;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_peisong_fangshi;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // A positive fee is concatenated as a double, so 12.5 shows "快递 12.5元" and 10 shows "快递
        // 10.0元"; zero or a negative value shows the 免邮 text instead.
        if(deliver_free>0){
            TextUtil.setText(tvQuankuan, "快递 " + deliver_free + "元");
        }else {
            TextUtil.setText(tvQuankuan, "快递"+"  免邮");
        }
    }

    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.tv_fenqi:
                dismiss();
                //自提
                myLinkOnClick.ziTi();
                break;
            // The cancel view only closes the popup and fires no callback.
            case R.id.tv_qv_xiao:
                dismiss();
                break;
            case R.id.tv_quankuan:
                dismiss();
                //快递配送
                myLinkOnClick.kuaiDi();
                break;
        }
    }

    public interface MyLinkOnClick {
        void kuaiDi();

        void ziTi();
    }
}
