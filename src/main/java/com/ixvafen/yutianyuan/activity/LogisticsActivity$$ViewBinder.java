/*
 * Binds the logistics screen's single courier-number text view, which the layout must contain, and
 * clears it on unbind.
 */
package com.ixvafen.yutianyuan.activity;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;

public class LogisticsActivity$$ViewBinder<T extends LogisticsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.courier_num = finder.castView(finder.findRequiredView(source, R.id.courier_num, "field 'courier_num'"), R.id.courier_num, "field 'courier_num'");
    }

    @Override
    public void unbind(T target) {
        target.courier_num = null;
    }
}
