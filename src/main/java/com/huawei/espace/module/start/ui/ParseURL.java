package com.huawei.espace.module.start.ui;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads the SSO token from the URL another app launches this one with ("...?token=...").
 */
final class ParseURL {
    private ParseURL() {
    }

    /**
     * The URL's "token" parameter, or "" when there is no URL or no token.
     */
    static String getToken(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String token = Uri.parse(url).getQueryParameter("token");
        return token == null ? "" : token;
    }
}
