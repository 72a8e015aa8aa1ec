/*
 * Drives the web activity around page loads. It shows the loading dialog when a page starts and
 * dismisses it when the page finishes, records the current URL in activity.pageType, sets the
 * title, and replaces failed main-frame loads with a built-in error page. Links are routed by
 * kind: tel links to a message dialog, the payment notify URL to a broadcast and finish, other web
 * links to the WebView, and anything else to the item detail screen.
 */
package com.briredor.qjt.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briredor.qjt.activities.items.ItemDetailActivity;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.utils.UiUtils;

public class WebViewClientImpl extends WebViewClient {

    final WebViewActivity activity;

    public WebViewClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingDialog.dismiss();
        // pageType is the URL that LoginSuccessReceiver later extends with a token, so it has to
        // follow the page actually shown.
        activity.pageType = view.getUrl();
        if (activity.webStyle == null) {
            String title = view.getTitle();
            // A page title of exactly "0" falls back to the activity's own title; when webStyle is
            // set, the title is left alone.
            if (title.equals("0")) {
                activity.setTitle(activity.title);
            } else {
                activity.setTitle(view.getTitle());
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.loadingDialog.show();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors from subresources such as images or scripts are ignored, so one failed asset does
        // not replace the whole page.
        if (!request.isForMainFrame()) {
            return;
        }
        activity.webView.loadData("<!DOCTYPE html>\n" +
                "\n" +
                "<html>\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\" />\n" +
                "    <title>示例应用</title>\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=2\">\n" +
                "    <link rel=\"stylesheet\" href=\"/styles/content.css\" />\n" +
                "</head>\n" +
                "\n" +
                "<body style=\"padding: 10px;\">" + "抱歉，不能加载该页面！\n" + "</body>\n" +
                "</html>", "text/html; charset=UTF-8", null);
        activity.webView.stopLoading();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The toolbar is hidden only on the two success pages and shown again for any other link.
        if (url.contains(ApiConfig.publishSuccessUrl) || url.contains(ApiConfig.agentSuccessUrl)) {
            activity.toolbar.setVisibility(View.GONE);
        } else {
            activity.toolbar.setVisibility(View.VISIBLE);
        }
        if (url.contains("tel:")) {
            Intent dial = new Intent();
            dial.setAction("android.intent.action.DIAL");
            // Takes everything after the first colon, so "tel:400-123" shows "400-123".
            String tel = url.substring(url.indexOf(":") + 1, url.length());
            UiUtils.showMessageDialog(activity, tel);

        } else if (url.contains("http://") || url.contains("https://")) {
            if (url.contains(ApiConfig.notifyUrl)) {
                // The broadcast is posted to the handler; then loading stops and the activity
                // closes.
                activity.handler.post(new PayStatusRunnable(this));
                view.stopLoading();
                activity.finish();
            } else {
                activity.webView.loadUrl(url);
                activity.pageType = url;
                return false;
            }
        } else {
            // non-web links carry an item id
            Intent intent = new Intent(activity, ItemDetailActivity.class);
            // The whole link string is passed unchanged as the item id.
            intent.putExtra("extra_item_id", url);
            activity.startActivity(intent);
        }
        return true;
    }

}
