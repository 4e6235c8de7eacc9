/*
 * Profile screen that fills its rows from the shared app model and opens an editor for each row.
 * Clicking the avatar row checks camera and storage permissions and calls presenter.config once
 * all are granted, either directly or after the permission dialog. The nickname, phone and bank
 * rows start other screens with request code 1000, and the sex row opens a two-choice dialog.
 * onActivityResult writes the returned value into the matching row by result code, or uploads the
 * first picked image for request 10086, and the EntityView callback model() reloads the avatar.
 */
package com.ixvafen.yutianyuan.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yancy.imageselector.ImageLoader;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.UserInfoBean;
import com.ixvafen.yutianyuan.presenter.UserInfoPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.EntityView;
import com.ixvafen.yutianyuan.widget.SelectTwoDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */

public class UserInfoActivity extends ToolBarActivity<UserInfoPresenter> implements EntityView<UserInfoBean>, ImageLoader {
    LinearLayout head_img;
    LinearLayout nickname;
    LinearLayout sex;
    LinearLayout phone;

    TextView iv_bank;
    TextView tv_sex;
    TextView tv_nickname;
    TextView tv_phone;
    ImageView iv_self_avatar;

    /**
     * Permissions needed before the avatar flow; onClick checks each one.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Scratch list of permissions not yet granted, rebuilt on every avatar click.
     */
    List<String> mPermissionList = new ArrayList<>();

    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.head_img:
                // Cleared first so that permissions granted since the last click aren't requested
                // again.
                mPermissionList.clear();
                for (int i = 0; i < permissions.length; i++) {
                    if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(permissions[i]);
                    }
                }
                if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
                    presenter.config(this);
                } else {//请求权限方法
                    // This local array shadows the permissions field and holds only the missing
                    // ones, for example just the camera if storage was already granted.
                    String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
                break;
            case R.id.nickname:
                intent = new Intent(getContext(), UpdateNicknameActivity.class);
                // Passes the nickname shown here so the editor can prefill it.
                intent.putExtra("nickname",tv_nickname.getText().toString().trim());
                startActivityForResult(intent, 1000);
                break;
            case R.id.sex:
                actionSex();
                break;
            case R.id.phone:
                // The phone and bank screens share request code 1000 with the nickname editor;
                // result codes 1002 and 1003 tell their replies apart in onActivityResult.
                startActivityForResult(new Intent(getContext(), UpdatePhoneActivity.class), 1000);
                break;
            case R.id.iv_bank:
                startActivityForResult(new Intent(getContext(), BoundBankActivity.class), 1000);

                break;
            default:
                break;
        }
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Each row is set only when the model has a value, leaving the layout's default text
        // otherwise; the bank row instead shows a fixed label when it is empty.
        if (!StringUtil.isEmpty(BaseApp.getModel().getUsername())) {
            TextUtil.setText(tv_nickname, BaseApp.getModel().getUsername());
        }
        if (!StringUtil.isEmpty(BaseApp.getModel().getUserPhone())) {
            // The phone is shown through TextUtil.hidePhone rather than in full.
            TextUtil.setText(tv_phone, TextUtil.hidePhone(BaseApp.getModel().getUserPhone()));
        }
        if (StringUtil.isEmpty(BaseApp.getModel().getBankAccount())) {
            TextUtil.setText(iv_bank, "未绑定");
        } else {
            TextUtil.setText(iv_bank, BaseApp.getModel().getBankAccount());
        }
        if (!StringUtil.isEmpty(BaseApp.getModel().getImagePath())) {
            String imagePath = TextUtil.getImagePath(BaseApp.getModel().getImagePath());
            TextUtil.loadImage(getContext(), imagePath, iv_self_avatar, 1);
        }
        if (!StringUtil.isEmpty(StringUtil.toString(BaseApp.getModel().getSex()))) {
            // Sex code 1 shows the same label as the dialog's second choice; any other value shows
            // the first.
            if (BaseApp.getModel().getSex()==1) {
                TextUtil.setText(tv_sex, "女");
            } else {
                TextUtil.setText(tv_sex, "男");

            }
        }

    }


    /**
     * Request code 1 matches the permission request in onClick. Any denial, with or without never
     * ask again, stops here with a toast; config runs only when every permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                boolean flag = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (!flag) {
                    //被拒绝（勾选不再询问也一样）时提示权限不足
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;//方法结束
                }
            }
            presenter.config(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 covers three editors, and the result code alone picks which row gets
        // result_value: 1001 the nickname, 1002 the phone, 1003 the bank.
        if (requestCode == 1000 && resultCode == 1001) {//返回
            String result_value = data.getStringExtra("result_value");
            tv_nickname.setText(result_value);
        }

        if (requestCode == 1000 && resultCode == 1002) {//返回手机
            String result_value = data.getStringExtra("result_value");
            tv_phone.setText(result_value);
        }

        if (requestCode == 1000 && resultCode == 1003) {//返回
            String result_value = data.getStringExtra("result_value");
            iv_bank.setText(result_value);


        }
        // Request 10086 with RESULT_OK is read as a picture pick, and only the first selected
        // item's path is uploaded.
        if (requestCode == 10086 &&resultCode == RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                presenter.uploadImage(rootView, selectList.get(0).getPath());
            }
        }
    }

    @Override
    public void displayImage(Context context, String imgPath, ImageView imageView) {
        // ImageLoader callback; Glide loads the path into the given view.
        Glide.with(context).load(imgPath).into(imageView);
    }

    @Override
    protected String provideTitle() {
        return "个人资料";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_user_info;
    }


    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }


    @Override
    public void model(UserInfoBean userInfoBean) {
        // The avatar is loaded from the app model's image path rather than from userInfoBean.
        TextUtil.loadImage(getContext(), BaseApp.getModel().getImagePath(), iv_self_avatar, 1);
    }


    public void actionSex() {
        final SelectTwoDialog dialog = new SelectTwoDialog(getContext());
        dialog.setContentString("男", "女");
        // Preselects the choice that matches the current label.
        dialog.setCurrentSelectString(tv_sex.getText().toString().trim());
        dialog.setOnActionListener(new SelectTwoDialog.ActionListenter() {
            @Override
            public void selectOk() {
                // On confirm the label updates immediately, and the chosen text itself, not a
                // numeric code, goes to presenter.updateSex.
                tv_sex.setText(dialog.getCurrentSelectString());

              presenter.updateSex(rootView, dialog.getCurrentSelectString());
            }
        });
        dialog.show();
    }


}
