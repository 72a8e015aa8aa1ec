/*
 * Clickable text span that AgreementTagHandler places over the agreement text. A tap opens
 * WebViewActivity on the agreement page under ApiConfig.staticUrl, and the span draws in a
 * resource color with no underline.
 */
package com.briredor.qjt.views;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.common.ApiConfig;

class AgreementSpan extends ClickableSpan {
    final AgreementTagHandler tagHandler;

    AgreementSpan(AgreementTagHandler tagHandler) {
        this.tagHandler = tagHandler;
    }

    @Override
    public void onClick(View widget) {
        // The handler's stored context both builds the intent and starts the activity.
        Intent intent = new Intent(tagHandler.context, WebViewActivity.class);
        intent.putExtra("extra_uri", ApiConfig.staticUrl+"protocal.html");
        intent.putExtra("extra_title", tagHandler.context.getString(2131165887));
        tagHandler.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the link color and an underline first, and the next two lines override
        // both.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(tagHandler.context, 2131493061));
        ds.setUnderlineText(false);
    }
}
