/*
 * Hosts the app's three bottom tabs (home, cart, mine) in one container, R.id.fl_content. onCreate
 * binds the views, passes itself to BaseApp.addActivity and ActivityUtil.addActivity, recovers any
 * tab fragments restored under tags tab0 to tab2, and picks the start tab from the intent. Clicks
 * flow from the binder to tab(), which checks BaseApp's model for a username, recolors icons and
 * labels, and calls setSelect. setSelect hides every tab fragment already created, then adds or
 * shows the chosen one in a single transaction. mMainActivity holds the latest instance statically
 * until that instance is destroyed.
 */
package com.ixvafen.yutianyuan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.fragment.HomeFragment;
import com.ixvafen.yutianyuan.fragment.My03Fragment;
import com.ixvafen.yutianyuan.fragment.ShopCarFragment;
import com.ixvafen.yutianyuan.utils.ActivityUtil;
import com.ixvafen.yutianyuan.utils.StringUtil;

public class MainActivity extends AppCompatActivity {

    /**
     * Filled by the binder in bind and set to null in unbind, so reading them before
     * ButterKnife.bind or after onDestroy throws NullPointerException.
     */
    ImageView iv_gouwuche;
    ImageView iv_shouye;
    ImageView iv_wode;
    LinearLayout ll_gouwuche;
    LinearLayout ll_shouye;
    LinearLayout ll_wode;
    TextView tv_gouwuche;
    TextView tv_shouye;
    TextView tv_wode;
    /**
     * Null until setSelect first adds the matching fragment or onCreate finds a restored one;
     * hideFragment and setSelect both read null as not yet added.
     */
    private Fragment mTab01;
    private Fragment mTab02;
    private Fragment mTab03;
    /**
     * Static reference to the current instance, set in onCreate.
     */
    public static Activity mMainActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BaseApp.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_main);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        mMainActivity = MainActivity.this;
        ActivityUtil.addActivity(this);
        // After a rotation or other recreation the manager has restored the tabs added before;
        // the fields point at them again, so setSelect shows them instead of adding new ones.
        mTab01 = getSupportFragmentManager().findFragmentByTag("tab0");
        mTab02 = getSupportFragmentManager().findFragmentByTag("tab1");
        mTab03 = getSupportFragmentManager().findFragmentByTag("tab2");


        // The "flag" extra picks the start tab: 1 is cart, 2 is mine, and anything else or no
        // extra is home. Flag 1 selects the cart without the login check that tab() applies; flag
        // 2 goes through tab(), so it does check, and without a user home is shown behind login.
        int flag = getIntent().getIntExtra("flag", 0);
          if (flag == 1) {
            tv_shouye.setTextColor(getResources().getColor(R.color.white));
            tv_gouwuche.setTextColor(getResources().getColor(R.color.theme_text_color));
            tv_wode.setTextColor(getResources().getColor(R.color.white));

            iv_shouye.setImageResource(R.mipmap.shouye02);
            iv_gouwuche.setImageResource(R.mipmap.gouwuche_yixuan);
            iv_wode.setImageResource(R.mipmap.wode02);

            setSelect(1);
        } else if (flag == 2){
            // Without a user, tab(ll_wode) only starts login and adds no fragment, so the check
            // below adds home; with a user, tab has already selected mine and the check is false,
            // so no second fragment is added.
            tab(ll_wode);
            if (StringUtil.isEmpty(BaseApp.getModel().getUsername())) {
                setSelect(0);
            }
        }else {
            setSelect(0);
        }
    }

    /**
     * Dispatches on the clicked container's id. Cart and mine need a non-empty username; without
     * one they only start Login02Activity and leave the current tab and colors unchanged. Home is
     * selected whether or not a user is set, and without a user login is started on top of it.
     */
    public void tab(View view) {
        switch (view.getId()) {
            case R.id.ll_gouwuche:
                if (StringUtil.isEmpty(BaseApp.getModel().getUsername())) {
                    startActivity(new Intent(MainActivity.this, Login02Activity.class));
                } else {
                    // The selected tab's label gets theme_text_color and its icon the selected
                    // drawable; the other two get white and their unselected drawable.
                    tv_shouye.setTextColor(getResources().getColor(R.color.white));
                    tv_gouwuche.setTextColor(getResources().getColor(R.color.theme_text_color));
                    tv_wode.setTextColor(getResources().getColor(R.color.white));

                    iv_shouye.setImageResource(R.mipmap.shouye02);
                    iv_gouwuche.setImageResource(R.mipmap.gouwuche_yixuan);
                    iv_wode.setImageResource(R.mipmap.wode02);

                    setSelect(1);
                    break;
                }
                break;
            case R.id.ll_shouye:
                tv_shouye.setTextColor(getResources().getColor(R.color.theme_text_color));
                tv_gouwuche.setTextColor(getResources().getColor(R.color.white));
                tv_wode.setTextColor(getResources().getColor(R.color.white));

                iv_shouye.setImageResource(R.mipmap.shouye_yixuan);
                iv_gouwuche.setImageResource(R.mipmap.gouwuche02);
                iv_wode.setImageResource(R.mipmap.wode02);
                if (StringUtil.isEmpty(BaseApp.getModel().getUsername())) {
                    startActivity(new Intent(MainActivity.this, Login02Activity.class));
                }
                setSelect(0);
                break;

            case R.id.ll_wode:
                if (StringUtil.isEmpty(BaseApp.getModel().getUsername())) {
                    startActivity(new Intent(MainActivity.this, Login02Activity.class));
                } else {
                    tv_shouye.setTextColor(getResources().getColor(R.color.white));
                    tv_gouwuche.setTextColor(getResources().getColor(R.color.white));
                    tv_wode.setTextColor(getResources().getColor(R.color.theme_text_color));

                    iv_shouye.setImageResource(R.mipmap.shouye02);
                    iv_gouwuche.setImageResource(R.mipmap.gouwuche02);
                    iv_wode.setImageResource(R.mipmap.wode_yiuxan);

                    setSelect(2);
                }
                break;
        }
    }

    /**
     * i is 0 for home, 1 for cart and 2 for mine; any other value only hides the tabs. Example:
     * the first tap on cart with home showing hides mTab01, adds a new ShopCarFragment tagged tab1
     * and commits; a later tap shows that same instance again, so each tab keeps its state across
     * switches.
     */
    private void setSelect(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding first leaves only the chosen tab visible, since all three fragments share
        // fl_content.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mTab01 == null) {
                    mTab01 = new HomeFragment();
                    // The tag must match the findFragmentByTag lookups in onCreate, or a recreated
                    // activity would add a second copy.
                    transaction.add(R.id.fl_content, mTab01, "tab0");
                } else {
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new ShopCarFragment();
                    transaction.add(R.id.fl_content, mTab02, "tab1");
                } else {
                    transaction.show(mTab02);
                }
                break;
            case 2:
                if (mTab03 == null) {
                    mTab03 = new My03Fragment();
                    transaction.add(R.id.fl_content, mTab03, "tab2");
                } else {
                    transaction.show(mTab03);
                }
                break;
        }
        // The transaction runs later on the main thread; committing after onSaveInstanceState
        // throws IllegalStateException.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the bound views to null, so anything that reaches tab() after this point would hit
        // null fields.
        ButterKnife.unbind(this);
        BaseApp.getInstance().finishActivity(this);
        // A newer MainActivity may already have taken the field.
        if (mMainActivity == this) {
            mMainActivity = null;
        }
    }

    /**
     * One listener serves both buttons and tells them apart by which; BUTTON_NEGATIVE does nothing
     * here because the dialog dismisses itself on any button press.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// "确定"按钮退出程序
                    finish();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each back press builds and shows a new confirmation dialog; other key codes skip this
        // block.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 是否触发按键为back键
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();// 创建对话框
            alertDialog.setTitle("系统提示");// 设置标题
            alertDialog.setMessage("确定要退出吗？");// 设置内容
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", listener);// 绑定监听器。
            alertDialog.setButton2("取消", listener);
            alertDialog.show();
        }
        // Returns false for every key, back included, so the event is reported as not handled, and
        // super.onKeyDown is never called.
        return false;
    }
}
