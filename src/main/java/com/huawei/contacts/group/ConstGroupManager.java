package com.huawei.contacts.group;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.data.ConstGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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

    /** The user's groups (a copy). */
    public synchronized List<ConstGroup> getConstGroups() {
        return new ArrayList<ConstGroup>(groups.values());
    }

    /** The name to show for the group. */
    public String getUIName(ConstGroup group) {
        return group.getName();
    }

    /** Whether the id is one of the user's discussion groups (group type 1). */
    public synchronized boolean isDiscussion(String groupId) {
        ConstGroup group = groups.get(groupId);
        return group != null && group.getGroupType() == 1;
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
