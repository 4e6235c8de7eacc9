// Stand-in for ShareSDK's platform registry, which no registry serves: getPlatform(name) gives one
// Platform instance per name (Wechat, QQ, or a plain Platform for any other name).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else {
                platform = new Platform(name, name + "用户");
            }
            platforms.put(name, platform);
        }
        return platform;
    }
}
