// Stand-in for ShareSDK's CustomPlatform (a Platform subclass; the app only tests instanceof).
package cn.sharesdk.framework;

public abstract class CustomPlatform extends Platform {
    CustomPlatform(String name) {
        super(name);
    }
}
