/*
 * Binds OperatorActivity's fanhui button. The view is stored in the activity's field, and its
 * clicks go to onClick through a listener that drops a click arriving before the previous one is
 * handled; unbind clears the field.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class OperatorActivity$$ViewBinder<T extends OperatorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onClick'");
        target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.fanhui = null;
    }
}
