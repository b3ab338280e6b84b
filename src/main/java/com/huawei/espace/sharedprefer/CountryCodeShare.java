/*
 * Writes the current country code into its own preferences file under "current_code", through one
 * shared instance.
 */
package com.huawei.espace.sharedprefer;

import android.content.Context;

import com.huawei.common.res.LocContext;

/**
 * The country code of the user's numbers (SharedPreferences "country_code").
 */
public final class CountryCodeShare {
    private static final CountryCodeShare INS = new CountryCodeShare();

    private CountryCodeShare() {
    }

    public static CountryCodeShare getIns() {
        return INS;
    }

    public void setCurrentCode(String code) {
        // apply returns at once and writes to disk in the background. A read right after still
        // sees the new value.
        LocContext.getContext().getSharedPreferences("country_code", Context.MODE_PRIVATE).edit()
                .putString("current_code", code).apply();
    }
}
