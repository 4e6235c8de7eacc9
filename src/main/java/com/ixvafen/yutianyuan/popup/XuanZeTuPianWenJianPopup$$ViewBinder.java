/*
 * Routes taps on lin_wenjian and lin_tupian of a XuanZeTuPianWenJianPopup to its onClickButton,
 * each through a DebouncingOnClickListener so a rapid double tap calls it once. No view is stored
 * in a field, which is why unbind has nothing to clear.
 */
package com.ixvafen.yutianyuan.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class XuanZeTuPianWenJianPopup$$ViewBinder<T extends XuanZeTuPianWenJianPopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout lacks this id.
        view = (View) finder.findRequiredView(source, R.id.lin_wenjian, "method 'onClickButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lin_tupian, "method 'onClickButton'");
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
