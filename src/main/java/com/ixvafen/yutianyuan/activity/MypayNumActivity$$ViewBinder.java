/*
 * Binds MypayNumActivity. The QR image payCode and the my_wallert text are stored in its fields.
 * Clicks on my_wallert and on tv_edit both go to OnClick through a listener that drops a click
 * arriving before the previous one is handled. unbind nulls the two fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class MypayNumActivity$$ViewBinder<T extends MypayNumActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.payCode, "field 'payCode'");
        target.payCode = finder.castView(view, R.id.payCode, "field 'payCode'");
        view = finder.findRequiredView(source, R.id.my_wallert, "field 'my_wallert' and method 'OnClick'");
        target.my_wallert = finder.castView(view, R.id.my_wallert, "field 'my_wallert'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // tv_edit is not stored in any field; only its click is bound, and OnClick opens the
        // detail screen for it.
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.payCode = null;
        target.my_wallert = null;
    }
}
