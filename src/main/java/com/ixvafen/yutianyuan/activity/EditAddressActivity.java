/*
 * Edits or deletes one delivery address. The id and the current values arrive as intent extras and
 * are shown in the form. A tap on the area field starts an AddressInitTask that fills that field.
 * The toolbar button and the delete row send a save or delete request through the presenter. When
 * the presenter returns an AddressBean through the EntityView callback, the screen closes.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.AddressBean;
import com.ixvafen.yutianyuan.presenter.EditAddressPresent;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.EntityView;
import com.ixvafen.yutianyuan.wheel.AddressInitTask;

public class EditAddressActivity extends ToolBarActivity<EditAddressPresent> implements EntityView<AddressBean>{
    EditText et_receive_user;
    EditText et_receive_phone;
    /**
     * This is a TextView rather than an EditText because the area is picked through
     * AddressInitTask, not typed.
     */
    TextView et_receive_area;
    EditText et_receive_address;
    LinearLayout ll_delete_address;

    /**
     * This is the id of the address being edited, read from the "address_id" extra, and it is 0
     * when that extra is missing. Both save and delete send it.
     */
    private int address_id;
    @Override
    protected String provideTitle() {
        return "修改地址";
    }

    @Override
    protected String provideButton() {
        return "保存";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_edit_address;
    }

    @Override
    protected void initAllMembersView() {
        // The base setup runs first so that the bound fields exist before the text is set.
        super.initAllMembersView();
       Intent intent=getIntent();
        address_id=intent.getIntExtra("address_id",0);
        String receive_user=intent.getStringExtra("receive_user");
        String receive_phone=intent.getStringExtra("receive_phone");
        String receive_area=intent.getStringExtra("receive_area");
        String receive_address=intent.getStringExtra("receive_address");
        TextUtil.setText(et_receive_user,receive_user);
        TextUtil.setText(et_receive_phone,receive_phone);
        TextUtil.setText(et_receive_area,receive_area);
        TextUtil.setText(et_receive_address,receive_address);
    }

    @Override
    public EditAddressPresent createPresenter() {
        return new EditAddressPresent();
    }

    @Override
    public void model(AddressBean bean) {
        // Any result from either save or delete ends the screen, because model does not check
        // which request produced it.
        finish();
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.et_receive_area:
                // The task is given the three strings as its execute arguments, together with the
                // field it writes into.
                new AddressInitTask(this, et_receive_area).execute("北京", "北京", "东城");
                break;
            case R.id.ll_delete_address:
                // The delete request is sent without a confirmation step.
                presenter.deleteUserAddress(rootView,address_id);
                break;
            case R.id.tv_edit:
                // Each value is trimmed first, so input of only spaces reaches StringUtil.isEmpty
                // as an empty string.
                String receive_user=et_receive_user.getText().toString().trim();
                String receive_phone=et_receive_phone.getText().toString().trim();
                String receive_area=et_receive_area.getText().toString().trim();
                String receive_address=et_receive_address.getText().toString().trim();
                // Fields are checked in form order: recipient, phone, area, then address. Only the
                // first empty one gets a prompt through snb. For example, if both phone and area
                // are empty, only the phone prompt appears.
                if(StringUtil.isEmpty(receive_user)){
                    snb("请输入收件人");
                }else if(StringUtil.isEmpty(receive_phone)){
                    snb("请输入收件人电话");
                }else if(StringUtil.isEmpty(receive_area)){
                    snb("请输入所在地区");
                }else if(StringUtil.isEmpty(receive_address)){
                    snb("请输入详细地址");
                }else {
                    // Saving happens only when all four values are non-empty. The same address_id
                    // is sent with them.
                    presenter.saveAddress(rootView,address_id,receive_user,receive_phone,receive_area,receive_address);
                }
                break;
        }
    }

}
