// Stand-in for ShareSDK's entry point: knows the platforms the app names, none of which has a client here,
// and Email, which needs no client but has no mail service here (its share fails).
package cn.sharesdk.framework;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareSDK {
    /** The platform names the app's share code asks for, and Email. */
    private static final String[] NAMES = {"GooglePlus", "Alipay", "KakaoTalk", "KakaoStory", "Line",
            "WhatsApp", "Pinterest", "Instagram", "Laiwang", "LaiwangMoments", "Yixin", "YixinMoments",
            "WechatMoments", "WechatFavorite", "Email"};

    private static Map<String, Platform> platforms;

    private static synchronized Map<String, Platform> platforms() {
        if (platforms == null) {
            platforms = new LinkedHashMap<>();
            for (String name : NAMES) {
                platforms.put(name, new Platform(name));
            }
        }
        return platforms;
    }

    public static void initSDK(Context context) {
        platforms();
    }

    /** Usage statistics are not sent anywhere. */
    public static void logDemoEvent(int event, Platform platform) {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms().get(name);
        return platform != null ? platform : new Platform(name);
    }

    public static synchronized Platform[] getPlatformList() {
        return platforms().values().toArray(new Platform[0]);
    }
}
