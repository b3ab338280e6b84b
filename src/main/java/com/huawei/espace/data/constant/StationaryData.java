/*
 * Builds the sorted list of ISO country codes from the platform's Locale table on first use and
 * keeps it in a process-wide singleton.
 */
package com.huawei.espace.data.constant;

import com.huawei.ecs.mtk.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Fixed data of the app: the index of country codes (the countries' ISO codes, sorted), made once.
 */
public final class StationaryData {
    private static final StationaryData INS = new StationaryData();

    private List<String> countryCodes;

    private StationaryData() {
    }

    public static StationaryData getIns() {
        return INS;
    }

    /**
     * Synchronized so that concurrent first calls build the list once; every later call returns
     * that same list instance.
     */
    public synchronized List<String> getIndexCountryCodeData() {
        if (countryCodes == null) {
            countryCodes = new ArrayList<String>();
            Collections.addAll(countryCodes, Locale.getISOCountries());
            // Sorting makes the index order independent of the array order that Locale returns.
            Collections.sort(countryCodes);
            Logger.debug("eSpaceApp", "country codes: " + countryCodes.size());
        }
        return countryCodes;
    }
}
