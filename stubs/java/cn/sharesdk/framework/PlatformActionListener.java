// Stand-in for ShareSDK's platform listener, which no registry serves: Platform.showUser reports
// the signed-in user through onComplete.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
