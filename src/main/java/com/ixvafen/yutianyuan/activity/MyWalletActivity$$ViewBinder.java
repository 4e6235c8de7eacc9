/*
 * Binds MyWalletActivity's views. The recharge, wallert_get_password and wallert_consumedetail
 * rows are stored in its fields, and each sends clicks to OnClick, which tells them apart by id.
 * The balance text user_account is stored but gets no listener. Each lookup stops binding with an
 * error naming the field or method when the layout lacks that id. unbind sets all four fields back
 * to null but leaves the listeners on the views.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'OnClick'");
        target.recharge = finder.castView(view, R.id.recharge, "field 'recharge'");
        // Each row gets its own debounced listener; a click arriving before the previous one is
        // handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wallert_get_password, "field 'wallert_get_password' and method 'OnClick'");
        target.wallert_get_password = finder.castView(view, R.id.wallert_get_password, "field 'wallert_get_password'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wallert_consumedetail, "field 'wallert_consumedetail' and method 'OnClick'");
        target.wallert_consumedetail = finder.castView(view, R.id.wallert_consumedetail, "field 'wallert_consumedetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Only stored, since the activity writes the balance into it and never reacts to taps on
        // it.
        view = finder.findRequiredView(source, R.id.user_account, "field 'user_account'");
        target.user_account = finder.castView(view, R.id.user_account, "field 'user_account'");
    }

    @Override
    public void unbind(T target) {
        target.recharge = null;
        target.wallert_get_password = null;
        target.wallert_consumedetail = null;
        target.user_account = null;
    }
}
