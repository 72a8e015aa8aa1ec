/*
 * Holds the share settings that a caller sets one by one. On show it hands them to a new
 * ShareController, which draws the platform dialog. Each show builds a fresh controller from the
 * current fields, so setters called later affect only the next show.
 */
package com.briredor.qjt.g;

import android.content.Context;
import android.view.View;

import cn.sharesdk.framework.Platform;

import com.briredor.qjt.share.ShareController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the platform pickers that ShareManager loads by name. It keeps the share settings and
 * shows them in a platform list page.
 */
public abstract class ShareTheme {

    protected boolean forceFallback;
    protected HashMap<String, Object> params;
    protected boolean silent;
    protected ArrayList<ShareContent> contents;
    protected View view;
    protected HashMap<String, String> disabledPlatforms;
    protected ShareNotifier notifier;
    protected ShareListener shareListener;

    public void setForceFallback(boolean forceFallback) {
        this.forceFallback = forceFallback;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setContents(ArrayList<ShareContent> contents) {
        this.contents = contents;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setDisabledPlatforms(HashMap<String, String> disabledPlatforms) {
        this.disabledPlatforms = disabledPlatforms;
    }

    public void setNotifier(ShareNotifier notifier) {
        this.notifier = notifier;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Shows the given platforms, or every ShareSDK platform when null, less the disabled ones.
     */
    public void show(Context context, List<Platform> platforms) {
        // The disabled map becomes the controller's hidden set: platforms whose names are keys in
        // it get no cell in the grid.
        ShareController page = new ShareController(disabledPlatforms, notifier, shareListener);
        page.setParams(params);
        page.setView(view);
        // A null list makes the controller fetch the ShareSDK platforms in the background instead
        // of filling the grid at once.
        page.setPlatforms(platforms);
        if (silent) {
            page.markSilent();
        }
        page.show(context);
    }

    public void showForPlatform(Context context, Platform platform) {
        // Wraps the one platform in a fixed one-element list, so the page shows a single cell
        // unless that platform's name is disabled.
        show(context, Collections.singletonList(platform));
    }

}
