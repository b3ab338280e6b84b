package com.huawei.contacts;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.huawei.common.res.LocContext;
import com.huawei.ecs.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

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
            return new PhoneContact(id, cursor.getString(0), null);
        } catch (SecurityException e) {
            Logger.debug("eSpaceApp", "no permission to read the address book");
            return null;
        }
    }

    /**
     * The address book's contacts that have a phone number, each with its numbers, in the address
     * book's sort order; empty when the address book may not be read.
     */
    public List<PhoneContact> getAllContacts() {
        List<PhoneContact> contacts = new ArrayList<PhoneContact>();
        try (Cursor cursor = LocContext.getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER}, null, null,
                Phone.SORT_KEY_PRIMARY + "," + Phone.CONTACT_ID)) {
            PhoneContact current = null;
            while (cursor != null && cursor.moveToNext()) {
                int id = cursor.getInt(0);
                if (current == null || current.getContactId() != id) {
                    current = new PhoneContact(id, cursor.getString(1), null);
                    contacts.add(current);
                }
                current.getNumbers().add(cursor.getString(2));
            }
        } catch (SecurityException e) {
            Logger.debug("eSpaceApp", "no permission to read the address book");
        }
        return contacts;
    }
}
