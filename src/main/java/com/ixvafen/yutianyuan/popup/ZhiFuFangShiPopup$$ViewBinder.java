/*
 * Routes taps on tv_quankuan, tv_fenqi and tv_qv_xiao of a ZhiFuFangShiPopup to its single
 * onClickButton, each wrapped in a DebouncingOnClickListener so a quick double tap fires once.
 * Unlike the delivery popup's binder, tv_quankuan is not stored in a field, so unbind has nothing
 * to clear.
 */
package com.ixvafen.yutianyuan.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class ZhiFuFangShiPopup$$ViewBinder<T extends ZhiFuFangShiPopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with this description naming the method.
        view = (View) finder.findRequiredView(source, R.id.tv_quankuan, "method 'onClickButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_fenqi, "method 'onClickButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_qv_xiao, "method 'onClickButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
