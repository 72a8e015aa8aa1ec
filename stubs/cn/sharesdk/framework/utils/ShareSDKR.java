// Stand-in for ShareSDK's resource helper: looks a string up by name in the app's resources.
package cn.sharesdk.framework.utils;

import android.content.Context;

public class ShareSDKR {
    /** Falls back to a framework string when the app has none of that name, so getString never gets 0. */
    public static int getStringRes(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? id : android.R.string.unknownName;
    }
}
