package com.ixvafen.yutianyuan.beans;

/**
 * The face-check verify answer; images.image_best is the best frame as Base64 JPEG.
 */
public class RenLianShiBieBean {

    private Images images;

    public Images getImages() {
        return images;
    }

    public static class Images {
        private String image_best;

        public String getImage_best() {
            return image_best;
        }
    }
}
