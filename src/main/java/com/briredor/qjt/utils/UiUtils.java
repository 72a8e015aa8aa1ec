/*
 * Helpers for toolbar setup, toasts, dialogs, a popup menu, price text styling, input emptiness
 * checks and unit conversion. Price styling takes text from FormatUtils and shrinks each ¥ sign
 * with a span sized by spToPx. showResponseError first passes the response to
 * NetworkUtils.interceptLoginExpired. Every toast then goes through the one reused Toast. The
 * loading dialog is shown at once, while the confirmation dialog is returned for the caller to
 * show.
 */
package com.briredor.qjt.utils;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.briredor.qjt.QjtApplication;
import com.briredor.qjt.R;
import com.briredor.qjt.net.ApiResponse;

/**
 * UI 工具类
 */
public final class UiUtils {
    /**
     * One Toast is reused, so a new message replaces the one showing instead of queuing. It is
     * created with the application context of the first non-null context passed in.
     */
    private static Toast toast;

    public static void setupToolbar(AppCompatActivity activity) {
        setupToolbar(activity, R.id.tool_bar);
    }

    public static void setupToolbar(AppCompatActivity activity, int toolbarId) {
        Toolbar toolbar = (Toolbar) activity.findViewById(toolbarId);
        activity.setSupportActionBar(toolbar);
        // The back arrow, which finishes the activity through BackClickListener, is set only when
        // the toolbar id is found in the layout.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.arrow_left);
            toolbar.setNavigationOnClickListener(new BackClickListener(activity));
        }
    }

    /**
     * 设置TextView显示金额，¥符号字体变小
     */
    public static void setPriceText(Context context, TextView view, double price) {
        String priceStr = FormatUtils.formatYuan(price);
        SpannableString ssl = new SpannableString(priceStr);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(spToPx(context, 10));
        // formatYuan always puts ¥ at index 0, so the span over the first character shrinks just
        // the symbol to 10 sp.
        ssl.setSpan(ass, 0, 1, 0);
        view.setText(ssl);
    }

    /**
     * 设置控件中¥符号字体变小
     */
    public static void setYuanSymbolSize(Context context, TextView view, String splitContent) {
        SpannableString ssl = new SpannableString(splitContent);
        // Each ¥ gets its own span; text without one is set unchanged.
        for (int i = 0; i < splitContent.length(); i++) {
            if (splitContent.charAt(i) == '¥') {
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(spToPx(context, 10));
                ssl.setSpan(ass, i, i + 1, 0);
            }
        }
        view.setText(ssl);
    }

    public static void hideKeyboard(Context context, View editText) {
        InputMethodManager inputManger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window whose soft keyboard is closed.
        inputManger.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showMessageDialog(Activity context, String message) {
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.message_dialog, null);
        final AlertDialog dialog = build.setView(view).create();
        View closeButton = view.findViewById(R.id.close_button);
        View goButton = view.findViewById(R.id.go_button);
        // Close only closes the dialog; go receives the activity, the message and the dialog.
        closeButton.setOnClickListener(new CloseDialogListener(dialog));
        goButton.setOnClickListener(new ActionWithArgDismissListener(context, message, dialog));
        TextView tipsText = (TextView) view.findViewById(R.id.tips_text);
        tipsText.setText(message);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Sized after show() to wrap its content.
        dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public static void showDefaultToast(Context context) {
        if (context != null) {
            showToastRes(context, 2131165374);
        }
    }

    public static void showToastRes(Context context, int messageId) {
        if (context != null) {
            showToast(context, context.getString(messageId));
        }
    }

    public static void showToast(Context context, String message) {
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            }
            // Text and duration are set again each time because the cached Toast still holds the
            // previous message.
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void showErrorToast(Context context, VolleyError error) {
        if (context != null && error != null) {
            // Only HTTP 500 gets the server-error text. Other statuses, and errors with no
            // response at all, get the default text.
            if (error.networkResponse != null && error.networkResponse.statusCode == 500) {
                showToastRes(context, R.string.error_server);
            } else {
                showToastRes(context, R.string.error_default);
            }
        }
    }

    public static void showResponseError(Context context, ApiResponse response) {
        // false means the expired-login case was already handled, so no second toast is shown.
        if (!NetworkUtils.interceptLoginExpired(context, response)) {
            return;
        }
        if (context != null) {
            // An empty server message falls back to the default error text.
            showToast(context, TextUtils.isEmpty(response.getMessage()) ? context.getString(R.string.error_default) : response.getMessage());
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;

    }

    public static boolean isStringEmpty(String value) {
        // Whitespace-only text counts as empty, since getTrimmedLength ignores leading and
        // trailing characters up to space.
        return value == null || TextUtils.getTrimmedLength(value) <= 0;
    }

    public static boolean isTextEmpty(EditText textView) {
        String text = textView.getText().toString();
        return isStringEmpty(text);
    }

    public static boolean hasEmptyText(EditText... textViews) {
        // Stops at the first empty field; with no fields it returns false.
        for (EditText textView : textViews) {
            if (isTextEmpty(textView)) {
                return true;
            }
        }
        return false;
    }

    public static void showPopupMenu(Activity context, View anchor) {
        View inflate = View.inflate(context, R.layout.main_popupwindow, null);
        View rule = inflate.findViewById(R.id.pop_rule);
        View clear = inflate.findViewById(R.id.pop_clear);
        View service = inflate.findViewById(R.id.pop_contact_service);
        // The popup is 90 dp wide and as tall as its parent. Being focusable and outside-touchable
        // with a non-null background lets a touch outside or the back key dismiss it.
        final PopupWindow popWindow = new PopupWindow(inflate, dipToPx(context, 90), LayoutParams.MATCH_PARENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAsDropDown(anchor);
        // Listeners are attached after showing, and each one is handed popWindow.
        rule.setOnClickListener(new HelpClickListener(context, popWindow));
        clear.setOnClickListener(new ClearCacheClickListener(context, popWindow));
        service.setOnClickListener(new ContactServiceClickListener(popWindow));
    }

    public static Dialog createDefaultDialog(Context context) {
        // Returns a loading dialog that is already showing and that back or outside taps cannot
        // cancel; the caller must dismiss it.
        return createCustomDialog(context, false);
    }

    public static Dialog showConfirmDialog(Context context, String text, View.OnClickListener buttonListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_login, null);
        View layoutConfirm = view.findViewById(R.id.layoutConfirm);
        View btnCancel = view.findViewById(R.id.btnCancel);
        TextView tvDesc = (TextView) view.findViewById(R.id.tvDesc);
        builder.setView(view);
        tvDesc.setText(text);
        // The dialog is returned without being shown; the caller calls show().
        final AlertDialog dialog = builder.create();
        btnCancel.setOnClickListener(new DismissDialogListener(dialog));
        // findViewById on layoutConfirm with its own id returns layoutConfirm itself. Its listener
        // receives both the caller's listener and the dialog.
        layoutConfirm.findViewById(R.id.layoutConfirm).setOnClickListener(new ChainedDismissListener(buttonListener, dialog));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public static Uri getResourceUri(Context context, int drawableResourceId) {
        return Uri.parse("res://"
                + context.getResources().getResourcePackageName(drawableResourceId)
                + '/'
                + drawableResourceId);
    }

    public static Dialog createCustomDialog(Context context, boolean cancelable) {
        // The transparent theme and the transparent window background leave only the
        // dialog_loading layout visible.
        AlertDialog.Builder builder = new AlertDialog.Builder(new android.support.v7.view.ContextThemeWrapper(context, R.style.DialogTransparentTheme));
        builder.setView(R.layout.dialog_loading).setCancelable(cancelable);
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; 0 is returned when it is
        // not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int dipToPx(int dip) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the cast truncates: at density 1.5, 90 dip
        // gives 135 px and 3 dip gives 4.
        return (int) TypedValue.applyDimension(1, dip, QjtApplication.getInstance().getResources().getDisplayMetrics());
    }

    public static int dipToPx(Context context, int dip) {
        return (int) TypedValue.applyDimension(1, dip, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, int sp) {
        // Unit 2 is COMPLEX_UNIT_SP, scaled by scaledDensity, which follows the user's font size
        // setting. The metrics come from the application instance, not from context.
        return (int) TypedValue.applyDimension(2, sp, QjtApplication.getInstance().getResources().getDisplayMetrics());
    }
}
