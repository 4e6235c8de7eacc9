/*
 * Lets the user claim a bonus against a shown balance, which arrives as the user_bonus intent
 * extra, while the amount is typed into get_money. A claim goes to the presenter only after a bank
 * account is stored, the amount parses and fits the balance, and a payment password is entered in
 * a dialog. claimAmount carries the parsed amount from the click check to the dialog's save
 * button. Binding a card is started for a result with request code 1000, and any model delivered
 * back moves on to OperatorActivity and closes this screen.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.GetBounsBean;
import com.ixvafen.yutianyuan.presenter.GetBounsPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.EntityView;
import com.ixvafen.yutianyuan.widget.PayPasswordDialog;

public class GetBounsActivity extends ToolBarActivity<GetBounsPresenter> implements EntityView<GetBounsBean> {

    private PayPasswordDialog payPasswordDialog;

    /**
     * Set in onclick once the amount parses and read when the password dialog is saved; it keeps
     * the last parsed value between attempts.
     */
    private double claimAmount = 0;

    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.bouns_jilu:
                startActivity(new Intent(getContext(), BounsRecordActivity.class));
                break;
            case R.id.get_bouns:   //领取红包
                // The balance text is parsed outside the try below, so it must be numeric for this
                // branch to go on.
                double yue_d = Double.valueOf(yue.getText().toString().trim());

                if (StringUtil.isEmpty(BaseApp.getModel().getBankAccount())) {
                    toast("请先绑定银行卡");
                } else if (StringUtil.isEmpty(get_money.getText().toString().trim())) {
                    toast("请输入领取金额");
                } else {
                    try {
                        claimAmount = Double.valueOf(get_money.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        toast("请输入领取金额");
                        // Leaving the switch here skips the balance check and the dialog for an
                        // amount that does not parse.
                        break;
                    }
                    // Example: balance 50 and amount 60 is refused; balance 0 refuses even amount
                    // 0; balance 50 and amount 50 opens the password dialog.
                    if (claimAmount > yue_d || yue_d == 0) {
                        toast("余额不足");
                    } else {
                        showPayPassword();
                    }
                }
                break;
            case R.id.bang_bank:   //绑定银行卡
                // Binding is offered only while no bank account is stored; with one stored, the
                // tap does nothing.
                if (StringUtil.isEmpty(BaseApp.getModel().getBankAccount())) {
                    startActivityForResult(new Intent(getContext(), BoundBankActivity.class), 1000);
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_get_bouns;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    ImageView bouns_jilu;
    Button get_bouns;
    TextView bang_bank;
    TextView yue;
    EditText get_money;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bind screen's result with code 1003 updates the label, using its result_value
        // extra.
        if (requestCode == 1000 && resultCode == 1003) {
            bang_bank.setText(data.getStringExtra("result_value"));
        }
    }

    @Override
    public void model(GetBounsBean model) {
        startActivity(new Intent(getContext(), OperatorActivity.class));
        finish();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Intent intent = this.getIntent();
        String bouns = intent.getStringExtra("user_bonus");
        // A stored bank account replaces the bind label, so the user sees the card already bound.
        if (!StringUtil.isEmpty(BaseApp.getModel().getBankAccount())) {
            TextUtil.setText(bang_bank, BaseApp.getModel().getBankAccount());
        }
        TextUtil.setText(yue, bouns);

    }

    @Override
    public GetBounsPresenter createPresenter() {
        return new GetBounsPresenter();
    }

    /**
     * Each call creates a new dialog, and the field keeps the latest one, which the listener
     * reads.
     */
    public void showPayPassword() {
        payPasswordDialog = new PayPasswordDialog(this, onClickListener);
        payPasswordDialog.show();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The password comes from the most recent dialog, and only the save button sends the
            // claim with claimAmount.
            EditText pay_password = payPasswordDialog.pay_password;
            switch (view.getId()) {
                case R.id.btn_save:
                    presenter.bonusClaim(rootView, claimAmount, pay_password.getText().toString().trim());
                    break;

            }
        }
    };
}
