// Stand-in for the Mob SMSSDK SMS-code service, which no registry serves: getVerificationCode makes
// a random 4-digit code for the phone and writes it to the log (tag "SMSSDK") and System.out, where
// a user of this machine reads it; submitVerificationCode checks it. Results reach the registered
// EventHandlers asynchronously, posted to the main looper (the app's handlers accept any thread).
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_VOICE_VERIFICATION_CODE = 8;

    private static final String TAG = "SMSSDK";
    /** The app accepts exactly 4 characters (the presenters' validDate), so codes have 4 digits. */
    private static final int CODE_DIGITS = 4;
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();
    private static final Map<String, String> codes = new HashMap<String, String>();
    private static final Map<String, Long> issuedAt = new HashMap<String, Long>();
    private static final SecureRandom random = new SecureRandom();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /** Makes a new code for this phone (replacing any earlier one) and "sends" it to the log. */
    public static void getVerificationCode(String country, String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            report(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error("手机号不能为空"));
            return;
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_DIGITS; i++) {
            code.append(random.nextInt(10));
        }
        String key = key(country, phone);
        synchronized (codes) {
            codes.put(key, code.toString());
            issuedAt.put(key, System.currentTimeMillis());
        }
        String line = "SMS verification code for +" + key + ": " + code;
        Log.i(TAG, line);
        System.out.println("[" + TAG + "] " + line);
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("country", country);
        data.put("phone", phone);
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, data);
    }

    /** Reports RESULT_COMPLETE when code is the unexpired code last made for this phone, RESULT_ERROR otherwise. */
    public static void submitVerificationCode(String country, String phone, String code) {
        String key = key(country, phone);
        String expected;
        Long time;
        synchronized (codes) {
            expected = codes.get(key);
            time = issuedAt.get(key);
        }
        if (expected == null) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error("请先获取验证码"));
        } else if (System.currentTimeMillis() - time > CODE_LIFETIME_MS) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error("验证码已过期，请重新获取"));
        } else if (!expected.equals(code == null ? null : code.trim())) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error("验证码错误"));
        } else {
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("country", country);
            data.put("phone", phone);
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        }
    }

    private static String key(String country, String phone) {
        return (country == null ? "" : country.trim()) + " " + (phone == null ? "" : phone.trim());
    }

    /** The app's handlers parse the message as JSON and show its "detail". */
    private static Throwable error(String detail) {
        String json = "{\"detail\":" + org.json.JSONObject.quote(detail) + "}";
        Log.w(TAG, json);
        return new Throwable(json);
    }

    private static void report(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
