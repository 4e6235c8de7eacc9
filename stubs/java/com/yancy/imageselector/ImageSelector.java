// Stand-in for the ImageSelector multi-image picker (com.yancy.imageselector), which no registry
// serves: open() starts ImageSelectorActivity for result with request code 1002; that activity runs
// the system's image picker and answers RESULT_OK with the picked local file paths in the
// ArrayList<String> extra "select_result" (EXTRA_RESULT), which the caller's onActivityResult reads.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;
    public static final String EXTRA_RESULT = "select_result";

    private ImageSelector() {
    }

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX_SIZE, config.getMaxSize());
        activity.startActivityForResult(intent, config.getRequestCode());
    }
}
