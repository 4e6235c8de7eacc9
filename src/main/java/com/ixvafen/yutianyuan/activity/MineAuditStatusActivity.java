/*
 * Shows audit status as three swipeable pages, titled in review, passed and not passed, each a
 * MineAuditStatusFragment created with a status string "1", "2" or "3". The layout id, title, null
 * toolbar button and null presenter are supplied through the ToolBarActivity hooks, and
 * initAllMembersView builds the adapter, fills it and links it to the tab strip.
 */
package com.ixvafen.yutianyuan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.MyViewPagerAdapter;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.fragment.MineAuditStatusFragment;
import com.ixvafen.yutianyuan.utils.Bun;

public class MineAuditStatusActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_my_order;
    }

    @Override
    protected String provideTitle() {
        return "审核状态";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Both views come from the shared ui_activity_my_order layout, which must contain
        // order_viewpager and order_tabLayout.
        ViewPager viewPager = (ViewPager) findViewById(R.id.order_viewpager);
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.order_tabLayout);

        myViewPagerAdapter.addFragment(MineAuditStatusFragment.newInstance(new Bun().ok(), "1"), "审核中");
        // setupWithViewPager removes these tabs and rebuilds them from the adapter, so the titles
        // passed to addFragment decide what the tabs read.
        tabLayout.addTab(tabLayout.newTab());
        myViewPagerAdapter.addFragment(MineAuditStatusFragment.newInstance(new Bun().ok(), "2"), "已通过");
        tabLayout.addTab(tabLayout.newTab());
        myViewPagerAdapter.addFragment(MineAuditStatusFragment.newInstance(new Bun().ok(), "3"), "未通过");
        tabLayout.addTab(tabLayout.newTab());
        // A limit of 4 is above the page count, so all three pages stay created while swiping.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(myViewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
