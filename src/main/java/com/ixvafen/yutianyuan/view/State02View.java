package com.ixvafen.yutianyuan.view;

/**
 * StateView with a separate step for a checked SMS code.
 */
public interface State02View<T> {

    void showDialog();

    void dismissDialog();

    void snb(String msg);

    void success();

    void verification();

    void yanZhengSuccess();
}
