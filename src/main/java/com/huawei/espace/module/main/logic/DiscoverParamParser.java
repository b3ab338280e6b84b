package com.huawei.espace.module.main.logic;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.contacts.ContactLogic;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.module.main.data.BaseDiscoverItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the discover entries the IM server gives with the user's other settings (a JSON array of
 * {"title","url"}).
 */
public final class DiscoverParamParser {
    private DiscoverParamParser() {
    }

    /**
     * The entries in order; none when the server gave none or they do not parse.
     */
    public static List<BaseDiscoverItem> getDataFromParams() {
        List<BaseDiscoverItem> items = new ArrayList<BaseDiscoverItem>();
        String params = ContactLogic.getIns().getMyOtherInfo().getDiscover();
        if (TextUtils.isEmpty(params)) {
            return items;
        }
        try {
            JsonArray array = JsonParser.parseString(params).getAsJsonArray();
            for (JsonElement e : array) {
                JsonObject o = e.getAsJsonObject();
                items.add(new BaseDiscoverItem(o.get("title").getAsString(), o.get("url").getAsString()));
            }
        } catch (RuntimeException e) {
            Logger.error("eSpaceApp", "discover params: " + e);
            items.clear();
        }
        return items;
    }
}
