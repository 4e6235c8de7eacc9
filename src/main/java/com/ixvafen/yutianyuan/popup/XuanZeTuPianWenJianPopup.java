/*
 * Bottom popup with two choices, lin_tupian and lin_wenjian; onClickButton dismisses the popup and
 * then calls tuPian or wenJian on the MyLinks callback, so setMyLinks must be called before the
 * popup is shown.
 */
package com.ixvafen.yutianyuan.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.yutianyuan.R;

public class XuanZeTuPianWenJianPopup extends BottomPopupView {
    private XuanZeTuPianWenJianPopup.MyLinks myLinks;

    public void setMyLinks(XuanZeTuPianWenJianPopup.MyLinks myLinks) {
        this.myLinks = myLinks;
    }

    public XuanZeTuPianWenJianPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_bottom_xuanze;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding only attaches the two click listeners; no view is kept in a field.
        ButterKnife.bind(this);
    }

    /**
     * Ids other than the two choices fall through the switch without dismissing.
     */
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.lin_tupian:
                dismiss();
                myLinks.tuPian();
                break;
            case R.id.lin_wenjian:
                dismiss();
                myLinks.wenJian();
                break;

        }
    }

    public interface MyLinks {
        void tuPian();

        void wenJian();
    }
}
