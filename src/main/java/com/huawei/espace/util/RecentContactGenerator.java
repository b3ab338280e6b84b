/*
 * Builds a RecentCallContact for a number by first setting the number and a name, then resolving
 * key, type and display name. A People with a non-empty key is used first; otherwise ContactCache
 * is searched by number, then PhoneContactCache. The type codes written are 1 for a contact with
 * an eSpace number, 2 for one with only a contact id, and 3 for a phone contact.
 */
package com.huawei.espace.util;

import android.text.TextUtils;

import com.huawei.contacts.ContactCache;
import com.huawei.contacts.ContactTools;
import com.huawei.contacts.PersonalContact;
import com.huawei.contacts.PhoneContact;
import com.huawei.contacts.PhoneContactCache;
import com.huawei.data.entity.People;
import com.huawei.data.entity.RecentCallContact;

public class RecentContactGenerator {

    private final RecentCallContact callContact = new RecentCallContact();

    public RecentContactGenerator(String callNumber) {
        this(callNumber, null, null);
    }

    public RecentContactGenerator(String callNumber, People people, String name) {
        callContact.setCallNumber(callNumber);
        // An empty name falls back to the number itself, and stays that way if no lookup finds a
        // better name.
        callContact.setName(TextUtils.isEmpty(name) ? callNumber : name);
        applyInfoByPeople(people);
    }

    public RecentCallContact getCallContact() {
        return callContact;
    }

    private RecentCallContact applyInfoByPeople(People p) {
        if(p != null && !TextUtils.isEmpty(p.getKey())) {
            callContact.setKeyAndType(p.getKey(), p.getType());
            setNameByPeople(p);
        } else {
            applyInfoByNumber();
        }
        return callContact;
    }

    private void applyInfoByNumber() {
        PersonalContact personalContact = ContactCache.getIns().getContactByNumber(callContact.getCallNumber());
        if(personalContact != null) {
            applyInfoByContact(personalContact);
        } else {
            applyInfoByLocalContact();
        }
    }

    private void applyInfoByLocalContact() {
        PhoneContact phoneContact = PhoneContactCache.getIns().getPhoneContactByNumber(callContact.getCallNumber());
        if(phoneContact != null) {
            callContact.setKeyAndType(String.valueOf(phoneContact.getContactId()), 3);
            setName(phoneContact);
        }
    }

    private void applyInfoByContact(PersonalContact contact) {
        if (!TextUtils.isEmpty(contact.getEspaceNumber())) {
            callContact.setKeyAndType(contact.getEspaceNumber(), 1);
        }else if(!TextUtils.isEmpty(contact.getContactId())) {
            callContact.setKeyAndType(contact.getContactId(), 2);
        }
        setName(contact);
    }

    private void setNameByPeople(People people) {
        // For type 3 the key is parsed as an int phone contact id, so a non-numeric key throws
        // NumberFormatException.
        if(people.getType() == 3) {
            setName(PhoneContactCache.getIns().getContact(Integer.valueOf(callContact.getKey())));
        } else {
            setName(ContactCache.getIns().getContactByPeople(people));
        }
    }

    private void setName(PersonalContact contact) {
        // A missing contact keeps the name set in the constructor.
        if(contact == null) return;
        callContact.setName(ContactTools.getDisplayName(contact));
    }

    private void setName(PhoneContact contact) {
        if(contact == null) return;
        callContact.setName(contact.getName());
    }
}
