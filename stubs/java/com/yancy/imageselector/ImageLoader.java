// Stand-in for ImageSelector's thumbnail loader callback, which no registry serves: the app's
// activities implement it; the stand-in keeps it in the ImageConfig (the system picker draws its own
// thumbnails).
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
