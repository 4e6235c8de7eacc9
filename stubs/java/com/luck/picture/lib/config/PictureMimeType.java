// Stand-in for PictureSelector's media-type constants, which no registry serves in an android.support
// build: ofImage() selects images, the only kind the system picker is asked for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
