// Stand-in for the Megvii (Face++) MegLive liveness SDK's detection callback, which no registry serves.
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    /** resultCode 1000 means a finished detection whose data is in images. */
    void onDetectFinish(String bizToken, int resultCode, String message, String images);
}
