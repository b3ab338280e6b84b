/*
 * Reads the user's own contact record and shows its name, account and department as three lines of
 * text.
 */
package com.huawei.espace.module.setting.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;

/**
 * The user's own information: name, account and department.
 */
public class PersonalSettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PersonalContact me = ContactLogic.getIns().getMyContact();
        TextView text = new TextView(this);
        // String concatenation turns a missing field into the text "null" on its line.
        text.setText(me.getName() + "\n" + me.getEspaceNumber() + "\n" + me.getDepartmentName());
        setContentView(text);
    }
}
