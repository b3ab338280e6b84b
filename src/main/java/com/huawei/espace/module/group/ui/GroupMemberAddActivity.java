/*
 * Either shows the title of the new-chat screen, or, when "IS_SHARE_MESSAGE_USED" is set, turns
 * into a list of people to share a message to. In share mode, showSharePick() builds the people
 * list and the row labels in the same order. A tap wraps the chosen person in a RecentChatContact,
 * returns it as the result and closes the screen.
 */
package com.huawei.espace.module.group.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.data.entity.RecentChatContact;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen that starts a new (group) chat: the "+" menu opens it; shows its title.
 */
public class GroupMemberAddActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Share mode builds its own content and returns, so the title view is never set.
        if (getIntent().getBooleanExtra("IS_SHARE_MESSAGE_USED", false)) {
            showSharePick();
            return;
        }
        TextView text = new TextView(this);
        text.setText(com.braralio.dfht.customs.R.string.Chat);
        setContentView(text);
    }

    /**
     * Picking the person to share to (ShareMessageStartActivity): the user's contacts, and the
     * user himself first when "INCLUDE_SELF"; a tap answers with the pick as a single chat
     * ("SHARE_MESSAGE_RECENT_CONTACT").
     */
    private void showSharePick() {
        // Final so the tap listener can look up the person by list position.
        final List<PersonalContact> people = new ArrayList<PersonalContact>();
        // With "INCLUDE_SELF", the user's own contact is added first, so the user takes position 0
        // ahead of every other contact.
        if (getIntent().getBooleanExtra("INCLUDE_SELF", false)) {
            people.add(ContactLogic.getIns().getMyContact());
        }
        people.addAll(ContactLogic.getIns().getContacts());
        List<String> names = new ArrayList<String>();
        for (PersonalContact contact : people) {
            // Each label is the name, two spaces, then the eSpace number, and is added in the same
            // order as people, so row positions match indexes in the list.
            names.add(contact.getName() + "  " + contact.getEspaceNumber());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecentChatContact chat = new RecentChatContact();
                chat.setType(1);
                chat.setContactAccount(people.get(position).getEspaceNumber());
                chat.setNickname(people.get(position).getName());
                // The result is set before finish(), so the caller receives the chosen chat.
                setResult(RESULT_OK, new Intent().putExtra("SHARE_MESSAGE_RECENT_CONTACT", chat));
                finish();
            }
        });
        setContentView(list);
    }
}
