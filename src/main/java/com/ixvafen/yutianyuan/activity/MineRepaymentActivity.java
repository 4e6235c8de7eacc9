/*
 * Shows one order's repayment plan and starts payment of all or part of it. initAllMembersView
 * reads the order id from the launching intent, asks the presenter for the plan and gives the list
 * a vertical layout. model, the EntityView callback, keeps the plan, shows its total and fills the
 * list. onClickButton then builds a PayFenQiBean from the kept plan, either for every instalment
 * or for the first one, and opens PayFenQiActivity with it. A static field points to the live
 * instance from initAllMembersView until onDestroy.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.MineRepaymentAdapter;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.MineRepaymentBean;
import com.ixvafen.yutianyuan.beans.PayFenQiBean;
import com.ixvafen.yutianyuan.presenter.MineRepaymentPresenter;
import com.ixvafen.yutianyuan.view.EntityView;

public class MineRepaymentActivity extends ToolBarActivity<MineRepaymentPresenter> implements EntityView<MineRepaymentBean> {

    public static MineRepaymentActivity mMineRepaymentActivity;

    /**
     * Both cases send a PayFenQiBean under the extra key "PayFenQiBean", so the receiving screen
     * must read that same key. Until the plan has arrived, neither button does anything.
     */
    public void onClickButton(View view) {
        if (mineRepaymentBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_huanquankuan: {
                PayFenQiBean payFenQiBean = new PayFenQiBean();
                // order_id is the launching intent's "order_id" extra and must hold a decimal
                // integer. Integer.valueOf throws NumberFormatException otherwise, including when
                // the extra was absent.
                payFenQiBean.order_id = Integer.valueOf(order_id);
                // Paying everything counts every instalment, kept as a string: a plan of three
                // entries gives "3".
                payFenQiBean.fenQi_num = mineRepaymentBean.payPlan.size() + "";
                payFenQiBean.fenQi_money = mineRepaymentBean.repay_total;
                payFenQiBean.fenqi_order_ids = "";
                //遍历id
                for (int i = 0; i < mineRepaymentBean.payPlan.size(); i++) {
                    // Joins the instalment ids with commas in plan order, with no trailing comma:
                    // ids 11, 12 and 13 give "11,12,13". An empty plan leaves the empty string set
                    // above.
                    if (i == 0) {
                        payFenQiBean.fenqi_order_ids = mineRepaymentBean.payPlan.get(i).fenqi_order_id;
                    } else {
                        payFenQiBean.fenqi_order_ids = payFenQiBean.fenqi_order_ids + "," + mineRepaymentBean.payPlan.get(i).fenqi_order_id;
                    }
                }
                startActivity(new Intent(getContext(), PayFenQiActivity.class).putExtra("PayFenQiBean", payFenQiBean));
            }
            break;
            case R.id.tv_huandangqi: {
                PayFenQiBean payFenQiBean = new PayFenQiBean();
                payFenQiBean.order_id = Integer.valueOf(order_id);
                payFenQiBean.fenQi_num = "1";
                // With an empty plan, only order_id and the count of "1" are filled in before the
                // payment screen opens.
                if (mineRepaymentBean.payPlan.size() > 0) {
                    payFenQiBean.fenQi_money = mineRepaymentBean.payPlan.get(0).fenqi_order_money;
                    payFenQiBean.fenqi_order_ids = mineRepaymentBean.payPlan.get(0).fenqi_order_id;
                }
                startActivity(new Intent(getContext(), PayFenQiActivity.class).putExtra("PayFenQiBean",payFenQiBean));
            }
            break;
        }
    }

    RecyclerView recycleView01;
    TextView tvTotalMoney;

    private MineRepaymentAdapter mineRepaymentAdapter;
    private MineRepaymentBean mineRepaymentBean;
    private String order_id;

    @Override
    public MineRepaymentPresenter createPresenter() {
        return new MineRepaymentPresenter();
    }

    @Override
    protected String provideTitle() {
        return "还款";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mine_repayment;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here. A newer instance that has
        // already stored itself is then not erased when an older one is destroyed.
        if (mMineRepaymentActivity == this) {
            mMineRepaymentActivity = null;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Stored in a static field so this instance can be reached from outside; cleared when it is
        // destroyed.
        mMineRepaymentActivity = this;

        order_id = getIntent().getStringExtra("order_id");
        presenter.getRepaymentPlan(rootView, order_id);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The list needs a layout manager before model sets its adapter, or the RecyclerView lays
        // out no rows.
        recycleView01.setLayoutManager(layoutManager);

    }

    @Override
    public void model(MineRepaymentBean domain) {
        mineRepaymentBean = domain;

        //总还款金额
        tvTotalMoney.setText(domain.repay_total);
        // A new adapter is made for each response, so a repeated result replaces the rows instead
        // of adding to them.
        mineRepaymentAdapter = new MineRepaymentAdapter(getContext(), domain.payPlan);
        recycleView01.setAdapter(mineRepaymentAdapter);
    }


}
