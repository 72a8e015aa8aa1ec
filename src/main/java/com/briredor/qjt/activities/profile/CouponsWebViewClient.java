/*
 * Drives page loading for CouponsInstructionsActivity's web view. The loading dialog is shown at
 * each page start and dismissed when the page finishes, and each finished URL is stored as the
 * activity's fallbackUrl. Intercepted links go three ways: URLs containing "tel:" show the number
 * in a dialog, URLs without an http or https scheme open an item detail screen, and web URLs load
 * in the same view. A failed main-frame load is replaced with an inline HTML error page.
 */
package com.briredor.qjt.activities.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briredor.qjt.activities.items.ItemDetailActivity;
import com.briredor.qjt.utils.UiUtils;

public class CouponsWebViewClient extends WebViewClient {
    final CouponsInstructionsActivity activity;

    public CouponsWebViewClient(CouponsInstructionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingDialog.dismiss();
        // Titles are managed only when no webStyle is set. With back history on SDK versions above
        // 16 the page's own title is shown; on the first page, or on older versions, the
        // activity's fixed title is used.
        if (activity.webStyle == null) {
            if (activity.webView.canGoBack()) {
                if (16 < android.os.Build.VERSION.SDK_INT) {
                    activity.setTitle(view.getTitle());
                } else {
                    activity.setTitle(activity.title);
                }
            } else {
                activity.setTitle(activity.title);
            }
        }

        // Recorded on every finished page, so fallbackUrl follows the page actually shown, not
        // only links routed through shouldOverrideUrlLoading.
        activity.fallbackUrl = view.getUrl();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String str) {
        boolean result = true;
        // This is a substring test, and the shown number is everything after the first colon:
        // "tel:12345" has its colon at index 3, so substring(4) gives "12345". Returning true
        // keeps the web view where it is.
        if (str.contains("tel:")) {
            Intent it = new Intent();
            it.setAction(Intent.ACTION_DIAL);
            int index = str.indexOf(":");
            String phone = str.substring(index + 1, str.length());
            UiUtils.showMessageDialog(activity, phone);
        } else if (!str.contains("http://") && !str.contains("https://")) {
            Intent intent = new Intent(activity, ItemDetailActivity.class);
            intent.putExtra("extra_item_id", str);
            activity.startActivity(intent);
        } else {
            activity.webView.loadUrl(str);
            activity.fallbackUrl = str;
            result = false;
        }
        return result;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap facIcon) {
        super.onPageStarted(view, url, facIcon);
        activity.loadingDialog.show();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // On API 23 and later this also runs for failed subresources; only a main-frame failure
        // replaces the whole page with this markup.
        super.onReceivedError(view, request, error);
        if (!request.isForMainFrame()) return;
        String ErrorPage = "<!DOCTYPE html>\n" +
                "\n" +
                "<html>\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\" />\n" +
                "    <title>示例商城</title>\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=2\">\n" +
                "    <link rel=\"stylesheet\" href=\"/styles/content.css\" />\n" +
                "</head>\n" +
                "\n" +
                "<body style=\"padding: 10px;\">" +
                "抱歉，不能加载该页面！\n" +
                "</body>\n" +
                "</html>";
        activity.webView.loadData(ErrorPage, "text/html; charset=UTF-8", null);
    }
}
