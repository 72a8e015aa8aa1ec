// Stand-in for ShareSDK's Platform: a named share platform whose client app or service is never available here.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    /** The content of one share, kept by key. */
    public static class ShareParams {
        private final HashMap<String, Object> params;

        public ShareParams(HashMap<String, Object> params) {
            this.params = new HashMap<>(params);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }
    }

    private final String name;
    private boolean ssoEnabled;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void SSOSetting(boolean enabled) {
        ssoEnabled = enabled;
    }

    public String getName() {
        return name;
    }

    /** No platform client is installed here. */
    public boolean isClientValid() {
        return false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Sharing goes through the platform's client or service, which is missing here: the listener gets the error. */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, 9, new IllegalStateException(name + " is not available here"));
        }
    }
}
