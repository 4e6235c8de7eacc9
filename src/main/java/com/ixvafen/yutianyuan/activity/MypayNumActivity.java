/*
 * Shows the user's payment code as a QR image. initAllMembersView asks the presenter for the code.
 * model, the EntityView callback, turns the returned url into a QR bitmap and places it in
 * payCode. OnClick opens the wallet from my_wallert and the consumption detail from tv_edit.
 */
package com.ixvafen.yutianyuan.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xys.libzxing.zxing.encoding.EncodingUtils;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.MypayNumBeans;
import com.ixvafen.yutianyuan.presenter.MypayNumPresenter;
import com.ixvafen.yutianyuan.view.EntityView;

public class MypayNumActivity extends ToolBarActivity<MypayNumPresenter> implements EntityView<MypayNumBeans> {

    ImageView payCode;
    TextView my_wallert;

    @Override
    protected String provideTitle() {
        return "我的支付码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mypay_num;
    }

    @Override
    public MypayNumPresenter createPresenter() {
        return new MypayNumPresenter();
    }

    @Override
    protected String provideButton() {
        return "明细";
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.my_wallert:
                startActivity(MyWalletActivity.class);
                break;
            case R.id.tv_edit:
                startActivity(ConsumeDetailActivity.class);
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getPayCode(rootView);
    }

    @Override
    public void model(MypayNumBeans domain) {
        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        // The size is given in pixels, so the bitmap is 250 by 250 on every screen density, and
        // the ImageView decides how it is scaled.
        Bitmap qrCodeBitmap = EncodingUtils.createQRCode(domain.url, 250, 250, null);


        payCode.setImageBitmap(qrCodeBitmap);
    }
}
