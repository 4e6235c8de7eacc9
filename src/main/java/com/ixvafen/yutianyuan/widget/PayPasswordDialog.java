package com.ixvafen.yutianyuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixvafen.yutianyuan.R;

/**
 * Asks for the pay password; a tap on R.id.btn_save goes to the caller's listener, which reads
 * pay_password. The caller dismisses the dialog.
 */
public class PayPasswordDialog extends Dialog {

    public EditText pay_password;
    private final View.OnClickListener listener;

    public PayPasswordDialog(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_password);
        pay_password = (EditText) findViewById(R.id.pay_password);
        findViewById(R.id.btn_save).setOnClickListener(listener);
    }
}
