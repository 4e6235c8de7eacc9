/*
 * Shows the user's referral page. initAllMembersView asks the presenter for the referral data, and
 * model, the EntityView callback, fills the avatar and nickname, stores the registration link in
 * regist_url and draws it as a QR code. The share and invite buttons open OnekeyShare sheets that
 * both link to regist_url, and the back icon finishes the activity. regist_url stays null until
 * model has run, so a share opened before then carries no link.
 */
package com.ixvafen.yutianyuan.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.mob.MobSDK;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.RecommendNumBeans;
import com.ixvafen.yutianyuan.presenter.RecommendNumPresenter;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.view.EntityView;

import java.util.Hashtable;

public class RecommendNumActivity extends ToolBarActivity<RecommendNumPresenter> implements EntityView<RecommendNumBeans> {

    /**
     * These fields are package-private and non-final because the generated ViewBinder assigns them
     * directly.
     */
    ImageView referralCode;
    ImageView head_img;
    TextView user_nikename;
    ImageView fenxiang;
    Button get_teafriends;
    /**
     * Set only in model; read by both share methods and by the QR code.
     */
    private String regist_url;
    ImageView iv_back_back;

    /**
     * Reached through the ViewBinder's listeners for three ids. Any other id falls through the
     * switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fenxiang:
                showShare();
                break;
            case R.id.get_teafriends:
                showRegisterShare();
                break;
            case R.id.iv_back_back:
                finish();
                break;
        }
    }
    @Override
    public RecommendNumPresenter createPresenter() {
        // Sets up the share SDK together with the presenter, because showShare and showRegisterShare use
        // OnekeyShare.
        MobSDK.init(this);
        return new RecommendNumPresenter();
    }
    /**
     * Differs from showRegisterShare only in its text, which points to the download page. Both use
     * regist_url as title link and URL.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("御天源");
        // titleUrl是标题的网络链接
        oks.setTitleUrl(regist_url);
        // text是分享文本
        oks.setText("快来加入我们吧，点击进入下载页面");
        // The share image is a fixed remote picture, not the user's avatar or the QR bitmap.
        oks.setImageUrl("http://download.sdk.mob.com/web/images/2018/04/17/09/1523928468912/1024_1024_329.91.png");

        oks.setUrl(regist_url);
        // comment是我对这条分享的评论
        oks.setComment("快来加入我们吧，点击进入下载页面");

// 启动分享GUI
        oks.show(this);
    }

    /**
     * Same sheet as showShare, but the text and comment point to the registration page.
     */
    private void showRegisterShare() {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("御天源");
        // titleUrl是标题的网络链接
        oks.setTitleUrl(regist_url);
        // text是分享文本
        oks.setText("快来加入我们吧，点击进入注册页面");
        oks.setImageUrl("http://download.sdk.mob.com/web/images/2018/04/17/09/1523928468912/1024_1024_329.91.png");

        oks.setUrl(regist_url);
        // comment是我对这条分享的评论
        oks.setComment("快来加入我们吧，点击进入注册页面");

// 启动分享GUI
        oks.show(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recommend_num;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Runs the base setup first, then asks the presenter for the referral data, passing rootView.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getReferralCode(rootView);

    }

    @Override
    public void model(RecommendNumBeans recommendNumBeans) {
        // The display URL is built from the bean's head_img through TextUtil; the nickname gets a
        // fixed prefix.
        String imgurl = TextUtil.getImagePath(recommendNumBeans.head_img);
        TextUtil.setText(user_nikename, "我是：" + recommendNumBeans.user_nikename);
        TextUtil.loadImage(this, imgurl, head_img, 1);
        regist_url = recommendNumBeans.url;
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_launcher);
        // Encodes regist_url as a QR code requested at 500 pixels square.
        Bitmap qrCode = createQRCode(regist_url, 500);
        referralCode.setImageBitmap(qrCode);

    }
    /**
     * 生成二维码
     */
    public Bitmap createQRCode(String content, int widthAndHeight) {
        // The UTF-8 hint makes any non-ASCII characters in content encode as UTF-8 bytes.
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = null;
        try {
            matrix = new MultiFormatWriter().encode(content,
                    BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight,
                    hints);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // The size is read back from the matrix, which ZXing makes at least the requested size.
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        // 二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[width * height];

        // Scanning rows top to bottom, left and top record the first dark module found. top is the
        // first row holding any black, and left is that row's first black column. With a 30-pixel
        // quiet zone, this is (30, 30).
        int left = 0;
        int top = 0;
        boolean isFirstEntry = true;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    if (isFirstEntry) {
                        left = x;
                        top = y;
                        isFirstEntry = false;
                    }
                    // Pixels never written stay 0, which in ARGB_8888 is fully transparent, not
                    // white.
                    pixels[y * width + x] = BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // A stride of width copies the one-dimensional array back row by row.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        /** 减去白边 */
        if (left > 0) {
            // PADDING_SIZE_MIN is 0, so left and top stay as found. The crop removes left pixels
            // on each side and top on each end, assuming equal margins. Example: width 500, left
            // 30 gives createBitmap(bitmap, 30, 30, 440, 440).
            left -= PADDING_SIZE_MIN;
            top -= PADDING_SIZE_MIN;
            int leftTemp = left * 2;
            int topTemp = top * 2;
            // This skips the crop if subtracting the padding made either offset negative.
            if (leftTemp >= 0 && topTemp >= 0) {
                bitmap = Bitmap.createBitmap(bitmap, left, top, width
                        - leftTemp, height - topTemp);
            }
        }
        return bitmap;
    }

    /**
     * Opaque black in ARGB.
     */
    private static final int BLACK = 0xff000000;

    /**
     * 白边最小化
     */
    private static final int PADDING_SIZE_MIN = 0;
}
