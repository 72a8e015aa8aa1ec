package com.briredor.qjt.share;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;

import com.briredor.qjt.R;
import com.briredor.qjt.g.ShareFormBase;
import com.briredor.qjt.g.ShareListener;
import com.briredor.qjt.g.ShareNotifier;

import java.util.HashMap;

/**
 * The platform list page: a grid of the platforms less the hidden ones. A tap shares to that
 * platform with the page's params.
 */
public class ShareController extends ShareFormBase {

    final PlatformGridAdapter platformGrid = new PlatformGridAdapter();
    final HashMap<String, String> hiddenPlatforms;
    final ShareNotifier notifier;
    final ShareListener listener;
    Dialog dialog;

    public ShareController(HashMap<String, String> hiddenPlatforms, ShareNotifier notifier,
                           ShareListener listener) {
        this.hiddenPlatforms = hiddenPlatforms;
        this.notifier = notifier;
        this.listener = listener;
    }

    /** With no platforms set, the ShareSDK list is loaded in the background. */
    public void show(Context context) {
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setAdapter(platformGrid);
        grid.setOnItemClickListener(new PlatformClickListener(this));
        dialog = new AlertDialog.Builder(context).setTitle(R.string.share_to).setView(grid)
                .setNegativeButton(android.R.string.cancel, null).show();
        if (platforms == null) {
            new PlatformListTask(this).execute();
        } else {
            platformGrid.setData(platforms.toArray(new Platform[0]), hiddenPlatforms);
        }
    }

    /** Closes the page and hands the platform with its params to the listener. */
    void submit(Platform platform) {
        if (notifier != null) {
            notifier.onPlatformClick(platform, params);
        }
        dialog.dismiss();
        onFinish();
        HashMap<Platform, HashMap<String, Object>> data = new HashMap<>();
        data.put(platform, params);
        listener.onSubmit(data);
    }

}
