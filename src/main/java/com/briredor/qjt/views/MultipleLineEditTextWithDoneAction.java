/*
 * An EditText that edits the options handed to the input method, so the keyboard offers a Done
 * action instead of a newline. The options are changed after the superclass has filled them, and
 * the connection itself is returned unchanged.
 */
package com.briredor.qjt.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class MultipleLineEditTextWithDoneAction extends EditText {
    public MultipleLineEditTextWithDoneAction(Context context) {
        super(context);
    }

    public MultipleLineEditTextWithDoneAction(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleLineEditTextWithDoneAction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;

        // The test checks for shared bits rather than equality; when it passes, the XOR clears the
        // whole action field and Done is set in its place.
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            outAttrs.imeOptions ^= imeActions;
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        // Clearing this flag lets the enter key show the action even though the field is
        // multi-line.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return connection;
    }
}
