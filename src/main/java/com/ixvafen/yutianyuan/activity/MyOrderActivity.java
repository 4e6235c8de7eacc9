/*
 * Shows the user's orders as five pages under a tab strip, one fragment per order state, and
 * starts on the page named by tab_index. initAllMembersView creates each fragment through its own
 * newInstance and registers it with the pager adapter in a fixed order, together with its tab
 * title. It then links the tab strip to the pager and selects the starting page. model is left
 * empty, so the screen itself shows nothing from the presenter.
 */
package com.ixvafen.yutianyuan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.MyViewPagerAdapter;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.MyOrderBean;
import com.ixvafen.yutianyuan.fragment.AllOrderFragment;
import com.ixvafen.yutianyuan.fragment.ObligationFragment;
import com.ixvafen.yutianyuan.fragment.UnEvaluateFragment;
import com.ixvafen.yutianyuan.fragment.UnSendGoodsFragment;
import com.ixvafen.yutianyuan.fragment.UnTakeGoodsFragment;
import com.ixvafen.yutianyuan.presenter.MyOrderPresenter;
import com.ixvafen.yutianyuan.utils.Bun;
import com.ixvafen.yutianyuan.view.EntityView;

public class MyOrderActivity extends ToolBarActivity<MyOrderPresenter> implements EntityView<MyOrderBean> {


    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_my_order;
    }

    @Override
    public MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // tab_index picks the starting page in the order the fragments are added: 0 all, 1
        // awaiting payment, 2 awaiting shipment, 3 awaiting receipt, 4 awaiting evaluation. It
        // defaults to 0.
        int tabIndex = getIntent().getIntExtra("tab_index", 0);
        //声明对象
        ViewPager viewPager = (ViewPager) findViewById(R.id.order_viewpager);
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        TabLayout order_tabLayout = (TabLayout) findViewById(R.id.order_tabLayout);
        myViewPagerAdapter.addFragment(AllOrderFragment.newInstance(new Bun().ok()), "全部");
        // These hand-added tabs do not last. setupWithViewPager below clears them and rebuilds the
        // tabs from the pager adapter, so the adapter's page count and titles decide what the
        // strip shows.
        order_tabLayout.addTab(order_tabLayout.newTab());
        myViewPagerAdapter.addFragment(ObligationFragment.newInstance(new Bun().ok()), "待付款");
        order_tabLayout.addTab(order_tabLayout.newTab());
        myViewPagerAdapter.addFragment(UnSendGoodsFragment.newInstance(new Bun().ok()), "待发货");
        order_tabLayout.addTab(order_tabLayout.newTab());
        myViewPagerAdapter.addFragment(UnTakeGoodsFragment.newInstance(new Bun().ok()), "待收货");
        order_tabLayout.addTab(order_tabLayout.newTab());
        myViewPagerAdapter.addFragment(UnEvaluateFragment.newInstance(new Bun().ok()), "待评价");
        order_tabLayout.addTab(order_tabLayout.newTab());
        // A limit of 4 keeps all five order pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        // The adapter is set only after all five fragments are added, so the pager sees the full
        // page count from the start.
        viewPager.setAdapter(myViewPagerAdapter);
        // Must follow setAdapter, because the tabs are taken from the pager's current adapter. A
        // tab_index outside 0 to 4, such as 7, is clamped by ViewPager to the nearest page, here
        // the last.
        order_tabLayout.setupWithViewPager(viewPager);
        //默认打开指定选项卡
        viewPager.setCurrentItem(tabIndex);
    }

    /**
     * Nothing on this screen is filled from a MyOrderBean, so the callback does nothing.
     */
    @Override
    public void model(MyOrderBean domain) {
    }
}
