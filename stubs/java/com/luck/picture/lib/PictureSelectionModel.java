// Stand-in for PictureSelector's option builder, which no registry serves in an android.support
// build: the options are kept; forResult starts the system's image picker (ACTION_PICK, image/*)
// for result with the caller's request code. Read the result with PictureSelector.obtainMultipleResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private int minSelectNum;
    private int selectionMode;
    private boolean previewImage;
    private boolean camera;
    private boolean crop;
    private boolean compress;
    private int overrideWidth;
    private int overrideHeight;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean rotate;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel minSelectNum(int n) {
        minSelectNum = n;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        previewImage = enable;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        camera = enable;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        crop = enable;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        compress = enable;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        rotate = enable;
        return this;
    }

    /** Opens the system image picker; the pick comes back to the activity's onActivityResult(requestCode, …). */
    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(pick, requestCode);
    }
}
