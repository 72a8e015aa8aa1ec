/*
 * Html.TagHandler that turns each agreement tag pair in parsed HTML into an AgreementSpan over the
 * enclosed text. The opening tag records the current output length, and the closing tag attaches a
 * span from that mark to the new length. Tag names match in any case.
 */
package com.briredor.qjt.views;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;

import java.util.Locale;

import org.xml.sax.XMLReader;

public class AgreementTagHandler implements Html.TagHandler {
    /**
     * Offset of the last opening tag seen; nested tags share this one mark, so the inner opening
     * overwrites the outer.
     */
    private int startIndex = 0;
    private int endIndex = 0;
    Context context;

    public AgreementTagHandler(Context context){
        this.context = context;
    }

    public void markOpenTag(String tag, Editable output, XMLReader xmlReader) {
        startIndex = output.length();
    }

    public void closeTag(String tag, Editable output, XMLReader xmlReader) {
        endIndex = output.length();
        AgreementSpan span = new AgreementSpan(this);
        output.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.toLowerCase(Locale.US).equals("agreement")) {
            if (opening) {
                markOpenTag(tag, output, xmlReader);
            } else {
                closeTag(tag, output, xmlReader);
            }
        }
    }
}
