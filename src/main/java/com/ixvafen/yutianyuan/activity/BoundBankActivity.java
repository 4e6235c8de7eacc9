/*
 * Account-binding screen. onClick checks that the name, ID number and bank account fields are all
 * filled, showing a message for the first empty one, then asks the presenter to save them. When
 * the presenter calls success(), the screen finishes with result code 1003 and returns the bank
 * account stored in the app model.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.BoundBankBeans;
import com.ixvafen.yutianyuan.presenter.BoundBankPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.StateView;

public class BoundBankActivity extends ToolBarActivity<BoundBankPresenter> implements StateView<BoundBankBeans> {
    Button bt_bound;

    EditText bank_name;
    EditText identity_number;
    EditText bank_account;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bound_bank;
    }

    @Override
    protected String provideTitle() {
        return "账户绑定";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_bound:  //绑定账户
                String bank_name = this.bank_name.getText().toString().trim();
                String identity_number = this.identity_number.getText().toString().trim();
                String bank_account = this.bank_account.getText().toString().trim();

                // Checks run in form order, so only the first empty field is reported and nothing
                // is sent until all three hold text.
                if (StringUtil.isEmpty(bank_name)) {
                    snb("请输入账户姓名");
                    return;
                }
                if (StringUtil.isEmpty(identity_number)) {
                    snb("请输入身份证号");
                    return;
                }
                if (StringUtil.isEmpty(bank_account)) {
                    snb("请输入银行账户");
                    return;
                }

                presenter.updateBankAccount(rootView, bank_name, identity_number, bank_account);
                break;

        }
    }

    @Override
    public void success() {
        Intent intent = new Intent();
        // Reads the account from the app model rather than the form, so the caller receives
        // whatever that model holds once the presenter reports success.
        intent.putExtra("result_value", BaseApp.getModel().getBankAccount());
        setResult(1003, intent);
        finish();

    }

    @Override
    public void verification() {

    }

    @Override
    public BoundBankPresenter createPresenter() {
        return new BoundBankPresenter();
    }


}
