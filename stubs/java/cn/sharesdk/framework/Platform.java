// Stand-in for a ShareSDK sign-in platform, which no registry serves: showUser authorises this
// device's user of the platform (an openid derived stably from the platform name and the device's
// ANDROID_ID, a nickname, and an avatar PNG it writes to the app's cache, given as its absolute
// path, which Glide and the app's TextUtil load as a local file) and hands it to the listener's
// onComplete, posted to the main looper. The authorised state is kept (also in SharedPreferences
// once MobSDK.init has given a context) until removeAccount.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.mob.MobSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private static final String TAG = "ShareSDK";

    private final String name;
    private final String userLabel;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;
    private boolean authorised;

    protected Platform(String name, String userLabel) {
        this.name = name;
        this.userLabel = userLabel;
    }

    public String getName() {
        return name;
    }

    public synchronized PlatformDb getDb() {
        restore();
        return db;
    }

    /** Kept only: there is no client app to hand single sign-on to. */
    public void SSOSetting(boolean disabled) {
        this.ssoDisabled = disabled;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public synchronized boolean isAuthValid() {
        restore();
        return authorised;
    }

    /** Authorises (if needed) and reports the user; {@code account} is ignored (null = this device's user). */
    public void showUser(String account) {
        synchronized (this) {
            restore();
            if (!authorised) {
                fillDb();
                SharedPreferences prefs = prefs();
                if (prefs != null) {
                    prefs.edit().putBoolean(name + ".authorised", true).apply();
                }
            }
        }
        Log.i(TAG, name + " user " + db.getUserId() + " (" + db.getUserName() + ")");
        final HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("openid", db.getUserId());
        res.put("nickname", db.getUserName());
        res.put("icon", db.getUserIcon());
        final PlatformActionListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            });
        }
    }

    /** Signs out: the user data is cleared and isAuthValid() becomes false. */
    public synchronized void removeAccount(boolean removeCookie) {
        authorised = false;
        db.set(null, null, null);
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(name + ".authorised").apply();
        }
    }

    /** Picks up an authorisation kept in the preferences by an earlier process. */
    private void restore() {
        SharedPreferences prefs = prefs();
        if (!authorised && prefs != null && prefs.getBoolean(name + ".authorised", false)) {
            fillDb();
        }
    }

    private void fillDb() {
        String openid = UUID.nameUUIDFromBytes((name + "|" + deviceId()).getBytes(Charset.forName("UTF-8")))
                .toString().replace("-", "").toUpperCase();
        db.set(openid, userLabel + openid.substring(0, 6), writeIcon(openid));
        authorised = true;
    }

    private static String deviceId() {
        Context context = MobSDK.getContext();
        String id = null;
        if (context != null) {
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (RuntimeException e) {
                id = null;
            }
        }
        return id != null ? id : Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.FINGERPRINT;
    }

    /** A 96x96 avatar in a colour taken from the openid, kept in the app's cache (its absolute path); null without a context. */
    private String writeIcon(String openid) {
        Context context = MobSDK.getContext();
        if (context == null) {
            return null;
        }
        File file = new File(new File(context.getCacheDir(), "sharesdk"), name + "_" + openid + ".png");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.rgb(64 + (openid.charAt(0) * 7) % 160,
                    64 + (openid.charAt(1) * 11) % 160, 64 + (openid.charAt(2) * 13) % 160));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(48);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(name.substring(0, 1), 48, 64, paint);
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Log.w(TAG, "avatar not written", e);
                return null;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return file.getAbsolutePath();
    }

    private static SharedPreferences prefs() {
        Context context = MobSDK.getContext();
        return context == null ? null : context.getSharedPreferences("sharesdk_standin", Context.MODE_PRIVATE);
    }
}
