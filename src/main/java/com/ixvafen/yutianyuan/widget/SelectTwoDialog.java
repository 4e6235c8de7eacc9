/*
 * The caller sets the two option texts and the current choice before the dialog first shows,
 * because onCreate reads them once to label and check the radio buttons. After OK, the caller
 * reads the choice back through getCurrentSelectString in selectOk. Cancelling leaves current as
 * it was.
 */
package com.ixvafen.yutianyuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.ixvafen.yutianyuan.R;

/**
 * Picks one of two options; "确定" keeps the checked one and tells the listener.
 */
public class SelectTwoDialog extends Dialog {

    public interface ActionListenter {
        void selectOk();
    }

    private String first;
    private String second;
    private String current;
    private ActionListenter listener;

    public SelectTwoDialog(Context context) {
        super(context);
    }

    public void setContentString(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public void setCurrentSelectString(String current) {
        this.current = current;
    }

    public String getCurrentSelectString() {
        return current;
    }

    public void setOnActionListener(ActionListenter listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_two);
        final RadioButton one = (RadioButton) findViewById(R.id.rb_one);
        RadioButton two = (RadioButton) findViewById(R.id.rb_two);
        one.setText(first);
        two.setText(second);
        // Only an option equal to current starts checked. A null or unmatched current leaves both
        // buttons unchecked.
        one.setChecked(first != null && first.equals(current));
        two.setChecked(second != null && second.equals(current));
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // current is updated before the listener runs, so selectOk already sees the new
                // choice. If neither button is checked, second is taken.
                current = one.isChecked() ? first : second;
                dismiss();
                if (listener != null) {
                    listener.selectOk();
                }
            }
        });
    }
}
