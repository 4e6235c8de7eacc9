// Stand-in for the Megvii (Face++) ID-card scanner screen, which no registry serves: there is no
// licensed camera scanner, so it says so and returns RESULT_CANCELED without the
// "idcardimg_bitmap" / "portraitimg_bitmap" extras a scan would give.
package com.megvii.demo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class IDCardDetectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("身份证扫描不可用：没有有效的授权");
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
