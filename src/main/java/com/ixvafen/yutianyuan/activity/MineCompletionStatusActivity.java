/*
 * Shows completion status as two swipeable pages, titled in progress and completed, each a
 * MineCompletionStatusFragment created with status "1" or "2". It uses the same layout and
 * ToolBarActivity hooks as the audit screen, with a null toolbar button and null presenter, and
 * initAllMembersView fills the pager and links it to the tab strip.
 */
package com.ixvafen.yutianyuan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.MyViewPagerAdapter;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.fragment.MineCompletionStatusFragment;
import com.ixvafen.yutianyuan.utils.Bun;

public class MineCompletionStatusActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_my_order;
    }

    @Override
    protected String provideTitle() {
        return "完成状态";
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
        ViewPager viewPager = (ViewPager) findViewById(R.id.order_viewpager);
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.order_tabLayout);

        // Pages appear in insertion order, so status "1" is the first tab and "2" the second.
        myViewPagerAdapter.addFragment(MineCompletionStatusFragment.newInstance(new Bun().ok(), "1"), "进行中");
        tabLayout.addTab(tabLayout.newTab());
        myViewPagerAdapter.addFragment(MineCompletionStatusFragment.newInstance(new Bun().ok(), "2"), "已完成");
        tabLayout.addTab(tabLayout.newTab());
        // With two pages, a limit of 4 keeps both alive; setupWithViewPager then rebuilds the two
        // tabs added above from the adapter.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(myViewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
