/*
 * Nickname editor: the input is prefilled from the launching intent's "nickname" extra. Confirm
 * sends the trimmed text to the presenter, writes it into the shared app model and returns it to
 * the caller in the "result_value" extra with result code 1001.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.presenter.UpdateNicknamePresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;

/**
 * 昵称修改
 */

public class UpdateNicknameActivity extends ToolBarActivity<UpdateNicknamePresenter>  {


    EditText tv_nickname;
    Button nickname_confirm;


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nickname_confirm:
                String nickname=tv_nickname.getText().toString().trim();
                presenter.updateNickName(rootView,nickname);
                // The model update, the result and finish follow straight after the presenter call
                // without waiting for any reply, so the caller shows the new name at once.
                BaseApp.getModel().setUsername(nickname);
                Intent intent=new Intent();
                intent.putExtra("result_value",nickname);
                // Result code 1001 is the one UserInfoActivity matches to refresh its nickname
                // row.
                setResult(1001,intent);
                finish();
                break;
        }
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        String nickname = getIntent().getStringExtra("nickname");
        TextUtil.setText(tv_nickname,nickname);
    }

    @Override
    protected String provideTitle() {
        return "修改昵称";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_update_nickname;
    }



    @Override
    public UpdateNicknamePresenter createPresenter() {
        return new UpdateNicknamePresenter();
    }



}
