package com.ixvafen.yutianyuan.view;

/**
 * Login screen: password login ends in successLogin, third-party login in model.
 */
public interface LoginView<T> {

    void showDialog();

    void dismissDialog();

    void successLogin(T data);

    void model(T data);
}
