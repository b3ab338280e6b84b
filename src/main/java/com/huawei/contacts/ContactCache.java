package com.huawei.contacts;

import com.huawei.data.entity.People;
import com.huawei.ecs.mtk.log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contacts of the signed-in user, by account; cleared when the session ends.
 */
public final class ContactCache {
    private static final ContactCache INS = new ContactCache();

    /**
     * People met outside the contact list (strangers), by account.
     */
    private final Map<String, PersonalContact> strangers = new HashMap<String, PersonalContact>();

    private ContactCache() {
    }

    public static ContactCache getIns() {
        return INS;
    }

    /**
     * The contact of an eSpace account (type 1) or other number (type 2) among the user's
     * contacts or strangers, or the user himself; null when there is none.
     */
    public PersonalContact getContactByPeople(People people) {
        PersonalContact me = ContactLogic.getIns().getMyContact();
        if (me.getEspaceNumber().equals(people.getId())) {
            return me;
        }
        PersonalContact contact = ContactLogic.getIns().getContactByEspaceAccount(people.getId());
        return contact != null ? contact : getContactByAccount(people.getId());
    }

    /**
     * The user's friends: the contacts the IM server gave.
     */
    public Friends getFriends() {
        return new Friends();
    }

    public static class Friends {
        public List<PersonalContact> getAllContacts() {
            return ContactLogic.getIns().getContacts();
        }

        public int getSize() {
            return getAllContacts().size();
        }
    }

    /**
     * Drops the cached entries; none are loaded before login.
     */
    public synchronized void clear() {
        strangers.clear();
        Logger.debug("eSpaceApp", "ContactCache cleared");
    }

    /**
     * The cached contact of the account, or null.
     */
    public synchronized PersonalContact getContactByAccount(String account) {
        return strangers.get(account);
    }

    /**
     * Keeps the contact as a stranger (isStranger true) or drops it.
     */
    public synchronized void updateStranger(PersonalContact contact, boolean isStranger) {
        if (isStranger) {
            strangers.put(contact.getEspaceNumber(), contact);
        } else {
            strangers.remove(contact.getEspaceNumber());
        }
    }
}
