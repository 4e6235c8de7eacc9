/*
 * Splash screen that gates entry on a one-time agreement and then routes the user. Until the user
 * agrees, a non-cancelable dialog offers the user agreement and privacy policy pages; agreeing
 * stores a flag in the "User001" preferences, declining finishes this screen. Once agreed, into
 * fades the root view, waits TIME ms and opens login when no username is stored, otherwise
 * registers a push tag for the user and opens the main screen.
 */
package com.ixvafen.yutianyuan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ixvafen.yutianyuan.network.HttpUtils;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.utils.NetManager;
import com.ixvafen.yutianyuan.utils.StringUtil;

import java.util.HashSet;
import java.util.Set;

public class WelcomeActivity extends Activity {

    /**
     * Delay in milliseconds between the end of the fade animation and the jump to the next screen.
     */
    private static int TIME = 1500;

    private SharedPreferences sp;
    private Context context;
    private View view;
    private NetManager netManager;

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Messages with what == 1 start the same transition as into(); any other message is
            // ignored.
            if (msg.what == 1) {
                into();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(this, R.layout.ui_activity_welcome, null);
        setContentView(view);
        context = this;
        sp = getSharedPreferences("User001", MODE_PRIVATE);
        // isFirst is true only when "Value" holds "1", which is written when the user agrees; a
        // missing key reads as "Null", so a fresh install shows the dialog.
        boolean isFirst = "1".equals(sp.getString("Value", "Null"));
        if (!isFirst) {
            showDialog();
        } else {
            into();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_agreement, null, false);
        // Not cancelable, so Back or an outside tap cannot dismiss it; only the two image buttons
        // close it.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        TextView message = (TextView) dialogView.findViewById(R.id.textView);
        TextView userAgreement = (TextView) dialogView.findViewById(R.id.textView02);
        TextView privacyPolicy = (TextView) dialogView.findViewById(R.id.textView03);
        userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links open the page in WebUrlZongActivity on top of the dialog, which stays
                // open for when the user comes back.
                startActivity(new Intent(BaseApp.getContext(), WebUrlZongActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", HttpUtils.SERVER + "yutianyuan/h5/getH5/2"));
            }
        });
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseApp.getContext(), WebUrlZongActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", HttpUtils.SERVER + "yutianyuan/h5/getH5/1"));
            }
        });
        ImageView butongyi = (ImageView) dialogView.findViewById(R.id.butongyi);
        ImageView tongyi = (ImageView) dialogView.findViewById(R.id.tongyi);
        butongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining saves nothing, so the dialog appears again on the next launch.
                dialog.dismiss();
                finish();
            }
        });
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously, so the flag is stored before the dialog closes and
                // navigation begins.
                sp = getSharedPreferences("User001", MODE_PRIVATE);
                // 使用SharedPreferences
                SharedPreferences.Editor editor = sp.edit();
                // 以键值对的方式添加数据
                editor.putString("Value", "1");
                // 提交数据
                editor.commit();

                dialog.dismiss();
                into();
            }
        });

        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 跳转界面
     */
    private void into() {
        Animation alpha = AnimationUtils.loadAnimation(this, R.anim.alpha);
        view.startAnimation(alpha);
        alpha.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The wait starts only after the fade ends, so the splash lasts roughly the
                // animation length plus TIME ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Back during the delay has closed the splash; nothing opens then.
                        if (isFinishing()) {
                            return;
                        }
                        // An empty stored username sends the user to login. Otherwise a positive
                        // user id is registered with JPush as the single tag, the same id also
                        // serving as the call's sequence number, and the main screen opens; a zero
                        // or negative id skips the tag but still opens the main screen.
                        if (StringUtil.isEmpty(BaseApp.getModel().getUsername())) {
                            startActivityForAnim(Login02Activity.class);
                        } else {
                            if (BaseApp.getModel().getUser_id() > 0) {
                                Set<String> tags = new HashSet<String>();
                                tags.add(String.valueOf(BaseApp.getModel().getUser_id()));
                                JPushInterface.setTags(context, BaseApp.getModel().getUser_id(), tags);
                            }
                            startActivityForAnim(MainActivity.class);
                        }
                    }
                }, TIME);
            }
        });
    }

    /**
     * 带动画效果跳转
     */
    private void startActivityForAnim(Class to) {
        // overridePendingTransition must follow startActivity to replace the default transition
        // with the slide from the right, and finish removes the splash from the back stack.
        Intent intent = new Intent(this, to);
        startActivity(intent);
        // 第一个参数进入的动画 第二个参数退出的动画
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }
}
