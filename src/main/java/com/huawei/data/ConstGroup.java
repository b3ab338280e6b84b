package com.huawei.data;

/**
 * A group (fixed group) the user is a member of: its id and name.
 */
public class ConstGroup {

    private final String groupId;

    private final String name;

    public ConstGroup(String groupId, String name) {
        this.groupId = groupId;
        this.name = name;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    /**
     * 0 a fixed group, 1 a discussion group; the IM server here gives fixed groups only.
     */
    public int getGroupType() {
        return 0;
    }
}
