package com.huawei.espace.function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.data.entity.RecentChatContact;
import com.huawei.espace.module.main.data.RecentItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Recent conversations of the signed-in user.
 */
public final class RecentConversationFunc {
    private static final RecentConversationFunc INS = new RecentConversationFunc();

    private RecentConversationFunc() {
    }

    public static RecentConversationFunc getIns() {
        return INS;
    }

    private final List<RecentItem> recents = new ArrayList<RecentItem>();

    /**
     * Takes the user's recent conversations as the IM server gives them, newest first: each
     * {"uid","name","content","time","unread"}.
     */
    public synchronized void setRecents(JsonArray list) {
        recents.clear();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            RecentItem item = new RecentItem();
            item.setUid(o.get("uid").getAsString());
            item.setName(o.get("name").getAsString());
            item.setContent(o.get("content").getAsString());
            item.setDate(o.get("time").getAsLong());
            item.setLastChangeTime(item.getDate());
            item.setUnreadCount(o.get("unread").getAsInt());
            recents.add(item);
        }
    }

    /**
     * The recent conversations (a copy), newest first.
     */
    public synchronized List<RecentItem> getRecentList() {
        return new ArrayList<RecentItem>(recents);
    }

    /**
     * The recent conversations as chat targets (a new list), newest first: the IM server's are
     * all single chats (type 1) with the person of their uid.
     */
    public synchronized List<RecentChatContact> loadRecentFromCache() {
        List<RecentChatContact> list = new ArrayList<RecentChatContact>();
        for (RecentItem item : recents) {
            RecentChatContact contact = new RecentChatContact();
            contact.setType(1);
            contact.setContactAccount(item.getUid());
            contact.setNickname(item.getName());
            list.add(contact);
        }
        return list;
    }

    /**
     * Adds an entry made on this device (e.g. the multi-terminal one).
     */
    public synchronized void addRecent(RecentItem item) {
        recents.add(0, item);
    }

    /**
     * Drops the entry of a public service (e.g. "EMAIL").
     */
    public synchronized void delRecentOfPublic(String publicId) {
        Iterator<RecentItem> it = recents.iterator();
        while (it.hasNext()) {
            if (publicId.equals(it.next().getUid())) {
                it.remove();
            }
        }
    }

    /**
     * The unread messages of all the recent conversations.
     */
    public synchronized int getAllUnreadCount() {
        int count = 0;
        for (RecentItem item : recents) {
            count += item.getUnreadCount();
        }
        return count;
    }
}
