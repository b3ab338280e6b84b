package com.huawei.espace.module.main.data;

/**
 * One entry of the recent list: a conversation with a person (or a call), with its last content,
 * its time, and how many of its messages are unread. Top entries are kept above the others.
 */
public class RecentItem {
    private String uid;

    private String name;

    private String content;

    private long date;

    private int unreadCount;

    private long lastChangeTime;

    private boolean top;

    private String headIconKey;

    private int contactStatus;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getLastChangeTime() {
        return lastChangeTime;
    }

    public void setLastChangeTime(long lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getHeadIconKey() {
        return headIconKey;
    }

    public void setHeadIconKey(String headIconKey) {
        this.headIconKey = headIconKey;
    }

    public int getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(int contactStatus) {
        this.contactStatus = contactStatus;
    }
}
