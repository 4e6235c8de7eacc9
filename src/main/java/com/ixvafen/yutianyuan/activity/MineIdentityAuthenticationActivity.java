/*
 * Collects three ID card photos (front, back and hand-held) and submits them for real-name
 * verification through MineIdentityAuthenticationPresenter. initAllMembersView asks the presenter
 * for the saved record, and model(), the EntityView callback, fills the image slots and the mCard
 * fields from it. Tapping a slot calls presenter.config with request code 301, 302 or 303.
 * onActivityResult maps that code back to upload type "1", "2" or "3" and passes the picked file
 * path to uploadFile. Submit requires all three mCard fields to be non-empty before calling
 * userRealnameAuthen.
 */
package com.ixvafen.yutianyuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.IdentityAuthenticationBean;
import com.ixvafen.yutianyuan.presenter.MineIdentityAuthenticationPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.List;

public class MineIdentityAuthenticationActivity extends ToolBarActivity<MineIdentityAuthenticationPresenter> implements EntityView<IdentityAuthenticationBean> {

    ImageView imgFanmian;
    ImageView imgShouchi;
    ImageView imgZhengmian;
    TextView tvTijiao;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_identity_authentication;
    }

    @Override
    protected String provideTitle() {
        return "身份认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MineIdentityAuthenticationPresenter createPresenter() {
        return new MineIdentityAuthenticationPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Loads the saved verification record; model() is the method that takes an
        // IdentityAuthenticationBean.
        presenter.getuserRealnameAuthenInfo(rootView);
    }

    /**
     * The request code passed to config is the one onActivityResult checks: 301 front, 302 back,
     * 303 hand-held.
     */
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.img_fanmian: //反面
                presenter.config(this,302);
                break;
            case R.id.img_shouchi: //手持
                presenter.config(this,303);
                break;
            case R.id.img_zhengmian: //正面
                presenter.config(this,301);
                break;
            case R.id.tv_tijiao: //提交
                // Checked in the order front, back, hand-held, and only the first missing photo is
                // reported; for example, with only the front present, the toast asks for the back
                // and nothing is sent.
                if (StringUtil.isEmpty(mCardFront)) {
                    ToolsUtils.toast(MineIdentityAuthenticationActivity.this.getContext(), "请上传身份证正面");
                    return;
                }
                if (StringUtil.isEmpty(mCardBack)) {
                    ToolsUtils.toast(MineIdentityAuthenticationActivity.this.getContext(), "请上传身份证反面");
                    return;
                }
                if (StringUtil.isEmpty(mCardHand)) {
                    ToolsUtils.toast(MineIdentityAuthenticationActivity.this.getContext(), "请上传手持身份证照片");
                    return;
                }
                //提交
                presenter.userRealnameAuthen(rootView, mCardFront, mCardBack, mCardHand);
                break;
        }
    }

    /**
     * model() replaces each of these only with a non-null value from the record, and submit sends
     * whatever they hold at that moment.
     */
    private String mCardFront = "";
    private String mCardBack = "";
    private String mCardHand = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three separate checks, one per request code; a result for any other code, a result other
        // than RESULT_OK, or a null intent leaves everything unchanged. The first picked item's
        // path is uploaded, with type "1" for front, "2" for back and "3" for hand-held.
        if (requestCode == 301) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    presenter.uploadFile(rootView, localMedias.get(0).getPath(),"1");
                }
            }
        }
        if (requestCode == 302) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    presenter.uploadFile(rootView, localMedias.get(0).getPath(),"2");
                }
            }
        }
        if (requestCode == 303) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    presenter.uploadFile(rootView, localMedias.get(0).getPath(),"3");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding reads the layout, so it has to come after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void model(IdentityAuthenticationBean entity) {
        // A null field leaves both the stored value and its image unchanged; for example, a record
        // with only card_front fills just the front slot.
        if (entity.card_front != null) {
            mCardFront = entity.card_front;
            TextUtil.loadImage(getContext(), mCardFront, imgZhengmian, 6);
        }
        if (entity.card_back != null) {
            mCardBack = entity.card_back;
            TextUtil.loadImage(getContext(), mCardBack, imgFanmian, 6);
        }
        if (entity.card_hand != null) {
            mCardHand = entity.card_hand;
            TextUtil.loadImage(getContext(), mCardHand, imgShouchi, 6);
        }
    }
}
