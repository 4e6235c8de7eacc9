/*
 * Shows the bonus centre: three amount text views filled from a BounsBean, a tab bar paging
 * between two friend-list fragments, and three clickable rows that open the claim, detail and
 * record screens. initAllMembersView builds the pager and tabs, then asks the presenter for the
 * user's bonus. The presenter delivers the figures through model, the EntityView callback. The
 * user bonus text on screen is also what onclick passes to GetBounsActivity, so that value only
 * reflects server data once model has run.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.MyViewPagerAdapter;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.BounsBean;
import com.ixvafen.yutianyuan.fragment.SeniorTeaFriendsFragment;
import com.ixvafen.yutianyuan.fragment.TeaFriendsFragment;
import com.ixvafen.yutianyuan.presenter.BounsPresenter;
import com.ixvafen.yutianyuan.utils.Bun;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.EntityView;

public class BounsActivity extends ToolBarActivity<BounsPresenter> implements EntityView<BounsBean> {

    LinearLayout getbouns;
    TextView bonuslist;
    LinearLayout bounsjilu;
    TextView tv_user_bonus;
    TextView tv_today_bonus;
    TextView tv_total_bonus;

    @Override
    protected String provideTitle() {
        return "奖金中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bouns;
    }

    /**
     * Click target for the three rows bound by the ViewBinder; the tapped view's id picks the
     * screen to open.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.getbouns:
                // Sends the displayed bonus text, trimmed, as the "user_bonus" extra; before model
                // runs this is whatever text the layout gave the view. Started for a result with
                // request code 1000.
                startActivityForResult(new Intent(getContext(), GetBounsActivity.class).putExtra("user_bonus", tv_user_bonus.getText().toString().trim()), 1000);
                break;
            case R.id.bonuslist:
                startActivity(new Intent(getContext(), BounsListActivity.class));
                break;
            case R.id.bounsjilu:
            startActivity(new Intent(getContext(), BounsRecordActivity.class));
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);

//精英资深
        SeniorTeaFriendsFragment seniorTeaFriendsFragment = SeniorTeaFriendsFragment.newInstance(new Bun().ok());
        // The order of addFragment sets the page order: page 0 is the senior friends list and page
        // 1 is the ordinary friends list.
        adapter.addFragment(seniorTeaFriendsFragment, "我的资深茶友");
        // setupWithViewPager below clears these tabs and rebuilds the tab list from the adapter's
        // pages, so the adapter, not these calls, decides how many tabs appear.
        tabLayout.addTab(tabLayout.newTab());
//普通茶友

        TeaFriendsFragment teaFriendsFragment = TeaFriendsFragment.newInstance(new Bun().ok());
        adapter.addFragment(teaFriendsFragment, "我的茶友");
        tabLayout.addTab(tabLayout.newTab());
        // A limit of 5 exceeds the two pages, so both fragments stay alive when switching tabs
        // instead of being recreated.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Starts the bonus request at the end of setup, after the pager exists; the figures reach
        // the screen through model.
        presenter.getUserBouns(rootView);
    }

    @Override
    public BounsPresenter createPresenter() {
        return new BounsPresenter();
    }

    @Override
    public void model(BounsBean model) {
        // Each amount goes through StringUtil.toString before display; the views keep their layout
        // text until this runs.
        TextUtil.setText(tv_user_bonus, StringUtil.toString(model.user_bonus));
        TextUtil.setText(tv_today_bonus, StringUtil.toString(model.today_bonus));
        TextUtil.setText(tv_total_bonus, StringUtil.toString(model.total_bonus));
    }
}
