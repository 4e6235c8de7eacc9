// Stand-in for the Meiqia customer-service chat screen, which no registry serves: a plain chat
// screen built in code that shows the customer id it was given and the messages typed into it
// (no agent service is reachable, so nothing answers).
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MQConversationActivity extends Activity {
    public static final String EXTRA_CUSTOMIZED_ID = "customizedId";
    private static final String STATE_MESSAGES = "messages";

    private TextView messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String customerId = getIntent().getStringExtra(EXTRA_CUSTOMIZED_ID);
        setTitle("在线客服");

        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView header = new TextView(this);
        header.setText("客户 ID: " + (customerId == null ? "" : customerId));
        root.addView(header);

        ScrollView scroll = new ScrollView(this);
        messages = new TextView(this);
        if (savedInstanceState != null) {
            messages.setText(savedInstanceState.getCharSequence(STATE_MESSAGES));
        }
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(this);
        final EditText input = new EditText(this);
        input.setHint("请输入消息");
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                String text = input.getText().toString().trim();
                if (!text.isEmpty()) {
                    // In this stub, a sent message is only appended to the local transcript and
                    // never leaves the device, whereas the Meiqia SDK's chat screen sends it to
                    // the Meiqia service.
                    messages.append((messages.length() > 0 ? "\n" : "") + "我: " + text);
                    input.setText("");
                }
            }
        });
        inputRow.addView(send);
        root.addView(inputRow);

        setContentView(root);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(STATE_MESSAGES, messages.getText());
    }
}
