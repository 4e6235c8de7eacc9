// Stand-in for ImageSelector's settings, which no registry serves: the Builder keeps what the app
// sets; ImageSelector uses the maximum count and the request code (always
// ImageSelector.IMAGE_REQUEST_CODE, 1002, which the app's onActivityResult checks).
package com.yancy.imageselector;

import java.util.ArrayList;

public class ImageConfig {
    private final Builder builder;

    private ImageConfig(Builder builder) {
        this.builder = builder;
    }

    int getMaxSize() {
        return builder.maxSize;
    }

    int getRequestCode() {
        return ImageSelector.IMAGE_REQUEST_CODE;
    }

    public static class Builder {
        private final ImageLoader loader;
        private int steepToolBarColor;
        private int titleBgColor;
        private int titleSubmitTextColor;
        private int titleTextColor;
        private int maxSize = 9;
        /**
         * Like the colours, path list and file path, this flag is kept but never read here; open()
         * hands ImageSelectorActivity only the maximum, while the library's own picker screen
         * applies these settings.
         */
        private boolean showCamera;
        private ArrayList<String> pathList = new ArrayList<String>();
        private String filePath;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder mutiSelectMaxSize(int max) {
            maxSize = max;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        public Builder pathList(ArrayList<String> paths) {
            pathList = paths;
            return this;
        }

        public Builder filePath(String path) {
            filePath = path;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
