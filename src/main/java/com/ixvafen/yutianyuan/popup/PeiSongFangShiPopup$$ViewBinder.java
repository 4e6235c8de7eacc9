/*
 * Wires a PeiSongFangShiPopup to its layout: tv_quankuan is both stored in tvQuankuan and made
 * clickable, while tv_fenqi and tv_qv_xiao are click-only. All three taps go through a
 * DebouncingOnClickListener to the single onClickButton, which tells them apart by view id.
 */
package com.ixvafen.yutianyuan.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class PeiSongFangShiPopup$$ViewBinder<T extends PeiSongFangShiPopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the listener, so the description names both targets
        // for the error raised if the id is missing.
        view = (View) finder.findRequiredView(source, R.id.tv_quankuan, "field 'tvQuankuan' and method 'onClickButton'");
        target.tvQuankuan = finder.castView(view, R.id.tv_quankuan, "field 'tvQuankuan'");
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
        // Only the field is cleared; the listeners set during bind stay on the views.
        target.tvQuankuan = null;
    }
}
