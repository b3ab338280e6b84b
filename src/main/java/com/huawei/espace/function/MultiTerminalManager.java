package com.huawei.espace.function;

import com.huawei.contacts.ContactLogic;
import com.huawei.espace.module.main.data.RecentItem;

/**
 * The "my PC" entry of the recent list, shown while the user is also online on the PC client and
 * both clients may be online together.
 */
public final class MultiTerminalManager {
    /**
     * The uid of the entry.
     */
    public static final String MULTI_TERMINAL_UID = "multi_terminal";

    private MultiTerminalManager() {
    }

    public static boolean needShowMultiTerminal() {
        return ContactLogic.getIns().getMyOtherInfo().enableClientsBothOnline()
                && ContactLogic.getIns().getMyOtherInfo().isPConline();
    }

    public static void buildMultiTerminalRecentItem() {
        delMultiTerminal();
        RecentItem item = new RecentItem();
        item.setUid(MULTI_TERMINAL_UID);
        item.setName("PC");
        item.setDate(System.currentTimeMillis());
        item.setLastChangeTime(item.getDate());
        RecentConversationFunc.getIns().addRecent(item);
    }

    public static void delMultiTerminal() {
        RecentConversationFunc.getIns().delRecentOfPublic(MULTI_TERMINAL_UID);
    }

    /**
     * The entry is not kept anywhere but in the recent list, so this takes it from there.
     */
    public static void delDaoMultiRecent() {
        delMultiTerminal();
    }
}
