/*
 * Shows the wallet balance and links to three related screens. onResume asks the presenter for the
 * account each time the screen comes to the front, so the balance is fetched again on every
 * return. The result arrives in model, which writes it into user_account. OnClick maps each bound
 * row's id to the screen it opens.
 */
package com.ixvafen.yutianyuan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.MyBean;
import com.ixvafen.yutianyuan.presenter.MyWalletPresenter;
import com.ixvafen.yutianyuan.view.EntityView;

public class MyWalletActivity extends ToolBarActivity<MyWalletPresenter> implements EntityView<MyBean>{

    LinearLayout recharge;

    LinearLayout wallert_get_password;
    LinearLayout wallert_consumedetail;
    TextView user_account;

    @Override
    protected String provideTitle() {
        return "我的钱包";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_my_wallet;
    }

    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.recharge :
                startActivity(ChongZhiActivity.class);
                break;
            case R.id.wallert_get_password :
                startActivity(UpdateGetPasswordActivity.class );
                break;
            case R.id.wallert_consumedetail :
                startActivity(ConsumeDetailActivity.class);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getUserAccount(rootView);
    }

    @Override
    public void model(MyBean domain) {
        // Double.toString prints the full double form with no rounding to two places: 12.5 shows
        // as "12.5" and 100 as "100.0".
        user_account. setText(Double.toString(domain.user_account.doubleValue()));
    }
}
