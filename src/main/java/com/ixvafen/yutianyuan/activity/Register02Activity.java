/*
 * Registers a user by phone number, SMS code and password. verification disables the send button
 * and starts a 60-second countdown, driven by a Timer whose ticks update the label on the UI
 * thread. Clicking register passes code, phone and password to the presenter. A successful check,
 * reported by the SMSSDK event handler registered during setup or through yanZhengSuccess, reaches
 * updateUIPostAsyncTask, which submits phone and password for registration. registerSuccess opens
 * the main screen, and onDestroy releases the SMS handler and the timer.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.presenter.Register02Presenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.Register02View;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号注册
 */
public class Register02Activity extends ToolBarActivity<Register02Presenter> implements Register02View<LoginBean> {

    EditText etPhone;
    EditText etYanzheng;
    TextView tvSend;
    EditText etPassword;
    TextView btRegister;
    /**
     * Kept as a field so onDestroy can unregister the same instance it registered.
     */
    private EventHandler handler;
    /**
     * Seconds left in the resend countdown, reset to 60 each time a countdown starts.
     */
    int leftTime = 60;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // MobSDK is initialised before the handler is registered, because the SMSSDK calls below
        // depend on it.
        MobSDK.init(getContext());
        //新建一个回调
        handler = new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {
                // SMSSDK calls afterEvent off the main thread, so every success branch that
                // touches the UI goes through runOnUiThread.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调成功，提交校验
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交校验成功后在主线程中运行方法
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateUIPostAsyncTask();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VOICE_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override

                            public void run() {
                                Toast.makeText(Register02Activity.this, "语音验证发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override

                            public void run() {
                                Toast.makeText(Register02Activity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    //返回支持发送验证码的国家列表
                    else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                        Log.i("test", "test");
                    }
                } else {
                    //如果校验失败，可以根据返回的提示信息进行相应的操作
                    final Throwable throwable = (Throwable) data;
                    // On failure, data is cast to Throwable. Its message is parsed as JSON. Only a
                    // non-empty "detail" field is toasted. A message that is missing or not JSON is
                    // logged and nothing is shown.
                    throwable.printStackTrace();
                    throwable.printStackTrace();
                    // The message must be JSON text holding a "detail" key; String.valueOf turns a
                    // null message into the text "null", which fails to parse and lands in the
                    // catch.
                    Log.i("ssss", throwable.toString());
                    try {
                        JSONObject object = new JSONObject(String.valueOf(throwable.getMessage()));
                        final String des = object.optString("detail");
                        if (!StringUtil.isEmpty(des)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Register02Activity.this, des, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        };
        //注册回调监听接口
        SMSSDK.registerEventHandler(handler);
    }

    @Override
    protected String provideTitle() {
        return "注册";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register02;
    }

    @Override
    public void updateUIPostAsyncTask() {
        // Posting to rootView queues the request behind pending view work instead of starting it
        // inside the SMS callback.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // The empty string is passed as the fourth argument on every registration call.
                presenter.register(rootView, phone, password, "");
            }
        });
    }


    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String code = etYanzheng.getText().toString().trim();
        // All four clickable views share this handler; the id chooses the action.
        switch (view.getId()) {
            case R.id.bt_register:
                // Only the password is checked here; phone and code go to the presenter unchecked.
                if (TextUtils.isEmpty(password)) {
                    toast("请输入请输入密码");
                    return;
                }
                presenter.validDate(rootView, code, phone, password);
                break;
            case R.id.tv_send:
                // An empty phone gets a toast and sends nothing, so the countdown does not start.
                if (!TextUtils.isEmpty(phone)) {
                    presenter.validphone(rootView, phone);
                } else {
                    toast("请输入手机号码");
                    return;
                }
                break;
            case R.id.tv_yonghu_xieyi:
                // The two agreement links differ only in title and URL path, and both open the
                // same web-page activity.
                startActivity(new Intent(getContext(), WebUrlZongActivity.class).putExtra("title","用户协议").putExtra("url",HttpUtils.SERVER + "yutianyuan/h5/getH5/2"));
                break;
            case R.id.tv_yinsi_xieyi:
                startActivity(new Intent(getContext(), WebUrlZongActivity.class).putExtra("title","隐私政策").putExtra("url",HttpUtils.SERVER + "yutianyuan/h5/getH5/1"));
                break;
        }
    }

    @Override
    public Register02Presenter createPresenter() {
        return new Register02Presenter(getContext());
    }

    @Override
    public void verification() {
        // Disabling the button and starting the countdown keeps the user from asking for another
        // code for 60 seconds.
        showCheckCodeEnable(false);
    }

    @Override
    public void registerSuccess(LoginBean data) {
        // The main screen is opened first, then finish removes this screen so Back does not return
        // to registration.
        startActivity(MainActivity.class);
        finish();
    }

    Timer timer = null;

    /**
     * true cancels the countdown and restores the send label; false cancels any running timer and
     * starts a fresh 60-second countdown.
     */
    public void showCheckCodeEnable(boolean enable) {
        tvSend.setEnabled(enable);
        if (enable) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            tvSend.setText(getString(R.string.reg_code));
        } else {
            // updateTimeView schedules only when timer is null, so without this reset a second
            // request would leave the old timer running and never restart.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            //重新开始倒计时
            leftTime = 60;
            updateTimeView();
        }
    }

    public void updateTimeView() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With leftTime at 60, the first tick after one second shows "(59s)", and
                        // the sixtieth tick brings it to 0 and restores the send button.
                        leftTime--;
                        // The binder's unbind can null tvSend while the timer still runs; a late
                        // tick stops here instead of touching a missing view.
                        if (tvSend == null) {
                            return;
                        }
                        if (leftTime <= 0) {
                            // showCheckCodeEnable(true) cancels this timer from inside its own
                            // tick, so no further ticks follow.
                            showCheckCodeEnable(true);
                            tvSend.setText(getString(R.string.reg_code));
                        } else {
                            tvSend.setText("(" + leftTime + "s)");
                        }

                    }
                });
            }
        };
        if (timer == null) {
            timer = new Timer();
            // The first tick runs after one second and later ticks run every second.
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * 验证码后调用页面
     */
    @Override
    public void yanZhengSuccess(){
        // The UI-thread hop lets this method be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateUIPostAsyncTask();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops SMSSDK from calling back into a destroyed activity, and the timer is
        // cancelled so no ticks post to it.
        SMSSDK.unregisterEventHandler(handler);
        if (timer != null) {
            timer.cancel();
        }
    }
}
