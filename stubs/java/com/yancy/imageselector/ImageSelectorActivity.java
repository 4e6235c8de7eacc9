// Stand-in for ImageSelector's picker screen, which no registry serves: a screen without a view of
// its own that starts the system's image picker (ACTION_GET_CONTENT, image/*, several allowed when
// the maximum is above 1) and turns the returned Uris into local file paths (a file:// Uri's path;
// a content Uri's _data column, or else a copy in the app's cache), answering RESULT_OK with them,
// at most the maximum, in the ArrayList<String> extra "select_result".
package com.yancy.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.PictureSelector;

import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    static final String EXTRA_MAX_SIZE = "max_size";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the picker was already started before a re-creation
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getIntExtra(EXTRA_MAX_SIZE, 1) > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        ArrayList<String> paths = new ArrayList<String>();
        if (resultCode == RESULT_OK && data != null) {
            int max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_SIZE, 1));
            ArrayList<Uri> uris = new ArrayList<Uri>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                String path = toPath(uri);
                if (path != null && paths.size() < max) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.EXTRA_RESULT, paths));
        }
        finish();
    }

    private String toPath(Uri uri) {
        return PictureSelector.toPath(this, uri);
    }
}
