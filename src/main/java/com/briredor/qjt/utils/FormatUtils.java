/*
 * Turns durations, money amounts and numeric strings into display text for the China locale.
 * formatYuan and formatYuanMasked put the ¥ sign in front of formatCurrency or formatMaskedAmount.
 * formatCurrency removes the symbol its NumberFormat adds by cutting the text at
 * indexOfFirstDigit. The two duration formats split seconds into hours, minutes and seconds; one
 * drops whole days and the other prints them.
 */
package com.briredor.qjt.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Centralized formatting helpers for duration, currency, and text display.
 */
public final class FormatUtils {

    /**
     * Formats the part of the interval below one day as HH:mm:ss; whole days are dropped.
     */
    public static String formatElapsedTime(long intervalMs, int hcetime) {
        StringBuilder sb = new StringBuilder();
        long time = intervalMs / 1000;
        long hours = 0;
        long minutes = 0;
        long seconds = 0;
        // Whole days are dropped here; for example 90061000 ms is 90061 s, which becomes 3661 s
        // and prints as 01:01:01.
        if (time >= 24 * 3600) {
            time %= 24 * 3600;
        }
        if (time >= 3600) {
            hours = time / 3600;
            time -= 3600 * hours;
        }
        if (time >= 60) {
            minutes = time / 60;
            time -= minutes * 60;
        }
        // A negative interval skips every branch and leaves all fields zero, so it prints
        // 00:00:00.
        if (time >= 0) {
            seconds = time;
        }
        sb.append(String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds));
        return sb.toString();
    }

    public static String formatDateTime(Context context, long dateStamp) {
        return DateUtils.formatDateTime(context, dateStamp, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE);
    }

    public static String formatCurrency(double dPrice) {
        // The CHINA currency pattern puts ¥ before the number. Grouping is off and at most two
        // decimals are kept, with trailing zeros dropped, so 1234.5 formats as ¥1234.5.
        NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.CHINA);
        nf.setGroupingUsed(false);
        Currency currency = Currency.getInstance("CNY");
        nf.setCurrency(currency);
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(0);
        String pricetmp = nf.format(dPrice);
        // Cutting at the first digit removes the currency symbol and any other leading text; with
        // no digit at all the result is "0".
        return indexOfFirstDigit(pricetmp) != -1 ? pricetmp.substring(indexOfFirstDigit(pricetmp)) : "0";
    }

    /**
     * Only ASCII digits count; returns -1 when none is present.
     */
    public static int indexOfFirstDigit(String pricetmp) {
        for (int i = 0; i < pricetmp.length(); i++) {
            char ch = pricetmp.charAt(i);
            if ('0' <= ch && ch <= '9')
                return i;
        }
        return -1;
    }

    public static float roundToTwoDecimals(float value) {
        // new BigDecimal(float) takes the float's exact binary value, which is then rounded
        // half-up to two places and turned back into a float.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static String formatYuan(double amount) {
        return "\u00A5" + formatCurrency(amount);
    }

    public static String formatYuanMasked(double amount, boolean revealAmount) {
        return "\u00A5" + formatMaskedAmount(amount, revealAmount);
    }

    /**
     * Unless revealAmount is set, shows only some digits of the integer part and masks the rest with '*'.
     */
    public static String formatMaskedAmount(double amount, boolean revealAmount) {
        if (revealAmount) {
            return formatCurrency(amount);
        }
        // The cast drops the fraction. Masking keeps the first digit and, from three digits up,
        // the digits after the masked ones: 5 gives *, 42 gives 4*, 123 gives 1*3 and 12345 gives
        // 1**45.
        String str = "" + (int) amount;
        switch (str.length()) {
            case 1:
                return "*";
            case 2:
                return str.substring(0, 1) + "*";
            case 3:
            case 4:
                return str.substring(0, 1) + "*" + str.substring(2);
            default:
                return str.substring(0, 1) + "**" + str.substring(3);
        }
    }

    public static String formatDurationWithDays(long durationMillis) {
        long durationSeconds = durationMillis / 1000L;
        long days = 0L;
        long hours = 0L;
        long minutes = 0L;
        long seconds = 0L;
        // Unlike formatElapsedTime, whole days are kept and printed before the 天 mark, so 90061000
        // ms gives 1天01:01:01.
        if (durationSeconds >= 86400L) {
            days = durationSeconds / 86400L;
            durationSeconds -= days * 86400L;
        }
        if (durationSeconds >= 3600L) {
            hours = durationSeconds / 3600L;
            durationSeconds -= hours * 3600L;
        }
        if (durationSeconds >= 60L) {
            minutes = durationSeconds / 60L;
            durationSeconds -= 60L * minutes;
        }
        if (durationSeconds >= 0L) {
            seconds = durationSeconds;
        }
        return String.format(Locale.CHINA, "%s天%02d:%02d:%02d", Long.valueOf(days), Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(Math.max(0L, seconds)));
    }

    /**
     * Returns "" for null or empty input and "0" when every character is '0'. Otherwise it returns
     * the text from the first non-'0' character, so "00120" gives "120".
     */
    public static String stripLeadingZeros(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) != '0')
                return value.substring(i);
        }
        return "0";
    }
}
