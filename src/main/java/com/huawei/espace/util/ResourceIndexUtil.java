/*
 * Maps numeric levels, types and conference states to drawable and color resource ids through
 * fixed lookup tables. Signal icons come from a two-row table of five levels each, read by the
 * bounds-checked instance method. Conference item backgrounds, text colors and tag icons are read
 * by static methods that index the tables directly, with the conference type counted from 1 and
 * the state from 0 to 3. The tables are static and fixed after class load, so the singleton holds
 * no state of its own.
 */
package com.huawei.espace.util;

import com.braralio.dfht.customs.R;

public class ResourceIndexUtil {
    /**
     * Created lazily by getInstance and reused afterwards; only getVoipNetDrawn needs an instance,
     * the other lookups are static.
     */
    private static ResourceIndexUtil instance;

    public static final int SMALL_NET_DRAWN = 0;

    /**
     * Row is picked by type (0 or 1), column by signal level 0 to 4; e.g. type 1, level 2 yields
     * conf_single_three.
     */
    private static int[][] voipNetResoures = new int[][] { {
            R.drawable.call_signal_one, R.drawable.call_signal_two,
            R.drawable.call_signal_three, R.drawable.call_signal_four,
            R.drawable.call_signal_five },
            {
                    R.drawable.conf_single_one, R.drawable.conf_single_two,
                    R.drawable.conf_single_three, R.drawable.conf_single_four,
                    R.drawable.conf_single_five } };

    /**
     * Rows are conference type minus one, columns are state 0 to 3; column 3 also serves as the
     * detail icon.
     */
    private static int[][] confIconResources = new int[][] { {
            R.drawable.conf_to_attend_tag_black,
            R.drawable.conf_to_attend_tag_black,
            R.drawable.conf_inprocess_tag, R.drawable.conf_inprocess_tag_gray },
            {
                    R.drawable.conf_to_attend_tag,
                    R.drawable.conf_to_attend_tag,
                    R.drawable.conf_to_attend_inprocess_tag,
                    R.drawable.conf_to_attend_tag_gray } };

    private static int[][] uportalConfIconResources = new int[][] { {
            R.drawable.conf_to_attend_tag,
            R.drawable.conf_to_attend_tag,
            R.drawable.conf_to_attend_inprocess_tag,
            R.drawable.conf_to_attend_tag_gray },
            {
                    R.drawable.conf_to_attend_tag,
                    R.drawable.conf_to_attend_tag,
                    R.drawable.conf_to_attend_inprocess_tag,
                    R.drawable.conf_to_attend_tag_gray } };

    private static int[] confItemResouces = new int[] {
            R.drawable.bg_item_selector, R.drawable.bg_item_selector,
            R.drawable.conf_begining_select, R.drawable.bg_item_selector };

    private static int[] confTxtColorRes = new int[] {
            com.huawei.R.color.item_member, com.huawei.R.color.item_member, com.huawei.R.color.white,
            com.huawei.R.color.chat_item_tag };

    public static ResourceIndexUtil getInstance() {
        if (instance == null) {
            instance = new ResourceIndexUtil();
        }

        return instance;
    }

    /**
     * Returns -1 instead of throwing when either index falls outside the table, so callers must
     * check for -1 before using the id.
     */
    public int getVoipNetDrawn(int lv, int type) {
        if (type < 0 || type >= voipNetResoures.length) {
            return -1;
        }

        if (lv < 0 || lv >= voipNetResoures[type].length) {
            return -1;
        }

        return voipNetResoures[type][lv];
    }

    public static int getBackgroundId(int confState) {
        // No range check here: a state outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return confItemResouces[confState];
    }

    public static int getTxtColorId(int confState) {
        return confTxtColorRes[confState];
    }

    public static int getIconId(int type, int confState) {
        // type is 1-based, so type 1 reads row 0 and type 0 throws; e.g. type 1 with confState 2
        // gives conf_inprocess_tag.
        return confIconResources[type - 1][confState];
    }

    public static int getUportalIconId(int type, int confState) {
        return uportalConfIconResources[type - 1][confState];
    }

    public static int getDetailIconId(int type) {
        return confIconResources[type - 1][3];
    }
}
