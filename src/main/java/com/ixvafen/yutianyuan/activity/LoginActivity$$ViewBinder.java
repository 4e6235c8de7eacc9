/*
 * Binds the full login screen: the two input fields, their wrapping row layouts, the register and
 * forget links, the login button, and the WeChat and QQ icons. Both inputs get a focus listener
 * that passes only the view to OnFocusChange. Each of the five tappable views gets a debouncing
 * click listener that calls onViewClicked. Every lookup is required, so a layout missing any id
 * fails at bind time. unbind clears all nine fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname' and method 'OnFocusChange'");
        target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
        // This fires on both gaining and losing focus, and because the flag p1 is not passed on,
        // the activity cannot tell the two apart.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.OnFocusChange(p0);
            }
        });
        // The row layouts get no listener; they are bound only so the activity can swap their
        // background borders.
        target.llNickname = finder.castView(finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname'"), R.id.ll_nickname, "field 'llNickname'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'OnFocusChange'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.OnFocusChange(p0);
            }
        });
        target.llPassword = finder.castView(finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'"), R.id.ll_password, "field 'llPassword'");
        view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
        // Debouncing drops taps that follow too closely on a handled one, which keeps a quick
        // double tap from starting two logins or two authorisations.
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
        // The WeChat and QQ icons share onViewClicked with the text links and the button, and the
        // activity branches on the view id.
        view = finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
        target.ivWeixin = finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
        target.ivQq = finder.castView(view, R.id.iv_qq, "field 'ivQq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the references are cleared; the listeners stay on the views.
        target.etNickname = null;
        target.llNickname = null;
        target.etPassword = null;
        target.llPassword = null;
        target.tvRegister = null;
        target.tvForget = null;
        target.btLogin = null;
        target.ivWeixin = null;
        target.ivQq = null;
    }
}
