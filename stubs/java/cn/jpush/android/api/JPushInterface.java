// Stand-in for the JPush push SDK, which no registry serves: keeps the tags it is given
// (in memory and in the app's SharedPreferences, so they outlive the process) and logs them.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_standin";
    private static final String KEY_TAGS = "tags";

    private static Set<String> tags;

    private JPushInterface() {
    }

    /** Replaces the device's tags with {@code newTags}; {@code sequence} only labels the call in the log. */
    public static void setTags(Context context, int sequence, Set<String> newTags) {
        Set<String> copy = newTags == null ? new LinkedHashSet<String>() : new LinkedHashSet<String>(newTags);
        synchronized (JPushInterface.class) {
            tags = Collections.unmodifiableSet(copy);
        }
        if (context != null) {
            prefs(context).edit().putStringSet(KEY_TAGS, copy).apply();
        }
        Log.i(TAG, "setTags sequence=" + sequence + " tags=" + copy);
    }

    /** The tags last set, read back from the preferences when this process has not set any yet. */
    public static Set<String> getTags(Context context) {
        synchronized (JPushInterface.class) {
            if (tags == null && context != null) {
                Set<String> stored = prefs(context).getStringSet(KEY_TAGS, null);
                if (stored != null) {
                    tags = Collections.unmodifiableSet(new LinkedHashSet<String>(stored));
                }
            }
            return tags == null ? Collections.<String>emptySet() : tags;
        }
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
