package com.huawei.sharedprefer;

import android.content.Context;

import com.huawei.common.res.LocContext;

/**
 * Values cached for the user between starts (SharedPreferences "cached_share"); cleared with the
 * user's data.
 */
public final class CachedShare {
    private static final CachedShare INS = new CachedShare();

    private CachedShare() {
    }

    public static CachedShare getIns() {
        return INS;
    }

    public void clear() {
        LocContext.getContext().getSharedPreferences("cached_share", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
