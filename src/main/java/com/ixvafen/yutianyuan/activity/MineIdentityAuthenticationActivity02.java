/*
 * Runs an identity check: the user scans the front and back of an ID card, passes a face liveness
 * detection, then submits the images with name and ID number. A card scan first needs an SDK
 * license, taken from cache or fetched on a background thread, and then opens
 * IDCardDetectActivity. The returned image is saved to a file and uploaded through the presenter,
 * and the front side is also sent for OCR. The face path climbs a permission chain from camera to
 * storage to beginDetect, then getBizToken, preDetect, onPreFinish, startDetect, onDetectFinish
 * and verify, which saves the best face image and uploads it. Submit is refused until model() has
 * filled every string field.
 */
package com.ixvafen.yutianyuan.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.megvii.demo.activity.IDCardDetectActivity;
import com.megvii.demo.utils.Configuration;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.IdentityAuthenticationBean;
import com.ixvafen.yutianyuan.beans.RenLianShiBieBean;
import com.ixvafen.yutianyuan.faceid_renlianshibie.GenerateSign;
import com.ixvafen.yutianyuan.faceid_renlianshibie.HttpRequestCallBack;
import com.ixvafen.yutianyuan.faceid_renlianshibie.HttpRequestManager;
import com.ixvafen.yutianyuan.presenter.MineIdentityAuthenticationPresenter02;
import com.ixvafen.yutianyuan.utils.BitmapUtil;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.view.EntityView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份认证认证功能 旷视接口demo 调用
 */
public class MineIdentityAuthenticationActivity02 extends ToolBarActivity<MineIdentityAuthenticationPresenter02> implements EntityView<IdentityAuthenticationBean>, DetectCallback, PreCallback {

    @Override

    public MineIdentityAuthenticationPresenter02 createPresenter() {
        return new MineIdentityAuthenticationPresenter02();
    }

    /**
     * These are package-visible so the generated ViewBinder can assign them, and they stay null
     * until ButterKnife.bind runs in onCreate.
     */
    ImageView imgZhengmian;
    ImageView imgFanmian;
    ImageView imgShouchi;
    TextView tvTijiao;


    /**
     * Each starts as "" and changes only in model(); onClickButton reads an empty value as not yet
     * provided.
     */
    private String mCardFront = "";//身份证正面
    private String mCardBack = "";//身份证反面
    private String mCardHand = "";//手持证件照
    private String mFaceImg = "";//活体检测的照片
    /**
     * Name and number are set only as a pair. The face check needs both, since beginDetect passes
     * them on to getBizToken.
     */
    private String idcardName = "";//姓名
    private String idcardNum = "";//身份证号码


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_identity_authentication02;
    }

    @Override
    protected String provideTitle() {
        return "身份认证";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four view fields and their click listeners through the generated binder. Any
        // view id missing from the layout makes binding fail here.
        ButterKnife.bind(this);

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        //加载已保存的信息
        presenter.getuserRealnameAuthenInfo(rootView);
        // Asks only for the camera, and only on API 23+ when it is not yet granted. A grant
        // continues the chain in onRequestPermissionsResult, but buttonType is still 0 at startup,
        // so that chain ends in a beginDetect that does nothing.
        requestCameraPerm();
        //请求存储文件
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                222);
        // Copies the liveness model from assets so preDetect can read it from a file path. The
        // result is null if the copy fails.
        modelPath = saveAssets("faceidmodel.bin", "model");

        megLiveManager = MegLiveManager.getInstance();

        mProgressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot close it while a token or verify request is running;
        // only progressDialogShow and progressDialogDismiss toggle it.
        mProgressDialog.setCancelable(false);
    }

    @Override
    public void model(IdentityAuthenticationBean entity) {
        // Each image updates only when the bean carries a non-null value, so a partial bean keeps
        // the earlier values for the rest.
        if (entity.card_front != null) {
            mCardFront = entity.card_front;
            TextUtil.loadImage(getContext(), mCardFront, imgZhengmian, 6);
        }
        if (entity.card_back != null) {
            mCardBack = entity.card_back;
            TextUtil.loadImage(getContext(), mCardBack, imgFanmian, 6);
        }
        if (entity.face_img != null) {
            mFaceImg = entity.face_img;
            TextUtil.loadImage(getContext(), mFaceImg, imgShouchi, 6);
        }
        if (entity.idcard_name != null && entity.idcard_number != null) {
            idcardName = entity.idcard_name;
            idcardNum = entity.idcard_number;
        }
    }

    public void onClickButton(View v) {
        switch (v.getId()) {
            case R.id.img_zhengmian:
                // The side is stored before scanning because onActivityResult reads IsZhengMian to
                // decide whether the returned image is the front or the back.
                IsZhengMian = true;
                initConfig(true);
                //开启扫描
                startGetLicense();

                break;
            case R.id.img_fanmian:
                IsZhengMian = false;
                initConfig(false);
                startGetLicense();
                break;
            case R.id.img_shouchi:
                // The face check needs name and number, and only model() supplies them.
                if (StringUtil.isEmpty(idcardName) || StringUtil.isEmpty(idcardNum)) {
                    ToolsUtils.toast(getContext(), "请上传身份证正面");
                    return;
                }
                // Set before the permission chain starts, because the chain's last step passes
                // buttonType to beginDetect.
                buttonType = ACTION_YY;
                //开启人脸旷视识别
                requestCameraPerm02();
                break;
            case R.id.tv_tijiao://提交
                // Checks run in a fixed order: front with name and number, then back, then face.
                // The first missing item shows its toast and stops the submit.
                if (StringUtil.isEmpty(mCardFront) || StringUtil.isEmpty(idcardName) || StringUtil.isEmpty(idcardNum)) {
                    ToolsUtils.toast(getContext(), "请上传身份证正面");
                    return;
                } else if (StringUtil.isEmpty(mCardBack)) {
                    ToolsUtils.toast(getContext(), "请上传身份证反面");
                    return;
                } else if (StringUtil.isEmpty(mFaceImg)) {
                    ToolsUtils.toast(getContext(), "点击进行人脸识别");
                    return;
                }
                presenter.userRealnameAuthen(rootView, mCardFront, mCardBack, mFaceImg, idcardName, idcardNum);
                break;
        }
    }

    //初始配置
    private void initConfig(boolean IsZhengMian) {
        // 设置是竖屏
        Configuration.setIsVertical(this, true);
        // Card type 1 asks the scanner for the front side and 2 for the back; portrait mode is set
        // in both cases.
        if (IsZhengMian) {
            // 设置是识别正面
            Configuration.setCardType(this, 1);
        } else {
            Configuration.setCardType(this, 2);
        }

    }

    /**
     * Used as an activity result code. It shares the value 100 with
     * CAMERA_PERMISSION_REQUEST_CODE, but the two arrive in different callbacks.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 100;
    private boolean IsZhengMian;


    /**
     * A new manager is built on every scan request. The background getLicense reads the same
     * instance, so it must be assigned before that thread starts.
     */
    private IDCardQualityLicenseManager mIdCardLicenseManager;


    public void startGetLicense() {

        // If checkCachedLicense throws, result stays 0 and control falls through to the network
        // branch.
        long result = 0;
        mIdCardLicenseManager = new IDCardQualityLicenseManager(this);
        try {
            //检测授权类型
            result = mIdCardLicenseManager.checkCachedLicense();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (result > 0) {
            Intent intent = new Intent(this, IDCardDetectActivity.class);
            startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
            Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, "没有缓存的授权信息，开始授权", Toast.LENGTH_SHORT).show();
            // getLicense runs off the UI thread. Its errors are only printed, so a failed fetch
            // leaves the scanner unopened with no message after the first toast.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 联网授权
                    try {
                        getLicense();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    //联网授权
    private void getLicense() {
        Manager manager = new Manager(this,true);
        manager.registerLicenseManager(mIdCardLicenseManager);
        String uuID = Configuration.getUUID(this);
        manager.takeLicenseFromNetwork(mIdCardLicenseManager.getContext(uuID));
        // The scanner opens only when a fresh check finds a usable license. The launch and toast
        // are posted to the UI thread because this code runs on the worker thread.
        if (mIdCardLicenseManager.checkCachedLicense() > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MineIdentityAuthenticationActivity02.this, IDCardDetectActivity.class);
                    startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
                    Toast.makeText(MineIdentityAuthenticationActivity02.this, "授权成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    // 请求相机权限
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    // 外部存储写入权限
    private static final int EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE = 101;

    private void requestCameraPerm() {
        // Below API 23, permissions come with installation, so nothing is requested.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            }
        }
    }

    private static final int ACTION_YY = 1;// 有源
    private static final int ACTION_WY = 2;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 222 is the storage request made in initAllMembersView. It toasts whether or not
        // access was granted.
        if (requestCode == 222) {
            Toast.makeText(getApplicationContext(), "已申请权限", Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The chain runs camera grant, then requestWriteExternalPerm, then storage grant, then
        // beginDetect(buttonType). A denial at any step ends it silently.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {

            // An empty grantResults, as on a cancelled request, fails the length check and stops
            // the chain.
            if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestWriteExternalPerm();
            }
        } else if (requestCode == EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE) {
            if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                beginDetect(buttonType);
            }
        }
    }

    /**
     * Holds 0 until the face view is tapped; beginDetect ignores any value other than ACTION_YY.
     */
    private int buttonType;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 303 is a picture pick. The first selected item is uploaded as type "3", the same
        // type verify uses for the face image.
        if(requestCode==303&&resultCode == RESULT_OK){//相册选择图片后
            if(data!=null){
                List<LocalMedia> localMedia=PictureSelector.obtainMultipleResult(data);
                presenter.uploadFile(rootView,localMedia.get(0).getPath(),"3");//手持
            }

        }

        // For the front, the saved image goes to OCR and upload type "1". For the back, it goes
        // only to upload type "2".
        if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == RESULT_OK) {//OCR扫描
            //获取图片信息
            data.getByteArrayExtra("portraitimg_bitmap");
            byte[] idcardImg = data.getByteArrayExtra("idcardimg_bitmap");
            // When the scanner returns no card image, neither side is uploaded.
            if (idcardImg != null) {
                if(IsZhengMian){//正面
                    Bitmap bitmap = BitmapFactory.decodeByteArray(idcardImg, 0, idcardImg.length);
                    String filepath01 = BitmapUtil.saveBitmap(getContext(), bitmap);
                    Log.e("java", "filepath01:" + filepath01);
                    presenter.ocridcard(rootView,filepath01);//正面有身份证号、姓名、身份证地址等信息需要显示在页面
                    presenter.uploadFile(rootView,filepath01,"1");//处理上传异步事件
                }else{//反面
                    Bitmap bitmap = BitmapFactory.decodeByteArray(idcardImg, 0, idcardImg.length);
                    String filepath02 = BitmapUtil.saveBitmap(getContext(), bitmap);
                    Log.e("java", "filepath02:" + filepath02);
                    presenter.uploadFile(rootView,filepath02,"2");//处理上传异步事件
                }

            }
        }

    }

    private static final int FMP_YY = 3;          // 有源 fmp
    private static final int FMP_WY = 4;          // 无源 fmp

    private static final int COLOR_YY = 5;      // 有源静默
    private static final int COLOR_WY = 6;      // 无源静默

    private MegLiveManager megLiveManager;

    /**
     * Stays "" until initAllMembersView, which may set it to null when the asset copy fails.
     */
    private String modelPath = "";

    private ProgressDialog mProgressDialog;

    // Paths on the face-check server, which HttpRequestManager.server() names.
    private static final String GET_BIZTOKEN_URL = "faceid/v3/sdk/get_biz_token";

    private static final String VERIFY_URL = "faceid/v3/sdk/verify";

    /**
     * One sign serves both the token request and verify for the same detection, and beginDetect
     * makes a new one for each detection.
     */
    private String sign = "";


    // 开始检测
    private void beginDetect(int detectType) {
        // For a current time of 1,000,000 s, the sign runs from 1,000,000 to (ms + 360000)/1000 =
        // 1,000,360 s.
        if (detectType == ACTION_YY) {
            // The sign is good for six minutes from now, for this detection's token and verify.
            sign = GenerateSign.appSign("YOUR_API_KEY",
                    "YOUR_API_SECRET",
                    System.currentTimeMillis() / 1000,
                    (System.currentTimeMillis() + 360000) / 1000);
            // 启动有源活体检测 http
            getBizToken("meglive", ACTION_YY, idcardName, idcardNum, "", null);
        }
    }


    private void getBizToken(final String bizType, final int detectType,
                             String verify_id_name, String verify_id_number, String image_ref1, byte[] image_best) {

        // The dialog opened here is closed on failure, or by onPreFinish after preDetect on
        // success.
        mProgressDialog.show();
        HttpRequestManager.getInstance().getBizToken(this, GET_BIZTOKEN_URL,
                sign, "hmac_sha1",
                bizType, detectType, verify_id_name, verify_id_number, image_ref1, image_best, new HttpRequestCallBack() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            JSONObject result = new JSONObject(response);
                            // optString returns "" when biz_token is absent, so preDetect gets an
                            // empty token instead of an exception.
                            final String bizToken = result.optString("biz_token");
                            megLiveManager.preDetect(MineIdentityAuthenticationActivity02.this,
                                    bizToken, "en", HttpRequestManager.server(), modelPath,
                                    MineIdentityAuthenticationActivity02.this);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody) {
                        Log.w("onFailure", "statusCode=" + statusCode +
                                ",responseBody" + new String(responseBody));
                        // progressDialogDismiss posts to the UI thread, so it works from the HTTP
                        // callback's thread.
                        progressDialogDismiss();
                    }
                });
    }


    /**
     * 检测结果回调
     *
     * @param bizToken   MegLiveManager.preDetect()  传进去的bizToken
     * @param resultCode 结果码，1000 表示本次检测成功
     * @param message    验证信息
     * @param images     返回的图片
     */
    @Override
    public void onDetectFinish(String bizToken, int resultCode, String message, String images) {
        // Only code 1000 goes on to server verification; any other result ends the flow without a
        // message.
        if (resultCode == 1000) {
            verify(bizToken, images.getBytes());
        }
    }


    @Override
    public void onPreStart() {
        // onPreStart and onPreFinish open and close the dialog around the SDK's preparation step.
        progressDialogShow();
    }

    @Override
    public void onPreFinish(String bizToken, int resultCode, String message) {
        progressDialogDismiss();
        // Camera detection starts only after a successful preparation, and its result comes back
        // through onDetectFinish.
        if (resultCode == 1000) {

            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(this);
        }
    }


    /**
     * 将活体验证数据 进行后台处理
     *
     * @param bizToken http 返回的bizToken
     * @param images   MegLiveManager 返回的sdk检测结果
     */
    private void verify(String bizToken, byte[] images) {

        progressDialogShow();
        HttpRequestManager.getInstance().verify(
                this, VERIFY_URL, sign, "hmac_sha1",
                bizToken, images, new HttpRequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Log.w("result", result);
                        progressDialogDismiss();
                        try {
                            // The response's best image is Base64-decoded, turned into a bitmap,
                            // saved to a file and uploaded as type "3". Only a Gson syntax error
                            // is caught here.
                            RenLianShiBieBean faceResult = new Gson().fromJson(result, RenLianShiBieBean.class);
                            byte[] face = Base64.decode(faceResult.getImages().getImage_best(), Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(face, 0, face.length);

                            String filepath03 = BitmapUtil.saveBitmap(getContext(), bitmap);
                            Log.e("java", "filepath03:" + filepath03);
                            presenter.uploadFile(rootView,filepath03,"3");//手持
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            Log.e("java", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody) {
                        Log.w("result", new String(responseBody));
                        progressDialogDismiss();
                    }
                });
    }


    /**
     * Posting to the UI thread lets SDK and HTTP callbacks call this from any thread. The null
     * check covers calls made before initAllMembersView creates the dialog.
     */
    private void progressDialogDismiss() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    private void progressDialogShow() {
        // Same thread handling as progressDialogDismiss, for the show side.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                }
            }
        });
    }

    /**
     * The target is getExternalFilesDir("megvii")/dstDir/srcFileName, for example
     * megvii/model/faceidmodel.bin. The asset is copied in 1 KB chunks over any existing file, and
     * the method returns the absolute path. It returns null when the directory cannot be created
     * or the copy throws.
     */
    private String saveAssets(String srcFileName, String dstDir) {
        File dir = new File(getExternalFilesDir("megvii"), dstDir);

        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }

        File dstFile = new File(dir, srcFileName);
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            byte[] buffer = new byte[1024];
            int count = 0;
            fos = new FileOutputStream(dstFile);
            is = getAssets().open(srcFileName);
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            return dstFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether or not the copy succeeded.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Unlike requestCameraPerm, this moves on to the storage step when the camera is already
     * granted. Below API 23 it goes straight to beginDetect.
     */
    private void requestCameraPerm02() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                requestWriteExternalPerm();
            }
        } else {
            beginDetect(buttonType);
        }
    }

    /**
     * This is the last gate before detection: with storage already granted, or below API 23,
     * beginDetect runs at once. Otherwise it runs from onRequestPermissionsResult after a grant.
     */
    private void requestWriteExternalPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE);
            } else {
                beginDetect(buttonType);
            }
        } else {    //API 版本在23以下
            beginDetect(buttonType);
        }
    }
}
