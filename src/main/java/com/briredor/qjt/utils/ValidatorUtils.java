/*
 * Validates user input: mobile numbers, passwords, six-digit codes, ID card numbers and string
 * lengths. The regex checks compile their pattern on every call. The length checks use inclusive
 * bounds and fail on any null.
 */
package com.briredor.qjt.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ValidatorUtils {

    public static boolean isMobileNumber(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // The pattern wants 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more.
        // "13812345678" passes and "12812345678" does not.
        Pattern p = Pattern.compile("^1[34578]\\d{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean isPasswordValid(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        // 6 to 20 characters, each a letter, digit, underscore or one of the listed symbols;
        // spaces and any other characters fail.
        String regEx = "^[_0-9a-zA-Z!^&*(@.)$#%+=|,\\];()<>{}/:\\\\~?\\[-]{6,20}$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    public static boolean isSixDigitCode(String code) {
        // Only the ASCII characters 0 to 9 pass; digits from other scripts fail.
        if (code == null || code.length() != 6) {
            return false;
        }
        for (int i = 0; i < code.length(); i++) {
            char ch = code.charAt(i);
            if (ch < '0' || '9' < ch) {
                return false;
            }
        }

        return true;
    }

    public static boolean isIdCardNumber(String idcard) {
        if (TextUtils.isEmpty(idcard)) {
            return false;
        }
        // Accepts 15 characters (14 digits plus one) or 18 characters (17 digits plus one), the
        // last a digit or a letter of either case. matches() requires the whole string to fit.
        Pattern p = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
        return p.matcher(idcard).matches();
    }

    private static boolean isLengthInRange(String value, int min, int max) {
        // Both bounds are inclusive: with 2 and 40, lengths 2 and 40 pass while 1 and 41 fail.
        return value != null && value.length() >= min && max >= value.length();
    }

    public static boolean isLengthBetween2And40(String value) {
        return isLengthInRange(value, 2, 40);
    }

    public static boolean isLengthBetween4And40(String value) {
        return isLengthInRange(value, 4, 40);
    }

    public static boolean areLengthsBetween2And40(String... values) {
        // Every value must pass; an empty argument list returns true and a null element returns
        // false.
        for (String value : values) {
            if (value == null || value.length() < 2 || 40 < value.length()) {
                return false;
            }
        }
        return true;
    }

    public static boolean areNamesLengthValid(String... values) {
        return areLengthsBetween2And40(values);
    }

    public static boolean areLengthsBetween5And30(String... values) {
        for (String value : values) {
            if (value == null || value.length() < 5 || 30 < value.length()) {
                return false;
            }
        }
        return true;
    }

    public static boolean areLengthsBetween16And20(String... values) {
        // Lengths 16 and 20 both pass; 15 and 21 fail.
        for (String value : values) {
            if (value == null || value.length() < 16 || 20 < value.length()) {
                return false;
            }
        }
        return true;
    }

    public static boolean areLengthsBetween9And12(String... values) {
        for (String value : values) {
            if (value == null || value.length() < 9 || 12 < value.length()) {
                return false;
            }
        }
        return true;
    }

    public static boolean areLengthsBetween6And20(String... values) {
        // The same inclusive check with bounds 6 and 20, so a 5-character value fails.
        for (String value : values) {
            if (value == null || value.length() < 6 || 20 < value.length()) {
                return false;
            }
        }
        return true;
    }
}
