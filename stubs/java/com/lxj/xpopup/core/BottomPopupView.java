// Stand-in for XPopup's bottom sheet, which no registry serves: a FrameLayout that, on its first
// show(), inflates getImplLayoutId() into itself and calls onCreate() once; show() puts it in a
// Dialog at the bottom of the screen (full width, dimmed behind, closed by Back or a tap outside)
// and dismiss() closes it. The same popup can be shown again.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends FrameLayout {
    private boolean created;
    private Dialog dialog;

    public BottomPopupView(Context context) {
        super(context);
    }

    /** The layout shown in the sheet. */
    protected abstract int getImplLayoutId();

    /** Called once, after the layout has been inflated into this view; views can be looked up here. */
    protected void onCreate() {
    }

    public BottomPopupView show() {
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            if (getBackground() == null) {
                setBackgroundColor(Color.WHITE);
            }
            created = true;
            onCreate();
        }
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
