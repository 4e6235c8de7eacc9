/*
 * Wires the views of a BounsActivity for ButterKnife. bind looks up each view by id in the source,
 * casts it into the matching package-visible field of the target, and gives the three clickable
 * views a DebouncingOnClickListener that forwards to target.onclick. All six lookups are required,
 * so a layout lacking any of those ids fails at bind time with the given description string.
 * unbind nulls the same six fields so the activity no longer holds its views.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

public class BounsActivity$$ViewBinder<T extends BounsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description names both the field and the click method, so an error for a missing id
        // reports both.
        View view = (View) finder.findRequiredView(source, R.id.getbouns, "field 'getbouns' and method 'onclick'");
        target.getbouns = (LinearLayout) finder.castView(view, R.id.getbouns, "field 'getbouns'");
        // DebouncingOnClickListener drops taps that arrive in quick succession before calling
        // doClick, so a double tap does not run onclick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        View bonuslistView = (View) finder.findRequiredView(source, R.id.bonuslist, "field 'bonuslist' and method 'onclick'");
        target.bonuslist = (TextView) finder.castView(bonuslistView, R.id.bonuslist, "field 'bonuslist'");
        bonuslistView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        View bounsjiluView = (View) finder.findRequiredView(source, R.id.bounsjilu, "field 'bounsjilu' and method 'onclick'");
        target.bounsjilu = (LinearLayout) finder.castView(bounsjiluView, R.id.bounsjilu, "field 'bounsjilu'");
        bounsjiluView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // The three amount views are bound without a listener; BounsActivity.model writes into
        // them.
        target.tv_user_bonus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_bonus, "field 'tv_user_bonus'"), R.id.tv_user_bonus, "field 'tv_user_bonus'");
        target.tv_today_bonus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_today_bonus, "field 'tv_today_bonus'"), R.id.tv_today_bonus, "field 'tv_today_bonus'");
        target.tv_total_bonus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_bonus, "field 'tv_total_bonus'"), R.id.tv_total_bonus, "field 'tv_total_bonus'");
    }

    @Override
    public void unbind(T target) {
        // Must cover every field set in bind; a field left set would keep the old view tree
        // reachable from the activity.
        target.getbouns = null;
        target.bonuslist = null;
        target.bounsjilu = null;
        target.tv_user_bonus = null;
        target.tv_today_bonus = null;
        target.tv_total_bonus = null;
    }
}
