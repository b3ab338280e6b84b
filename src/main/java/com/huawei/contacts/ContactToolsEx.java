/*
 * Resolves a display name for a People reference by looking it up in the contact cache or the
 * phone contact cache, then falling back to a language-chosen name and finally to the account key.
 * The nickname update copies a cached contact's nickname onto another contact with the same
 * account number.
 */
package com.huawei.contacts;

import android.text.TextUtils;

import com.huawei.data.entity.People;
import com.huawei.device.DeviceManager;

public class ContactToolsEx {
    /**
     * With a null people, the result is just the language-chosen name, which may itself be null.
     */
    public static String getDisplayName(People people, String pinName, String firstName) {
        String contactName = getNameByLan(pinName, firstName);
        if (people == null) {
            return contactName;
        }
        PersonalContact personalContact = null;
        String contactDisplayName = null;

        // people type: 1 = account, 2 = contact id, 3 = phone contact
        if (people.getType() == 1) {
            personalContact = ContactCache.getIns().getContactByAccount(people.getKey());
        } else if (people.getType() == 2) {
            personalContact = ContactCache.getIns().getContactById(people.getKey());
        }

        if (personalContact != null) {
            contactDisplayName = ContactTools.getDisplayName(personalContact, pinName, firstName);
        } else if (people.getType() == 3) {
            // Only type 3 reaches here, and its key must parse as an integer or Integer.valueOf
            // throws NumberFormatException.
            PhoneContact phoneContact = PhoneContactCache.getIns().getContact(Integer.valueOf(people.getKey()));
            if (phoneContact != null) {
                contactDisplayName = phoneContact.getName();
            }
        }

        if (TextUtils.isEmpty(contactDisplayName)) {
            contactDisplayName = contactName;
        }
        // Only account-type people fall back to their raw key, and only when every earlier name is
        // empty.
        if (TextUtils.isEmpty(contactDisplayName) && people.getType() == 1) {
            contactDisplayName = people.getKey();
        }
        return contactDisplayName;
    }

    private static String getNameByLan(String pinyinName, String chineseName) {
        // Chinese devices get the firstName argument and all others get pinName.
        return DeviceManager.isChinese() ? chineseName : pinyinName;
    }

    public static void updateNickName(PersonalContact pc) {
        PersonalContact personalContact = ContactCache.getIns().getContactByAccount(pc.getEspaceNumber());
        if (personalContact != null) {
            String newNickname = personalContact.getNickname();
            // An empty cached nickname never overwrites the existing one.
            if (!TextUtils.isEmpty(newNickname)) {
                pc.setNickname(newNickname);
            }
        }
    }
}
