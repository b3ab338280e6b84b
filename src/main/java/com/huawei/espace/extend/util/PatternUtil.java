package com.huawei.espace.extend.util;

import java.util.regex.Pattern;

/**
 * Checks of what the user types in the login screens.
 */
public final class PatternUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private PatternUtil() {
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    /**
     * A login password holds at least three of: digits, upper-case letters, lower-case letters,
     * other symbols (its length is checked on its own).
     */
    public static boolean isLoginPsd(String text) {
        if (text == null) {
            return false;
        }
        boolean digit = false;
        boolean upper = false;
        boolean lower = false;
        boolean symbol = false;
        for (char c : text.toCharArray()) {
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else {
                symbol = true;
            }
        }
        int kinds = (digit ? 1 : 0) + (upper ? 1 : 0) + (lower ? 1 : 0) + (symbol ? 1 : 0);
        return kinds >= 3;
    }
}
