package com.huawei.espace.module.contactdetail.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.contacts.ContactCache;
import com.huawei.contacts.PersonalContact;
import com.huawei.data.entity.People;

/**
 * The detail screen of a person (extra "people"): shows the contact's name and account, or only
 * the account when the person is not a known contact.
 */
public class ContactDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        People people = (People) getIntent().getSerializableExtra("people");
        TextView view = new TextView(this);
        if (people != null) {
            PersonalContact contact = ContactCache.getIns().getContactByPeople(people);
            view.setText(contact == null ? people.getId() : contact.getName() + "\n" + people.getId());
        }
        setContentView(view);
    }
}
