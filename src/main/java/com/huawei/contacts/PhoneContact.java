package com.huawei.contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact of the phone's address book: the name and the phone numbers.
 */
public class PhoneContact {

    private final String name;

    private int contactId;

    private final List<String> numbers = new ArrayList<String>();

    public PhoneContact(String name, List<String> numbers) {
        this.name = name;
        if (numbers != null) {
            this.numbers.addAll(numbers);
        }
    }

    /**
     * A contact of the address book with its id (ContactsContract.Contacts._ID).
     */
    public PhoneContact(int contactId, String name, List<String> numbers) {
        this(name, numbers);
        this.contactId = contactId;
    }

    public int getContactId() {
        return contactId;
    }

    public String getName() {
        return name;
    }

    public List<String> getNumbers() {
        return numbers;
    }
}
