// Stand-in for the XPopup popup library, which no registry serves: new XPopup.Builder(context)
// .asCustom(popup).show() shows a BottomPopupView at the bottom of the screen.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Returns the popup itself, ready for show(). */
        public BottomPopupView asCustom(BottomPopupView popup) {
            return popup;
        }
    }
}
