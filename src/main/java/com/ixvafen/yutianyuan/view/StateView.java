package com.ixvafen.yutianyuan.view;

/**
 * A form whose request either succeeds or needs the SMS verification step.
 */
public interface StateView<T> {

    void showDialog();

    void dismissDialog();

    void snb(String msg);

    void success();

    void verification();
}
