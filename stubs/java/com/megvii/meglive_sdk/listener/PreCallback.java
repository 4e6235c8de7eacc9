// Stand-in for the Megvii (Face++) MegLive liveness SDK's preparation callback, which no registry serves.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    /** resultCode 1000 means ready to detect; anything else is a failure described by message. */
    void onPreFinish(String bizToken, int resultCode, String message);
}
