/*
 * Builds the picker in code, without a layout, as one list row per contact that reads the
 * contact's name and number. A tap forwards the voice mail when an id came with the intent, then
 * returns the chosen number as the result and closes the screen.
 */
package com.huawei.espace.module.voicemail.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.espace.function.VoiceMessageFunc;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the contact to forward a voice mail to (extra "voiceMsgID"): lists the user's contacts; a
 * tap forwards the voice mail to the contact and answers with its "eSpaceNumber".
 */
public class SearchVoiceMemberActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String voiceMsgId = getIntent().getStringExtra("voiceMsgID");
        // The list is final so the click handler can read it. Row positions index straight into it
        // because names is filled from it in the same order.
        final List<PersonalContact> contacts = ContactLogic.getIns().getContacts();
        List<String> names = new ArrayList<String>();
        for (PersonalContact contact : contacts) {
            names.add(contact.getName() + "  " + contact.getEspaceNumber());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String account = contacts.get(position).getEspaceNumber();
                // Without a voice mail id the chosen contact is still returned; only the forward
                // is skipped.
                if (voiceMsgId != null) {
                    VoiceMessageFunc.getIns().transmitMessage(account, voiceMsgId);
                }
                setResult(RESULT_OK, new Intent().putExtra("eSpaceNumber", account));
                finish();
            }
        });
        setContentView(list);
    }
}
