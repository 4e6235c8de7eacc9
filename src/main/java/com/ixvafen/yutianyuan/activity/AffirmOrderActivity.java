/*
 * Shows the order confirmation screen, lets the user pick address, payment and delivery, and
 * submits the order. initAllMembersView sets the defaults and starts an async fetch of the user's
 * qualification status. It also asks the presenter for either a cart settlement or a single-goods
 * purchase. The answer returns through model(), which stores the order bean or, for a pickup
 * station answer, fills only the pickup lines. OnClick updates the shared choice fields and
 * totals, and submit copies them with the on-screen address into the stored bean for the
 * presenter.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.GoodsAffirmAdapter;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.AffirmOrderBeans;
import com.ixvafen.yutianyuan.beans.FenQiPlanBean;
import com.ixvafen.yutianyuan.beans.MineQualificationReviewBean;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.network.SubscriberRes;
import com.ixvafen.yutianyuan.popup.FenQiPopup;
import com.ixvafen.yutianyuan.popup.PeiSongFangShiPopup;
import com.ixvafen.yutianyuan.popup.ZhiFuFangShiPopup;
import com.ixvafen.yutianyuan.presenter.AffirmOrderPresenter;
import com.ixvafen.yutianyuan.utils.AESOperator;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.EntityView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class AffirmOrderActivity extends ToolBarActivity<AffirmOrderPresenter>
        implements EntityView<AffirmOrderBeans> {

    /**
     * Set only by model() for an order answer and null before that; the delivery and submit
     * handlers check for null. Submit writes the user's choices into this same object.
     */
    private AffirmOrderBeans affirmOrderBeans;
    /**
     * Package-private so the generated binder in this package can assign them; null before
     * ButterKnife.bind runs and after unbind.
     */
    TextView submit_order;
    LinearLayout select_address;
    TextView receive_user;
    TextView receive_phone;
    TextView receive_address;
    TextView goods_account;
    TextView order_actual;
    TextView order_number;
    TextView deliver_free;
    TextView order_actual1;
    RecyclerView goods_affirm;
    EditText order_remark;
    TextView tvZhifu;
    TextView tvAddress01;
    TextView tvAddress02;
    LinearLayout linZitiAddress;
    View viewZiti01;
    LinearLayout linFenqi;
    TextView tvFenqi;
    ImageView imgXieyi;
    TextView tvXieyi;
    LinearLayout linFenqiXieyi;

    LinearLayout linZhifufangshi;

    private boolean isSelectXieYi;//是否选择分期付款协议
    private String zhiFuFangShi;//支付方式  1.全款支付 2.分期支付
    private String peiSongFangShi;//配送方式 1.快递 2.自提
    private String ziZhiState;//用户资质审核状态

    private ZhiFuFangShiPopup zhiFuFangShiPopup;
    private PeiSongFangShiPopup peiSongFangShiPopup;
    private FenQiPopup fenQiPopup;

    private FenQiPlanBean mFenQiPlanBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder looks views up in this activity, so the layout's views must already be in
        // place or the required lookups fail.
        ButterKnife.bind(this);
    }

    @Override
    public AffirmOrderPresenter createPresenter() {
        return new AffirmOrderPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Runs alongside the order request below; its result is read only when an installment
        // order is submitted.
        getuserZizhiAuthenInfo(rootView);//获取用户资质

        // Defaults are agreement accepted, full payment and express delivery, the same codes that
        // submit writes into the order.
        isSelectXieYi = true;
        zhiFuFangShi = "1";
        peiSongFangShi = "1";
        // User 402 never sees the payment method or agreement rows, and OnClick also ignores
        // payment taps for this id, so zhiFuFangShi stays "1" for that user.
        if (BaseApp.getModel().getUser_id() == 402) {//指定用户隐藏支付方式和协议
            linZhifufangshi.setVisibility(View.GONE);
            linFenqiXieyi.setVisibility(View.GONE);
        } else {
            linZhifufangshi.setVisibility(View.VISIBLE);
            linFenqiXieyi.setVisibility(View.VISIBLE);
        }
        tvXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        Intent intent = getIntent();
        String shopcar_id = intent.getStringExtra("shopcar_id");
        // A non-empty cart id selects cart settlement; otherwise the four goods extras describe a
        // single purchase and are passed on as they are, possibly null.
        if (!StringUtil.isEmpty(shopcar_id)) {
            presenter.shopCarSettle(rootView, shopcar_id);
        } else {
            String goods_id = intent.getStringExtra("goods_id");
            String goods_num = intent.getStringExtra("goods_num");
            String goods_spec = intent.getStringExtra("goods_spec");
            String goods_current_price = intent.getStringExtra("goods_current_price");
            presenter.goodsPurchase(rootView, goods_id, goods_num, goods_spec, goods_current_price);
        }
        // Built once and reused on each payment tap; the delivery and installment popups are
        // rebuilt per tap because they take the current fee or total.
        zhiFuFangShiPopup = new ZhiFuFangShiPopup(getContext());
    }

    public void getuserZizhiAuthenInfo(View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApp.getModel().getUser_id());
        // The user id is serialized to JSON, passed through AESOperator and sent under the single
        // key jsonString.
        String jsonString = AESOperator.getJsonString(StringUtil.toJson(params));

        HashMap<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        HttpUtils.getuserZizhiAuthenInfo(new SubscriberRes<MineQualificationReviewBean>(view) {

            @Override
            public void onSuccess(MineQualificationReviewBean model) {

                // Until this arrives ziZhiState is null, and submit treats anything but "1" as not
                // approved, so an early installment submit is refused.
                ziZhiState = model.status;
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, map);
    }

    @Override
    public void model(AffirmOrderBeans model) {
        // A pickup station answer fills only the two pickup lines and leaves affirmOrderBeans and
        // the totals unchanged.
        if (model.pickUpStationBean != null) {
            tvAddress01.setText(model.pickUpStationBean.shop_name);
            tvAddress02.setText(model.pickUpStationBean.pick_address);
        } else {
            affirmOrderBeans = model;
            TextUtil.setText(receive_user, model.receive_user);
            // The view shows a masked phone while the bean keeps the full number.
            TextUtil.setText(receive_phone, TextUtil.hidePhone(model.receive_phone));
            // Submit relies on this six-character prefix: it strips it with substring(6), and an
            // empty address trims to "收货地址:", which submit rejects.
            TextUtil.setText(receive_address, "收货地址: " + model.receive_address);
            TextUtil.setText(goods_account, "共" + model.goods_account + "件商品     实付：");
            TextUtil.setText(order_actual, "¥" + model.order_actual);
            TextUtil.setText(order_number, model.order_number);
            // The total includes shipping only when it is positive. For example, order_actual 100
            // and deliver_free 8 show "108.0", because total is a double.
            double total;
            if (model.deliver_free > 0) {
                total = BigDecimal.valueOf(model.order_actual).add(BigDecimal.valueOf(model.deliver_free)).doubleValue();
                TextUtil.setText(deliver_free, "快递 " + model.deliver_free + "元");
            } else {
                TextUtil.setText(deliver_free, "快递  免邮");
                total = model.order_actual;
            }
            TextUtil.setText(order_actual1, "" + total);
            // Each order answer installs a new layout manager and adapter over model.goodsList.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            goods_affirm.setLayoutManager(manager);
            GoodsAffirmAdapter adapter = new GoodsAffirmAdapter(model.goodsList, getContext());
            goods_affirm.setAdapter(adapter);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_affirm_order;
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.select_address://选择地址
                // Request code 2000 is matched in onActivityResult together with result code 2001.
                startActivityForResult(SelectAddressActivity.class, 2000);
                break;
            case R.id.lin_zhifufangshi://支付方式
                if (BaseApp.getModel().getUser_id() == 402) {
                    // The row is hidden for this user; this check also keeps full payment fixed if
                    // a tap does reach here.
                    return;
                }
                new XPopup.Builder(getContext()).asCustom(zhiFuFangShiPopup).show();
                // The listener is replaced on each tap. Choosing full payment hides the plan row
                // but keeps mFenQiPlanBean, which submit reads only when the method is "2".
                zhiFuFangShiPopup.setMyLinkOnClick(new ZhiFuFangShiPopup.MyLinkOnClick() {
                    @Override
                    public void quanKuan() {
                        tvZhifu.setText("全款支付");
                        zhiFuFangShi = "1";
                        linFenqi.setVisibility(View.GONE);
                    }

                    @Override
                    public void fenQi() {
                        tvZhifu.setText("分期支付");
                        zhiFuFangShi = "2";
                        linFenqi.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.lin_peisongfangshi://配送方式
                // A new popup is built on every tap with the current shipping fee. It needs
                // affirmOrderBeans from an earlier model() call, so a tap before it does nothing.
                if (affirmOrderBeans == null) {
                    break;
                }
                peiSongFangShiPopup = new PeiSongFangShiPopup(getContext(), affirmOrderBeans.deliver_free);
                new XPopup.Builder(getContext()).asCustom(peiSongFangShiPopup).show();
                peiSongFangShiPopup.setMyLinkOnClick(new PeiSongFangShiPopup.MyLinkOnClick() {
                    @Override
                    public void kuaiDi() {
                        peiSongFangShi = "1";
                        // The total changes, so a plan worked from the old total is dropped.
                        mFenQiPlanBean = null;
                        tvFenqi.setText("");
                        viewZiti01.setVisibility(View.GONE);
                        linZitiAddress.setVisibility(View.GONE);
                        double total;
                        if (affirmOrderBeans.deliver_free > 0) {
                            total = BigDecimal.valueOf(affirmOrderBeans.order_actual)
                                    .add(BigDecimal.valueOf(affirmOrderBeans.deliver_free)).doubleValue();
                            TextUtil.setText(deliver_free, "快递 " + affirmOrderBeans.deliver_free + "元");
                        } else {
                            TextUtil.setText(deliver_free, "快递  免邮");
                            total = affirmOrderBeans.order_actual;
                        }
                        TextUtil.setText(order_actual1, "" + total);
                    }

                    @Override
                    public void ziTi() {
                        // Pickup shows the goods amount alone as the total and asks the presenter
                        // for the station; that answer reaches model() with pickUpStationBean set
                        // and fills tvAddress01 and tvAddress02.
                        peiSongFangShi = "2";
                        mFenQiPlanBean = null;
                        tvFenqi.setText("");
                        viewZiti01.setVisibility(View.VISIBLE);
                        linZitiAddress.setVisibility(View.VISIBLE);
                        deliver_free.setText("自提");
                        TextUtil.setText(order_actual1, "" + affirmOrderBeans.order_actual);
                        presenter.getPickupStation(rootView);
                    }
                });

                break;
            case R.id.lin_fenqi://分期
                // The popup gets the total text now on screen, so it reflects the chosen delivery;
                // a later delivery change clears the plan, and it must be picked again.
                fenQiPopup = new FenQiPopup(getContext(), order_actual1.getText().toString().trim());
                new XPopup.Builder(getContext()).asCustom(fenQiPopup).show();
                fenQiPopup.setMyLinkData(new FenQiPopup.MyLinkData() {
                    @Override
                    public void linkData(FenQiPlanBean bean) {
                        mFenQiPlanBean = bean;
                        // The shown text and the plan kept for submit come from the same bean.
                        tvFenqi.setText(bean.fenqi_shoufu + "首付 ￥" + bean.fenqi_price + "x" + bean.fenqi_num + "期");
                    }
                });
                break;
            case R.id.lin_fenqi_xieyi://分期和协议
                // Flips the agreement flag and its icon together; submit refuses while the flag is
                // false, whatever the payment method.
                if (isSelectXieYi) {
                    isSelectXieYi = false;
                    imgXieyi.setImageResource(R.mipmap.weixuan);
                } else {
                    isSelectXieYi = true;
                    imgXieyi.setImageResource(R.mipmap.yixuan);
                }
                break;
            case R.id.tv_xieyi://协议地址
                startActivity(new Intent(getContext(), WebUrlZongActivity.class)
                        .putExtra("title", "分期协议")
                        .putExtra("url", HttpUtils.SERVER + "yutianyuan/h5/getH5/3"));
                break;
            case R.id.submit_order:
                // Nothing to submit until model() has stored the order.
                if (affirmOrderBeans == null) {
                    break;
                }
                // The name is read back from the view, which onActivityResult may have changed.
                // The phone is not, since the view holds the masked form and onActivityResult
                // writes the full number into the bean.
                affirmOrderBeans.receive_user = receive_user.getText().toString().trim();
                String addressText = receive_address.getText().toString().trim();

                // Checks run in order: address, agreement, installment plan, then qualification.
                // Each failure shows a toast and sends nothing.
                if ("收货地址:".equals(addressText)) {
                    ToolsUtils.toast(this, "请选择收货地址");
                } else if (!isSelectXieYi) {//协议
                    ToolsUtils.toast(this, "是否同意分期付款协议");
                } else {
                    // Strips the prefix set in model() and onActivityResult, e.g. "收货地址: AB" gives
                    // "AB".
                    affirmOrderBeans.receive_address = addressText.substring(6, addressText.length());
                    affirmOrderBeans.order_remark = order_remark.getText().toString().trim();
                    affirmOrderBeans.pay_methed = zhiFuFangShi;
                    //以下判定支付方式
                    if ("2".equals(affirmOrderBeans.pay_methed)) {
                        // Installment orders carry pay_type "4" and need a chosen plan. Without
                        // one, the return leaves the bean partly updated, and the next submit
                        // overwrites those fields.
                        affirmOrderBeans.pay_type = "4";
                        if (mFenQiPlanBean == null) {
                            ToolsUtils.toast(this, "请选择分期");
                            return;
                        } else {
                            affirmOrderBeans.fenqi_num = mFenQiPlanBean.fenqi_num;
                            // fenqi_type repeats the price and count shown in tvFenqi, without the
                            // down payment part.
                            affirmOrderBeans.fenqi_type = "￥" + mFenQiPlanBean.fenqi_price + "x" + mFenQiPlanBean.fenqi_num + "期";
                        }
                    } else {
                        affirmOrderBeans.pay_type = "";
                    }
                    //以下判定配送方式
                    affirmOrderBeans.deliver_type = peiSongFangShi;
                    // For pickup, the shop name and address come from the lines model() filled;
                    // express clears them so an earlier pickup choice is not sent.
                    if ("2".equals(affirmOrderBeans.deliver_type)) {
                        affirmOrderBeans.self_pick_shop_name = tvAddress01.getText().toString().trim();
                        affirmOrderBeans.self_pick_address = tvAddress02.getText().toString().trim();
                    } else {
                        affirmOrderBeans.self_pick_shop_name = "";
                        affirmOrderBeans.self_pick_address = "";
                    }

                    if ("2".equals(affirmOrderBeans.pay_methed)) {
                        // Only installment payment needs status "1"; full payment goes straight to
                        // the presenter.
                        if (!"1".equals(ziZhiState)) {
                            ToolsUtils.toast(getContext(), "分期支付请先进行资质审核");
                        } else {
                            presenter.shopCarConfirmOrder(rootView, affirmOrderBeans);
                        }
                    } else {
                        presenter.shopCarConfirmOrder(rootView, affirmOrderBeans);
                    }
                }
                break;
        }
    }

    /**
     * 选择收货地址回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's result code 2001 for request 2000 updates the screen; any other result
        // keeps the current address.
        if (requestCode == 2000 && resultCode == 2001) {
            String receiveUser = data.getStringExtra("receive_user");
            String receivePhone = data.getStringExtra("receive_phone");
            String receiveAddress = data.getStringExtra("receive_address");
            String receiveArea = data.getStringExtra("receive_area");
            TextUtil.setText(receive_user, receiveUser);
            // As in model(), the view shows a masked phone while the bean keeps the full one.
            TextUtil.setText(receive_phone, TextUtil.hidePhone(receivePhone));
            // Before model() has stored the order there is nothing to write to; model() then shows
            // the order's own address.
            if (affirmOrderBeans != null) {
                affirmOrderBeans.receive_phone = receivePhone;
            }
            // Area and address are joined after the same prefix that submit strips.
            TextUtil.setText(receive_address, "收货地址: " + receiveArea + receiveAddress);
        }
    }

    @Override
    protected String provideTitle() {
        return "确认订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
