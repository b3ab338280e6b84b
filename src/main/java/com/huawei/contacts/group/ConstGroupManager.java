package com.huawei.contacts.group;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.data.ConstGroup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The groups the signed-in user is a member of, as the IM server gave them at login ("groups")
 * and as joined since.
 */
public final class ConstGroupManager {

    private static final ConstGroupManager INS = new ConstGroupManager();

    private final Map<String, ConstGroup> groups = new LinkedHashMap<String, ConstGroup>();

    private ConstGroupManager() {
    }

    public static ConstGroupManager ins() {
        return INS;
    }

    /** The group with the id among the user's groups, or null. */
    public synchronized ConstGroup findConstGroupById(String groupId) {
        return groups.get(groupId);
    }

    /** Replaces the user's groups with those of a login reply ({"id","name"} each; null: none). */
    public synchronized void setGroups(JsonArray list) {
        groups.clear();
        if (list != null) {
            for (JsonElement e : list) {
                addGroup(e.getAsJsonObject());
            }
        }
    }

    /** Adds a group the user joined ({"id","name"}). */
    public synchronized void addGroup(JsonObject group) {
        String id = group.get("id").getAsString();
        groups.put(id, new ConstGroup(id, group.get("name").getAsString()));
    }
}
