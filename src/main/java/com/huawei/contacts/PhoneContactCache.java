package com.huawei.contacts;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.huawei.common.res.LocContext;
import com.huawei.ecs.mtk.log.Logger;

/**
 * Contacts of the phone's address book; cleared when the session ends.
 */
public final class PhoneContactCache {
    private static final PhoneContactCache INS = new PhoneContactCache();

    private PhoneContactCache() {
    }

    public static PhoneContactCache getIns() {
        return INS;
    }

    /**
     * Drops the cached entries; none are loaded before login.
     */
    public void clear() {
        Logger.debug("eSpaceApp", "PhoneContactCache cleared");
    }

    /**
     * The address book's contact of the id (its name), or null when there is none or the address
     * book may not be read.
     */
    public PhoneContact getContact(int id) {
        try (Cursor cursor = LocContext.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME}, ContactsContract.Contacts._ID + "=?",
                new String[]{String.valueOf(id)}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new PhoneContact(cursor.getString(0), null);
        } catch (SecurityException e) {
            Logger.debug("eSpaceApp", "no permission to read the address book");
            return null;
        }
    }
}
