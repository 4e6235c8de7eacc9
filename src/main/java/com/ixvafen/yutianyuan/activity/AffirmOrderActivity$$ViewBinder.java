/*
 * Connects the order confirmation layout to its activity. bind looks up each view by resource id
 * in the given source, casts it to the field's type and stores it on the target. Clickable views
 * get a listener that forwards to the target's single OnClick handler, which tells them apart by
 * view id. Required lookups carry a description naming the field or method for their failure
 * message, while optional lookups may leave the field null when the layout lacks that id. unbind
 * clears the stored view fields.
 */
package com.ixvafen.yutianyuan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.yutianyuan.R;

/**
 * The bound T lets this binder serve AffirmOrderActivity and its subclasses; it writes the
 * target's fields directly, so those fields cannot be private.
 */
public class AffirmOrderActivity$$ViewBinder<T extends AffirmOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is attached right after its own
        // lookup and before view is reassigned.
        View view;
        view = finder.findRequiredView(source, R.id.submit_order, "field 'submit_order' and method 'OnClick'");
        target.submit_order = finder.castView(view, R.id.submit_order, "field 'submit_order'");
        // DebouncingOnClickListener drops any click that arrives before its posted reset has run
        // on the main thread, so several taps delivered in one burst call OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.select_address, "field 'select_address' and method 'OnClick'");
        target.select_address = finder.castView(view, R.id.select_address, "field 'select_address'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // These eight views are optional: findOptionalView returns null when the id is absent, and
        // the field then stays null.
        view = finder.findOptionalView(source, R.id.receive_user, null);
        target.receive_user = finder.castView(view, R.id.receive_user, "field 'receive_user'");
        view = finder.findOptionalView(source, R.id.receive_phone, null);
        target.receive_phone = finder.castView(view, R.id.receive_phone, "field 'receive_phone'");
        view = finder.findOptionalView(source, R.id.receive_address, null);
        target.receive_address = finder.castView(view, R.id.receive_address, "field 'receive_address'");
        view = finder.findOptionalView(source, R.id.goods_account, null);
        target.goods_account = finder.castView(view, R.id.goods_account, "field 'goods_account'");
        view = finder.findOptionalView(source, R.id.order_actual, null);
        target.order_actual = finder.castView(view, R.id.order_actual, "field 'order_actual'");
        view = finder.findOptionalView(source, R.id.order_number, null);
        target.order_number = finder.castView(view, R.id.order_number, "field 'order_number'");
        view = finder.findOptionalView(source, R.id.deliver_free, null);
        target.deliver_free = finder.castView(view,R.id.deliver_free,"field 'deliver_free'");
        view = finder.findOptionalView(source, R.id.order_actual1, null);
        target.order_actual1 = finder.castView(view, R.id.order_actual1, "field 'order_actual1'");
        // From here on every lookup is required, so a layout without goods_affirm or any later id
        // fails during binding with the given description.
        view = finder.findRequiredView(source, R.id.goods_affirm, "field 'goods_affirm'");
        target.goods_affirm = finder.castView(view, R.id.goods_affirm, "field 'goods_affirm'");
        view = finder.findRequiredView(source, R.id.order_remark, "field 'order_remark'");
        target.order_remark = finder.castView(view, R.id.order_remark, "field 'order_remark'");
        view = finder.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu'");
        target.tvZhifu = finder.castView(view, R.id.tv_zhifu, "field 'tvZhifu'");
        view = finder.findRequiredView(source, R.id.tv_address01, "field 'tvAddress01'");
        target.tvAddress01 = finder.castView(view, R.id.tv_address01, "field 'tvAddress01'");
        view = finder.findRequiredView(source, R.id.tv_address02, "field 'tvAddress02'");
        target.tvAddress02 = finder.castView(view, R.id.tv_address02, "field 'tvAddress02'");
        view = finder.findRequiredView(source, R.id.lin_ziti_address, "field 'linZitiAddress'");
        target.linZitiAddress = finder.castView(view, R.id.lin_ziti_address, "field 'linZitiAddress'");
        view = finder.findRequiredView(source, R.id.view_ziti_01, "field 'viewZiti01'");
        // Stored without castView because the field is a plain View, so any view with this id
        // fits.
        target.viewZiti01 = view;
        view = finder.findRequiredView(source, R.id.lin_fenqi, "field 'linFenqi' and method 'OnClick'");
        target.linFenqi = finder.castView(view, R.id.lin_fenqi, "field 'linFenqi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fenqi, "field 'tvFenqi'");
        target.tvFenqi = finder.castView(view, R.id.tv_fenqi, "field 'tvFenqi'");
        view = finder.findRequiredView(source, R.id.img_xieyi, "field 'imgXieyi'");
        target.imgXieyi = finder.castView(view,R.id.img_xieyi,"field 'imgXieyi'");
        view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'OnClick'");
        target.tvXieyi = finder.castView(view,R.id.tv_xieyi,"field 'tvXieyi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_fenqi_xieyi, "field 'linFenqiXieyi' and method 'OnClick'");
        target.linFenqiXieyi = finder.castView(view,R.id.lin_fenqi_xieyi,"field 'linFenqiXieyi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_zhifufangshi, "field 'linZhifufangshi' and method 'OnClick'");
        target.linZhifufangshi = finder.castView(view,R.id.lin_zhifufangshi,"field 'linZhifufangshi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The delivery row gets only a listener and no field, so unbind has nothing of it to
        // clear; OnClick still tells it apart by its id.
        view = finder.findRequiredView(source, R.id.lin_peisongfangshi, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled; listeners set in bind stay on their views and still hold the
        // target until those views are dropped.
        target.submit_order = null;
        target.select_address = null;
        target.receive_user = null;
        target.receive_phone = null;
        target.receive_address = null;
        target.goods_account = null;
        target.order_actual = null;
        target.order_number = null;
        target.deliver_free = null;
        target.order_actual1 = null;
        target.goods_affirm = null;
        target.order_remark = null;
        target.tvZhifu = null;
        target.tvAddress01 = null;
        target.tvAddress02 = null;
        target.linZitiAddress = null;
        target.viewZiti01 = null;
        target.linFenqi = null;
        target.tvFenqi = null;
        target.imgXieyi = null;
        target.tvXieyi = null;
        target.linFenqiXieyi = null;
        target.linZhifufangshi = null;
    }
}
