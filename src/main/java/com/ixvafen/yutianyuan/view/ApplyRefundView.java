package com.ixvafen.yutianyuan.view;

import android.content.Context;

/**
 * Refund form; successFile is called once the refund is stored.
 */
public interface ApplyRefundView {

    void showDialog();

    void dismissDialog();

    Context getContext();

    void successFile(String data);
}
