/*
 * Drives sharing through ShareSDK. share initialises the SDK and then either sends straight to the
 * platform named in params, when silent, a direct-share platform or a custom platform, or loads a
 * picker theme by class name, configures it and shows it. The picker's submissions come back
 * through ShareSubmitListener into dispatchShare. dispatchShare skips platforms whose client app
 * is missing, tags each parameter map with a share type and starts one ShareTask per platform.
 * Platform callbacks and client-missing notices are posted through UIHandler as messages, and
 * handleMessage turns them into toasts.
 */
package com.briredor.qjt.g;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.ShareSDKR;

import com.mob.tools.utils.UIHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareManager implements Handler.Callback, PlatformActionListener {

    /**
     * Message what for share results; arg1 carries 1, 2 or 3, set by onComplete, onError and
     * onCancel respectively.
     */
    private static final int MSG_ACTION_CCALLBACK = 2;
    /*显示信息提示*/
    private static final int MSG_TOAST = 1;
    /**
     * Chooses which picker class share loads; only SKYBLUE selects the alternate class, and
     * anything else, including null, uses the default one.
     */
    private ShareMode mode;
    /**
     * 内容
     */
    private ArrayList<ShareContent> contents = new ArrayList<>();
    /**
     * When true, share skips the picker and dispatches directly whenever params name a platform;
     * it is also passed on to the picker.
     */
    private boolean silent;
    /**
     * Set by share and used by dispatchShare and handleMessage for string lookups and toasts, so
     * share must run before either.
     */
    private Context context;
    private View view;
    private ShareNotifier notifier;
    /**
     * Applied to every platform through SSOSetting before that platform's share task starts.
     */
    private boolean ssoEnabled;
    private boolean forceFallback = false;
    /**
     * Share parameters; the platform, imagePath, url, musicUrl, imageUrl and viewToShare keys
     * steer share and dispatchShare.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Given to each ShareTask as its callback.
     */
    private ShareCallback listener;
    /**
     * Registered on every dispatched platform, so results arrive in onComplete, onError and
     * onCancel here.
     */
    private PlatformActionListener actionListener = this;
    /**
     * disabled platforms
     */
    private HashMap<String, String> disabledPlatforms = new HashMap<>();
    /**
     * When true, a share that has an image and a non-empty url gets type 6 instead of 4 or 5,
     * except gifs, which keep 9.
     */
    private boolean urlAsText;

    /**
     * Toasts on whatever context share last stored.
     */
    private void showToast(String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示分享菜单
     */
    public void share(Context context) {
        ShareSDK.initSDK(context);

        this.context = context;
        ShareSDK.logDemoEvent(1, null);

        // A named platform can bypass the picker: silent mode, a platform ShareTask reports as
        // direct, or a CustomPlatform dispatches params as a single-entry map keyed by that
        // platform and returns.
        if (params.containsKey("platform")) {
            String platform = String.valueOf(params.get("platform"));
            Platform platformObj = ShareSDK.getPlatform(platform);

            // direct share
            if (silent || ShareTask.isDirectShare(platform) || platformObj instanceof CustomPlatform) {
                HashMap<Platform, HashMap<String, Object>> dataMap = new HashMap<>();
                // The params map itself is sent, so the shareType that dispatchShare adds is
                // written back into it.
                dataMap.put(ShareSDK.getPlatform(platform), params);
                dispatchShare(dataMap);
                return;
            }
        }

        ShareTheme picker;
        // The picker is created by class name and cast to ShareTheme; a missing class, a failed
        // construction or a wrong type is printed and the share ends with nothing shown.
        try {
            if (ShareMode.SKYBLUE == mode) {
                Class c = Class.forName("com.briredor.qjt.g.a.b.c");
                picker = (ShareTheme) c.newInstance();
            } else {
                Class c = Class.forName("com.briredor.qjt.g.a.a.e");
                picker = (ShareTheme) c.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // All picker state is set before showing, so the theme sees the same params, contents,
        // view and disabled platforms configured here.
        picker.setForceFallback(forceFallback);
        picker.setParams(params); // 设置分享内容
        picker.setSilent(silent);
        picker.setContents(contents);
        picker.setView(view);
        picker.setDisabledPlatforms(disabledPlatforms);// 禁用相关平台
        picker.setNotifier(notifier);
        picker.setShareListener(new ShareSubmitListener(this));//设置回调
        // With a named platform the picker is shown for that platform; otherwise show gets a null
        // second argument.
        if (params.containsKey("platform")) {
            String platform = String.valueOf(params.get("platform"));
            picker.showForPlatform(context, ShareSDK.getPlatform(platform));
        } else {
            picker.show(context, null);
        }
    }

    /**
     * 设置回调监听
     */
    public void setListener(ShareCallback listener) {
        this.listener = listener;
    }

    /**
     * 添加禁用的平台
     */
    public void addDisabledPlatform(String disabledPlatform) {
        // Stored as both key and value, so adding the same name twice keeps one entry.
        disabledPlatforms.put(disabledPlatform, disabledPlatform);
    }

    /**
     * Processes each platform and params pair on its own. A platform whose required client app is
     * missing gets a toast message and is skipped; the rest are tagged with shareType and handed
     * to a new ShareTask, with a single sharing toast shown before the first of them.
     */
    public void dispatchShare(HashMap<Platform, HashMap<String, Object>> dataMap) {
        // Keeps the sharing toast to at most one per call, even when several platforms are
        // dispatched.
        boolean shown = false;
        for (Map.Entry<Platform, HashMap<String, Object>> entity : dataMap.entrySet()) {
            Platform checkedPlatform = entity.getKey();
            // SSO is set before the client checks, so skipped platforms still receive the setting.
            checkedPlatform.SSOSetting(ssoEnabled);
            String name = checkedPlatform.getName();
            // 使用过滤器，对所设置的分享平台进行过滤
            /*-----------Google+--------------*/
            if ("GooglePlus".equals(name) && !checkedPlatform.isClientValid()) {
                Message msg = new Message();
                msg.what = MSG_TOAST;
                int stringRes = ShareSDKR.getStringRes(context, "ssdk_google_plus_client_inavailable");
                msg.obj = context.getString(stringRes);
                UIHandler.sendMessage(msg, this);
                continue;
            }
            /*-----------支付宝--------------*/
            if ("Alipay".equals(name) && !checkedPlatform.isClientValid()) {
                Message msg = new Message();
                msg.what = MSG_TOAST;
                int stringRes = ShareSDKR.getStringRes(context, "ssdk_alipay_client_inavailable");
                msg.obj = context.getString(stringRes);
                UIHandler.sendMessage(msg, this);
                continue;
            }
            // kakao Talk
            if ("KakaoTalk".equals(name) && !checkedPlatform.isClientValid()) {
                Message msg = new Message();
                msg.what = MSG_TOAST;
                int stringRes = ShareSDKR.getStringRes(context, "ssdk_kakaotalk_client_inavailable");
                msg.obj = context.getString(stringRes);
                UIHandler.sendMessage(msg, this);
                continue;
            }
            // KakaoStory
            if ("KakaoStory".equals(name) && !checkedPlatform.isClientValid()) {
                Message msg = new Message();
                msg.what = MSG_TOAST;
                int stringRes = ShareSDKR.getStringRes(context, "ssdk_kakaostory_client_inavailable");
                msg.obj = context.getString(stringRes);
                UIHandler.sendMessage(msg, this);
                continue;
            }
            // Line
            if ("Line".equals(name) && !checkedPlatform.isClientValid()) {
                Message msg = new Message();
                msg.what = MSG_TOAST;
                int stringRes = ShareSDKR.getStringRes(context, "ssdk_line_client_inavailable");
                msg.obj = context.getString(stringRes);
                UIHandler.sendMessage(msg, this);
                continue;
            }
            // WhatsApp
            if ("WhatsApp".equals(name) && !checkedPlatform.isClientValid()) {
                Message msg = new Message();
                msg.what = MSG_TOAST;
                int stringRes = ShareSDKR.getStringRes(context, "ssdk_whatsapp_client_inavailable");
                msg.obj = context.getString(stringRes);
                UIHandler.sendMessage(msg, this);
                continue;
            }
            // Pinterest
            if ("Pinterest".equals(name) && !checkedPlatform.isClientValid()) {
                Message msg = new Message();
                msg.what = MSG_TOAST;
                int stringRes = ShareSDKR.getStringRes(context, "ssdk_pinterest_client_inavailable");
                msg.obj = context.getString(stringRes);
                UIHandler.sendMessage(msg, this);
                continue;
            }
            // Instagram
            if ("Instagram".equals(name) && !checkedPlatform.isClientValid()) {
                Message msg = new Message();
                msg.what = MSG_TOAST;
                int stringRes = ShareSDKR.getStringRes(context, "ssdk_instagram_client_inavailable");
                msg.obj = context.getString(stringRes);
                UIHandler.sendMessage(msg, this);
                continue;
            }
            // laiwang
            boolean isLaiWang = "Laiwang".equals(name);
            boolean isLaiWangMoment = "LaiwangMoments".equals(name);
            if ((isLaiWang || isLaiWangMoment) && !checkedPlatform.isClientValid()) {
                Message msg = new Message();
                msg.what = MSG_TOAST;
                int stringRes = ShareSDKR.getStringRes(context, "ssdk_laiwang_client_inavailable");
                msg.obj = context.getString(stringRes);
                UIHandler.sendMessage(msg, this);
                continue;
            }
            // YiXin
            boolean isYixinMoment = "YixinMoments".equals(name) || "Yixin".equals(name);
            if (isYixinMoment && !checkedPlatform.isClientValid()) {
                Message msg = new Message();
                msg.what = MSG_TOAST;
                int stringRes = ShareSDKR.getStringRes(context, "ssdk_yixin_client_inavailable");
                msg.obj = context.getString(stringRes);
                UIHandler.sendMessage(msg, this);
                continue;
            }


            HashMap<String, Object> shareParamsMap = entity.getValue();
            //添加分享类型参数
            String imagePath = String.valueOf(shareParamsMap.get("imagePath"));
            int shareType = 1;
            // Example: an existing file photo.jpg with url set, musicUrl empty and urlAsText false
            // gives 4; the same with musicUrl set gives 5; no url gives 2; an existing .gif path
            // gives 9 whatever the url.
            if (imagePath != null && (new File(imagePath)).exists()) {
                if (imagePath.endsWith(".gif")) {
                    shareType = 9;
                } else {
                    if (shareParamsMap.containsKey("url") && !TextUtils.isEmpty(shareParamsMap.get("url").toString())) {
                        if (urlAsText) {
                            shareType = 6;
                        } else {
                            if (shareParamsMap.containsKey("musicUrl") && !TextUtils.isEmpty(shareParamsMap.get("musicUrl").toString())) {
                                shareType = 5;
                            } else {
                                shareType = 4;
                            }
                        }
                    } else {
                        shareType = 2;
                    }
                }
            } else {
                // Reached when no such file exists; a bitmap that has already been recycled counts
                // as absent.
                Bitmap viewToShare = (Bitmap) shareParamsMap.get("viewToShare");
                if (viewToShare != null && !viewToShare.isRecycled()) {
                    if (shareParamsMap.containsKey("url") && !TextUtils.isEmpty(shareParamsMap.get("url").toString())) {
                        if (urlAsText) {
                            shareType = 6;
                        } else {
                            if (shareParamsMap.containsKey("musicUrl") && !TextUtils.isEmpty(shareParamsMap.get("musicUrl").toString())) {
                                shareType = 5;
                            } else {
                                shareType = 4;
                            }
                        }
                    } else {
                        shareType = 2;
                    }
                } else {
                    // The file and imageUrl branches check the .gif suffix, but the bitmap branch
                    // has no gif case.
                    Object imageUrl = shareParamsMap.get("imageUrl");
                    if (imageUrl != null && !TextUtils.isEmpty(String.valueOf(imageUrl))) {
                        if (String.valueOf(imageUrl).endsWith(".gif")) {
                            shareType = 9;
                        } else {
                            if (shareParamsMap.containsKey("url") && !TextUtils.isEmpty(shareParamsMap.get("url").toString())) {
                                if (urlAsText) {
                                    shareType = 6;
                                } else {
                                    if (shareParamsMap.containsKey("musicUrl") && !TextUtils.isEmpty(shareParamsMap.get("musicUrl").toString())) {
                                        shareType = 5;
                                    } else {
                                        shareType = 4;
                                    }
                                }
                            } else {
                                shareType = 2;
                            }
                        }
                    }
                }
            }
            // Written into the caller's map, so the same map carries shareType into ShareTask.
            shareParamsMap.put("shareType", shareType);


            if (!shown) {
                // Shown once, before the first platform that passes the client checks; it is never
                // shown when every platform was skipped, or when the string lookup returns 0 or
                // less.
                int stringRes = ShareSDKR.getStringRes(context, "ssdk_oks_sharing");
                if (stringRes > 0) {
                    showToast(context.getString(stringRes));
                }
                shown = true;
            }
            //设置分享回调监听器
            checkedPlatform.setPlatformActionListener(actionListener);

            // A fresh ShareTask for each platform, each given the same callback.
            ShareTask task = new ShareTask();
            task.setCallback(listener);
            task.share(checkedPlatform, shareParamsMap);
        }
    }

    /**
     * Handles the messages posted by dispatchShare and the platform callbacks: MSG_TOAST shows its
     * text, MSG_ACTION_CCALLBACK shows a completed, failed or canceled toast chosen by arg1, and
     * what 3 cancels the notification whose id is arg1.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_TOAST: {
                String text = String.valueOf(msg.obj);
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_ACTION_CCALLBACK: {
                switch (msg.arg1) {
                    case 1: {
                        // 成功
                        int stringRes = ShareSDKR.getStringRes(context, "ssdk_oks_share_completed");
                        if (stringRes > 0) {
                            showToast(context.getString(stringRes));
                        }
                    }
                    break;
                    case 2: {
                        // 失败
                        String clsName = msg.obj.getClass().getSimpleName();
                        // All three WeChat exception names map to the same client-missing message.
                        if ("WechatClientNotExistException".equals(clsName)
                                || "WechatTimelineNotSupportedException".equals(clsName)
                                || "WechatFavoriteNotSupportedException".equals(clsName)) {
                            int stringRes = ShareSDKR.getStringRes(context, "ssdk_wechat_client_inavailable");
                            if (stringRes > 0) {
                                showToast(context.getString(stringRes));
                            }
                        } else if ("GooglePlusClientNotExistException".equals(clsName)) {
                            int stringRes = ShareSDKR.getStringRes(context, "ssdk_google_plus_client_inavailable");
                            if (stringRes > 0) {
                                showToast(context.getString(stringRes));
                            }
                        } else if ("QQClientNotExistException".equals(clsName)) {
                            int stringRes = ShareSDKR.getStringRes(context, "ssdk_qq_client_inavailable");
                            if (stringRes > 0) {
                                showToast(context.getString(stringRes));
                            }
                        } else if ("YixinClientNotExistException".equals(clsName)
                                || "YixinTimelineNotSupportedException".equals(clsName)) {
                            int stringRes = ShareSDKR.getStringRes(context, "ssdk_yixin_client_inavailable");
                            if (stringRes > 0) {
                                showToast(context.getString(stringRes));
                            }
                        } else if ("KakaoTalkClientNotExistException".equals(clsName)) {
                            int stringRes = ShareSDKR.getStringRes(context, "ssdk_kakaotalk_client_inavailable");
                            if (stringRes > 0) {
                                showToast(context.getString(stringRes));
                            }
                        } else if ("KakaoStoryClientNotExistException".equals(clsName)) {
                            int stringRes = ShareSDKR.getStringRes(context, "ssdk_kakaostory_client_inavailable");
                            if (stringRes > 0) {
                                showToast(context.getString(stringRes));
                            }
                        } else if ("WhatsAppClientNotExistException".equals(clsName)) {
                            int stringRes = ShareSDKR.getStringRes(context, "ssdk_whatsapp_client_inavailable");
                            if (stringRes > 0) {
                                showToast(context.getString(stringRes));
                            }
                        } else {
                            int stringRes = ShareSDKR.getStringRes(context, "ssdk_oks_share_failed");
                            if (stringRes > 0) {
                                showToast(context.getString(stringRes));
                            }
                        }
                    }
                    break;
                    case 3: {
                        // 取消
                        int stringRes = ShareSDKR.getStringRes(context, "ssdk_oks_share_canceled");
                        if (stringRes > 0) {
                            showToast(context.getString(stringRes));
                        }
                    }
                    break;
                }
            }
            break;
            // Treats obj as a NotificationManager and does nothing when it is null.
            case 3: {
                NotificationManager nm = (NotificationManager) msg.obj;
                if (nm != null) {
                    nm.cancel(msg.arg1);
                }
            }
            break;
        }
        // Always false, so the message is reported as not handled.
        return false;
    }

    // 取消分享的回调
    @Override
    public void onCancel(Platform platform, int action) {
        // Each platform callback only packs its result into a message and posts it through
        // UIHandler so handleMessage shows the toast; cancel also calls logDemoEvent with 5 and
        // the platform.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
        ShareSDK.logDemoEvent(5, platform);
    }

    // 分享成功后的回调
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Success posts arg1 1; the result map is not forwarded.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    // 分享失败的回调
    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The stack trace is printed, then the Throwable itself goes into obj so that
        // handleMessage can match its class name; logDemoEvent is then called with 4.
        t.printStackTrace();
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = t;
        UIHandler.sendMessage(msg, this);
        ShareSDK.logDemoEvent(4, platform);
    }

}
