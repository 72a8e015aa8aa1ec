/*
 * After a signature-complete broadcast, passes the file path from "extra_signature_url" to the
 * page's commitImage with the image type fixed as "4". This is the same call ImageCommitListener
 * makes for uploads.
 */
package com.briredor.qjt.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Locale;

class SignatureCompleteReceiver extends BroadcastReceiver {

    final WebViewActivity activity;

    SignatureCompleteReceiver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.briredor.ACTION_SIGNATURE_COMPLETE")) {
            Bundle extras = intent.getExtras();
            String filepath = extras.getString("extra_signature_url");
            String url = "javascript:commitImage(" + jsString(filepath) + ",\"4\");";
            activity.webView.loadUrl(url);
        }
    }

    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "/.:_-?=&,".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        sb.append('"');
        return sb.toString();
    }

}
