// Stand-in for the Mob SDK core, which no registry serves: init keeps the application context
// that the SMS-code (cn.smssdk) and sign-in/share (cn.sharesdk) stand-ins use.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    private MobSDK() {
    }

    public static synchronized void init(Context ctx) {
        if (ctx != null) {
            Context app = ctx.getApplicationContext();
            context = app != null ? app : ctx;
        }
    }

    /** The context given to init, or null before the first init. */
    public static synchronized Context getContext() {
        return context;
    }
}
