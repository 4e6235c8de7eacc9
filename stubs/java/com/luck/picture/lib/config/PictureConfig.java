// Stand-in for PictureSelector's selection-mode constants, which no registry serves in an
// android.support build: SINGLE = one image (the app also passes the literal 1).
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
