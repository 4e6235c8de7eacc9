/*
 * Rebinds the user's phone number in two steps, tied together by SMS verification events. The send
 * view checks the number through the presenter, and submit passes the code and phone to
 * presenter.validDate. An SMSSDK event handler registered during setup reacts to completed events,
 * and a successful code submission leads to presenter.updatePhone with the entered number.
 * verification() starts a 60-second countdown on the send view, driven by a Timer whose ticks run
 * on the UI thread, and success() returns the model's phone to the caller with result code 1002.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.UpdatePhoneBean;
import com.ixvafen.yutianyuan.presenter.UpdatePhonePresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.StateView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机绑定
 */

public class UpdatePhoneActivity extends ToolBarActivity<UpdatePhonePresenter> implements StateView<UpdatePhoneBean> {


    EditText new_phone;
    EditText et_code;
    TextView code_send;
    Button phone_submit;

    /**
     * Kept in a field so that onDestroy can unregister the same instance.
     */
    private EventHandler handler;


    int leftTime = 60;
    /**
     * Set by updateTimeView; showCheckCodeEnable cancels and clears any existing timer first, so
     * only one countdown runs at a time.
     */
    Timer timer = null;

    /**
     * Both values are read up front for either button; only the send path rejects an empty phone,
     * while submit passes whatever was typed.
     */
    public void onclick(View view) {
        String phone =new_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        switch (view.getId()) {
            case R.id.code_send:
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号码");
                    return;
                }
                presenter.validphone(phone);//验证手机号是否存在
                break;
            case R.id.phone_submit:
                presenter.validDate(code,phone);
                break;
        }
    }

    @Override
    public UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        MobSDK.init(getContext());
        // Each UI action inside is wrapped in runOnUiThread so it runs on the main thread,
        // whatever thread delivers the event.
        handler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Success branches are chosen by event type: a code submission triggers the
                // rebind, code requests show a toast, and the country list event is only logged.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // updatePhoneAsyncTask posts again to rootView, so the presenter
                                // call happens on a later pass of the UI queue.
                                updatePhoneAsyncTask();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VOICE_VERIFICATION_CODE) {
                        //发送语音验证成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(UpdatePhoneActivity.this, "语音验证发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(UpdatePhoneActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                        //返回支持发送验证码的国家列表
                        Log.i("test", "test");
                    }
                } else {
                    ((Throwable) data).printStackTrace();
                    // On failure, data is cast to Throwable and its message is parsed as JSON.
                    // Only a non-empty "detail" is shown; a message that is missing or isn't JSON
                    // is just logged.
                    Throwable throwable = (Throwable) data;
                    throwable.printStackTrace();
                    Log.i("ssss", throwable.toString());
                    try {
                        JSONObject object = new JSONObject(String.valueOf(throwable.getMessage()));
                        final String des = object.optString("detail");//错误描述
                        if (!StringUtil.isEmpty(des)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(UpdatePhoneActivity.this, des, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Registered once per screen; onDestroy unregisters the same handler.
        SMSSDK.registerEventHandler(handler); //注册短信回调
    }




    /**
     * 换绑手机
     */
    private void updatePhoneAsyncTask() {
        // The phone is read when the posted task runs, so the text in the field at that moment is
        // what gets sent.
        rootView.post(new Runnable() {

            @Override
            public void run() {
                String phone = new_phone.getText().toString().trim();
                presenter.updatePhone(rootView,phone);
            }
        });
    }

    @Override
    protected String provideTitle() {
        return "换绑手机";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_update_phone;
    }


    /**
     * Returns the number held in the app model, not the text in the field, under result_value with
     * code 1002, which UserInfoActivity shows in its phone row.
     */
    @Override
    public void success() {
        Intent intent=new Intent();
        intent.putExtra("result_value", BaseApp.getModel().getUserPhone());
        setResult(1002,intent);
        finish();
    }

    @Override
    public void verification() {
        // Disabling the send view starts the countdown, so another code can't be requested until
        // it ends.
        showCheckCodeEnable(false);
    }


    /**
     * 是否显示验证码按钮
     *
     * @param enable
     */
    public void showCheckCodeEnable(boolean enable) {
        code_send.setEnabled(enable);
        // Both branches cancel any running timer first; true restores the send label, and false
        // resets leftTime to 60 and starts a fresh countdown.
        if (enable) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            code_send.setText(getString(R.string.reg_code));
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
     * 刷新计时
     */
    public void updateTimeView() {
        // Each tick posts to the UI thread, decrements leftTime and shows it. Starting at 60, the
        // first tick after one second shows (59s), and the sixtieth tick, about a minute in,
        // reaches 0 and re-enables the view.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        leftTime--;
                        // Stops a tick from touching the view once the field has been cleared.
                        if (code_send ==null) {
                            return;
                        }
                        if (leftTime <= 0) {
                            // showCheckCodeEnable(true) cancels and nulls the timer, so no further
                            // ticks follow.
                            showCheckCodeEnable(true);
                            code_send.setText(getString(R.string.reg_code));
                        } else {
                            code_send.setText("(" + leftTime + "s)");
                        }
                    }
                });
            }
        };
        // Schedules only when no timer exists: the first run comes after 1000 ms, then one every
        // 1000 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops SMS events from reaching this finished screen, and cancelling the
        // timer stops further ticks.
        SMSSDK.unregisterEventHandler(handler);
        if (timer != null) {
            timer.cancel();
        }
    }


}
