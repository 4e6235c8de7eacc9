/*
 * Drives a password-reset screen in two steps: requesting a check code for a phone number, then
 * submitting a new password once the code is checked. Taps go through onViewClicked to the
 * presenter, which reports back through the State02View callbacks. verification starts a 60-second
 * countdown on the send button; yanZhengSuccess or a completed SMS code submission leads to
 * presenter.forgetPassword; success opens the login screen. The SMS event handler is registered in
 * initAllMembersView and removed in onDestroy, along with any running timer.
 */
package com.ixvafen.yutianyuan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.presenter.Forget02Presenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.State02View;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class Forget02Activity extends ToolBarActivity<Forget02Presenter> implements State02View<LoginBean> {

    EditText etFotgetPhone;
    EditText etFotgetYanzheng;
    TextView tvFotgetSend;
    EditText etFotgetPassword;
    TextView btFotgetRegister;
    EditText etFotgetPassword02;
    /**
     * Seconds left in the countdown; reset to 60 when a countdown starts and lowered by one on
     * each tick.
     */
    int leftTime = 60;
    /**
     * Null when no countdown runs; showCheckCodeEnable clears it before updateTimeView creates
     * one, so at most one Timer is alive.
     */
    Timer timer = null;
    private EventHandler handler;

    @Override
    public void success() {
        startActivity(Login02Activity.class);
        finish();
    }

    @Override
    public void verification() {
        // Disabling the send button starts the countdown, so no new code can be requested until it
        // ends.
        showCheckCodeEnable(false);
    }

    @Override
    public void yanZhengSuccess() {
        // Moving to the UI thread lets the input fields be read whichever thread delivers this
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updatePasswordtAsyncTask();
            }
        });
    }

    /**
     * Enabling cancels any timer and restores the button text; disabling cancels an old timer
     * first, so a repeated call restarts at 60 instead of running two timers.
     */
    public void showCheckCodeEnable(boolean enable) {
        tvFotgetSend.setEnabled(enable);
        if (enable) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            tvFotgetSend.setText(getString(R.string.reg_code));
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            leftTime = 60;
            updateTimeView();
        }
    }

    /**
     * Schedules a tick every second, the first after one second. Each tick lowers leftTime on the
     * UI thread and shows it, e.g. (59s); after 60 ticks it reaches 0 and
     * showCheckCodeEnable(true) stops the timer.
     */
    public void updateTimeView() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {// UI thread
                    @Override
                    public void run() {
                        leftTime--;
                        // A tick can still arrive after the binder has cleared this field;
                        // returning here keeps it off a null view.
                        if (tvFotgetSend == null) {
                            return;
                        }
                        if (leftTime <= 0) {
                            showCheckCodeEnable(true);
                            tvFotgetSend.setText(getString(R.string.reg_code));
                        } else {
                            tvFotgetSend.setText("(" + leftTime + "s)");
                        }
                    }
                });
            }
        };
        // If a timer already exists the new task is dropped, so callers must clear timer first, as
        // showCheckCodeEnable does.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(task, 1000, 1000);
        }
    }

    @Override
    public Forget02Presenter createPresenter() {
        return new Forget02Presenter();
    }

    @Override
    protected String provideTitle() {
        return "忘记密码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_forget02;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        MobSDK.init(getContext());
        handler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码成功。
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updatePasswordtAsyncTask();
                            }
                        });

                    } else if (event == SMSSDK.EVENT_GET_VOICE_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Forget02Activity.this, "语音验证发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//发验证码
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Forget02Activity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                        Log.i("test", "test");
                    }
                } else {
                    // On failure data is cast to a Throwable and its message parsed as JSON; a
                    // non-empty detail field is shown as a toast, while a message that is not JSON
                    // ends in the catch with nothing shown.
                    Throwable throwable = (Throwable) data;
                    throwable.printStackTrace();
                    throwable.printStackTrace();
                    Log.i("ssss", throwable.toString());
                    try {
                        JSONObject object = new JSONObject(String.valueOf(throwable.getMessage()));
                        final String des = object.optString("detail");
                        if (!StringUtil.isEmpty(des)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Forget02Activity.this, des, Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        SMSSDK.registerEventHandler(handler);
    }

    // Reads the inputs on the UI thread and submits the new password
    private void updatePasswordtAsyncTask() {
        // Posting defers the read until queued UI work is done; only phone and password are sent,
        // not the code.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                final String etPhone = etFotgetPhone.getText().toString().trim();
                final String etPassword = etFotgetPassword.getText().toString().trim();
                presenter.forgetPassword(rootView, etPhone, etPassword);
            }
        });
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * All four inputs are read and trimmed first. Submit needs a non-empty password equal to its
     * confirmation and then passes code, phone and password to presenter.validDate; send needs a
     * non-empty phone and passes it to presenter.validphone.
     */
    public void onViewClicked(View view) {
        final String etPhone = etFotgetPhone.getText().toString().trim();
        final String etPassword = etFotgetPassword.getText().toString().trim();
        final String etPassword02 = etFotgetPassword02.getText().toString().trim();
        final String etYanzheng = etFotgetYanzheng.getText().toString().trim();
        switch (view.getId()) {
            case R.id.bt_fotget_register:
                if (TextUtils.isEmpty(etPassword)) {
                    toast("请输入请输入密码");
                    return;
                } else if (etPassword.equals(etPassword02)) {
                    presenter.validDate(rootView, etYanzheng, etPhone, etPassword);

                } else {
                    toast("输入密码与确认密码不相同");
                    return;
                }
                break;
            case R.id.tv_fotget_send:
                if (TextUtils.isEmpty(etPhone)) {
                    toast("请输入手机号码");
                    return;
                } else {
                    presenter.validphone(rootView, etPhone);
                }
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through the binder; every handler above reads
        // these fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the handler stops SMS events from reaching the finished activity, and
        // cancelling stops a countdown still ticking.
        SMSSDK.unregisterEventHandler(handler);
        if (timer != null) {
            timer.cancel();
        }
    }
}
