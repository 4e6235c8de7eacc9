package com.ixvafen.yutianyuan.base;

/**
 * Base of every presenter: the screen attaches itself as the view before it uses the presenter.
 */
public class BasePresenter<V> {

    protected V view;

    void attachView(V view) {
        this.view = view;
    }
}
