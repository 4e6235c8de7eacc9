// Stand-in for PictureSelector's picked-item record, which no registry serves in an android.support
// build: the local file path of one picked image.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
