// Stand-in for the Megvii (Face++) MegLive liveness (face-check) SDK, which no registry serves:
// without a licence it cannot prepare, so preDetect reports onPreStart and then onPreFinish with
// CODE_NO_LICENCE (never 1000), and startDetect reports the same failure. Callbacks are posted to
// the main looper.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    public static final int CODE_NO_LICENCE = 4001;
    private static final String NO_LICENCE = "no licence";
    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private String bizToken;
    private int verticalDetectionType;

    private MegLiveManager() {
    }

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void preDetect(Context context, final String bizToken, String language, String host,
                          String modelPath, final PreCallback callback) {
        this.bizToken = bizToken;
        Log.w("MegLive", "preDetect refused: " + NO_LICENCE);
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPreStart();
                callback.onPreFinish(bizToken, CODE_NO_LICENCE, NO_LICENCE);
            }
        });
    }

    public void setVerticalDetectionType(int type) {
        this.verticalDetectionType = type;
    }

    public void startDetect(final DetectCallback callback) {
        Log.w("MegLive", "startDetect refused: " + NO_LICENCE + " (vertical type " + verticalDetectionType + ")");
        if (callback == null) {
            return;
        }
        final String token = bizToken;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onDetectFinish(token, CODE_NO_LICENCE, NO_LICENCE, "");
            }
        });
    }
}
