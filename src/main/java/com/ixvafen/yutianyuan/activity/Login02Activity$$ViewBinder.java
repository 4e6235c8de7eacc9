/*
 * Binds the login screen's two input fields and three tappable views to the activity's fields, and
 * routes every tap to the activity's single onViewClicked, which tells the views apart by id.
 * Every lookup is required, so bind fails if the layout lacks any of these ids and must run after
 * the content view is set. unbind clears the same five fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class Login02Activity$$ViewBinder<T extends Login02Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.etNickname = finder.castView(finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'"), R.id.et_nickname, "field 'etNickname'");
        target.etPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
        View view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
        // The debouncing listener drops taps that follow too closely on a handled one, which keeps
        // a quick double tap on login from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // the views.
        target.etNickname = null;
        target.etPassword = null;
        target.tvRegister = null;
        target.tvForget = null;
        target.btLogin = null;
    }
}
