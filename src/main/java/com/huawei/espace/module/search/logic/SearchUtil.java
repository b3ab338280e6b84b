package com.huawei.espace.module.search.logic;

import android.app.Activity;
import android.content.Intent;

import com.huawei.espace.module.search.ui.SearchActivity;

/**
 * Opens the search screen.
 */
public final class SearchUtil {
    private SearchUtil() {
    }

    /**
     * type: see BaseSearchView.EnumSearchType; it is also the request code of the search's result.
     */
    public static void gotoSearch(Activity activity, int type) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("search_type", type);
        activity.startActivityForResult(intent, type);
    }
}
