/*
 * Runs phone-number registration in several steps: tapping send checks the phone field and hands
 * it to the presenter, and the verification callback disables the send view while a one-second
 * Timer counts down from 60. Tapping register checks that both passwords are non-empty and equal,
 * then passes code, phone and password to the presenter. An SMSSDK event handler is registered in
 * initAllMembersView and unregistered in onDestroy; when a code submission completes it posts the
 * register call with phone, password and recommend text, and registerSuccess then opens
 * MainActivity and closes this screen. Focus changes swap row backgrounds so only the touched row
 * is highlighted.
 */
package com.ixvafen.yutianyuan.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.LoginBean;
import com.ixvafen.yutianyuan.presenter.RegisterPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.view.RegisterView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends ToolBarActivity<RegisterPresenter> implements RegisterView<LoginBean> {

    EditText etPhone;
    LinearLayout llPhone;
    EditText etYanzheng;
    LinearLayout llYanzheng;
    TextView tvSend;
    EditText etPassword;
    LinearLayout llPassword;
    EditText etAginpassword;
    LinearLayout llAginpassword;
    EditText etRecommend;
    LinearLayout llRecommend;
    Button btRegister;
    TextView registerLogin;
    /**
     * Seconds left on the send-code countdown; it is reset to 60 each time the countdown starts
     * and lowered by one on each timer tick.
     */
    int leftTime = 60;
    /**
     * Non-null only while a countdown is running; showCheckCodeEnable cancels and clears it, and
     * updateTimeView creates a new one only when it is null.
     */
    Timer timer = null;

    public void onViewClicked(View view) {
        // All four inputs are read and trimmed up front, whichever view was clicked, so
        // surrounding spaces never count; for example "abc " and "abc" are treated as matching
        // passwords.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String aginpassword = etAginpassword.getText().toString().trim();
        String yzCode = etYanzheng.getText().toString().trim();
        switch (view.getId()) {
            case R.id.bt_register:
                // Both password fields must be non-empty and equal before the presenter is called;
                // phone and code are passed on as typed, with no check here.
                if (TextUtils.isEmpty(aginpassword)||TextUtils.isEmpty(password)) {
                    toast("请输入请输入密码");
                }else
                    if (password.equals(aginpassword)){
                    presenter.validDate(yzCode, phone, password);
                }else {
                    toast("输入密码与确认密码不相同");
                }
                //注册功能
                break;
            case R.id.register_login:
                finish();
                break;
            case R.id.tv_send:
                if (TextUtils.isEmpty(phone)){
                    toast("请输入手机号码");
                }else {
                    // Only a non-empty phone reaches the presenter; the countdown is not started
                    // here but when the verification callback runs.
                    presenter.validphone(phone);
                }
                break;
        }
    }

    /**
     * Runs on both focus gain and focus loss; the row of the given input gets the highlighted
     * border and the other rows get the plain one. An id not in the switch changes nothing.
     */
    public void OnFocusChange(View view) {
        switch (view.getId()) {
            case R.id.et_phone:
                llPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border));
                llYanzheng.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llPassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llAginpassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llAginpassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llRecommend.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                break;
            case R.id.et_yanzheng:
                llYanzheng.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border));
                llPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llPassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llAginpassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llAginpassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llRecommend.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                break;
            case R.id.et_password:
                llPassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border));
                llPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llYanzheng.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llAginpassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llAginpassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llRecommend.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                break;
            case R.id.et_aginpassword:
                llAginpassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border));
                llPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llYanzheng.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llPassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llRecommend.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                break;
            case R.id.et_recommend:
                llRecommend.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border));
                llPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llYanzheng.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llPassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llAginpassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                llAginpassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_text_login_border_two));
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register;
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
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The toolbar back icon is hidden on this screen; the login link calls finish instead.
        iv_back.setVisibility(View.GONE);
        MobSDK.init(getContext());
        //EventHandler回调
        handler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // A completed code submission is the step that continues registration:
                    // updateUIPostAsyncTask then sends the register request.
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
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
                                Toast.makeText(RegisterActivity.this, "语音验证发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(RegisterActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                        // The supported-countries event is only logged; nothing on screen changes.
                        Log.i("test", "test");
                    }
                } else {
                    // On any non-complete result, data is cast to Throwable. Its message is parsed
                    // as JSON, and a non-empty "detail" field is shown to the user. A message that
                    // is missing or not JSON is only logged.
                    Throwable throwable = (Throwable) data;
                    throwable.printStackTrace();
                    throwable.printStackTrace();
                    Log.i("ssss", throwable.toString());
                    try {
                        // String.valueOf turns a null message into the text "null", which does not
                        // parse as a JSON object and so lands in the catch below.
                        JSONObject object = new JSONObject(String.valueOf(throwable.getMessage()));
                        // optString returns an empty string when "detail" is absent, and the
                        // isEmpty check below treats that as nothing to show.
                        String des = object.optString("detail");//错误描述
                        if (!StringUtil.isEmpty(des)) {
                            runOnUiThread(new Runnable() {
                                              @Override
                                              public void run() {
                                                  Toast.makeText(RegisterActivity.this, des, Toast.LENGTH_SHORT).show();
                                              }
                                          }
                            );
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        //注册监听
        SMSSDK.registerEventHandler(handler);

    }

    /**
     * Assigned in initAllMembersView and passed to unregisterEventHandler in onDestroy, so
     * onDestroy removes the same instance that was registered.
     */
    private EventHandler handler;

    @Override
    public void updateUIPostAsyncTask() {
        // The register request is posted to the root view's queue, so the input texts are read
        // when the Runnable runs, not when the SMS event arrived.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String recommend = etRecommend.getText().toString().trim();
                presenter.register(rootView, phone, password, recommend);
            }
        });
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());
    }

    /**
     * View callback that disables the send view and starts a fresh 60-second countdown through
     * showCheckCodeEnable(false).
     */
    @Override
    public void verification() {
        showCheckCodeEnable(false);
    }

    /**
     * Opens the main screen and finishes this one, so back does not return to the registration
     * form.
     */
    @Override
    public void registerSuccess(LoginBean loginBean) {
        startActivity(MainActivity.class);
        finish();
    }

    /**
     * Both branches cancel any running timer first, so at most one Timer ticks at a time; enabling
     * restores the send label, and disabling resets leftTime to 60 and schedules the countdown.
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
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            leftTime = 60;
            updateTimeView();
        }
    }

    /*计时器方法*/
    public void updateTimeView() {
        // The task itself runs on the Timer's background thread and only hops to the UI thread,
        // where leftTime and tvSend are touched.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        leftTime--;
                        // tvSend is null once the binder's unbind has cleared it while a tick was
                        // still queued; that tick then does nothing further.
                        if (tvSend == null) {
                            return;
                        }
                        // Trace: ticks 1 to 59 show "(59s)" down to "(1s)"; the 60th tick brings
                        // leftTime to 0 and re-enables sending, which also cancels this timer.
                        if (leftTime <= 0) {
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
            // The first tick fires one second after scheduling and then every second, so the label
            // first changes after a full second.
            timer.schedule(task, 1000, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops SMS events from reaching this finished activity, and cancelling the
        // timer stops further ticks from touching its views.
        SMSSDK.unregisterEventHandler(handler);
        if (timer != null) {
            timer.cancel();
        }
    }
}
