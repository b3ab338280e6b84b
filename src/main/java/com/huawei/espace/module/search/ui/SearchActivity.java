/*
 * Shows either a plain title or, for TRANSFER_MESSAGE, a picker of whom to send a message to. The
 * picker searches again after every edit and keeps two parallel lists: found holds the contact and
 * group objects, and the adapter holds their display strings in the same order. Because of that
 * order, a tapped row position indexes found directly. The pick goes back as RESULT_OK with its
 * extras, and the screen then finishes.
 */
package com.huawei.espace.module.search.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.contacts.group.ConstGroupManager;
import com.huawei.data.ConstGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen (extra "search_type", see BaseSearchView.EnumSearchType); shows its title.
 */
public class SearchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, which is COMMON's value, so the title screen is shown.
        if (getIntent().getIntExtra("search_type", 0) == BaseSearchView.EnumSearchType.TRANSFER_MESSAGE.getValue()) {
            showTransferSearch();
            return;
        }
        TextView text = new TextView(this);
        text.setText(com.braralio.dfht.customs.R.string.search);
        setContentView(text);
    }

    /**
     * Searching whom to send a message to: the user's contacts (by name or account) and groups (by
     * name) that hold the text typed; a tap answers with the contact ("eSpaceNumber",
     * "contact_name") or the group ("group_id", "group_name", "group_type").
     */
    private void showTransferSearch() {
        // Must stay the same length and order as the adapter's rows; both are cleared and refilled
        // together in afterTextChanged.
        final List<Object> found = new ArrayList<Object>();
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        EditText input = new EditText(this);
        input.setHint(com.braralio.dfht.customs.R.string.search);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a spaces-only entry count as empty, and an empty key leaves both
                // lists empty, so no rows show.
                String key = s.toString().trim();
                found.clear();
                adapter.clear();
                if (key.isEmpty()) {
                    return;
                }
                for (PersonalContact contact : ContactLogic.getIns().getContacts()) {
                    // contains is a case-sensitive substring test, so the key "12" matches the
                    // account "a123" but "ab" does not match "AB".
                    if (contact.getName().contains(key) || contact.getEspaceNumber().contains(key)) {
                        found.add(contact);
                        adapter.add(contact.getName() + "  " + contact.getEspaceNumber());
                    }
                }
                // Groups are added after all contacts, so matching contacts always list above
                // matching groups.
                for (ConstGroup group : ConstGroupManager.ins().getConstGroups()) {
                    if (group.getName().contains(key)) {
                        found.add(group);
                        adapter.add(group.getName());
                    }
                }
            }
        });
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is also the index into found, because both lists were filled in
                // the same order.
                Object pick = found.get(position);
                Intent result = new Intent();
                if (pick instanceof PersonalContact) {
                    result.putExtra("eSpaceNumber", ((PersonalContact) pick).getEspaceNumber());
                    result.putExtra("contact_name", ((PersonalContact) pick).getName());
                } else {
                    result.putExtra("group_id", ((ConstGroup) pick).getGroupId());
                    result.putExtra("group_name", ((ConstGroup) pick).getName());
                    result.putExtra("group_type", ((ConstGroup) pick).getGroupType());
                }
                // The caller receives these extras in its activity result.
                setResult(RESULT_OK, result);
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(input);
        layout.addView(list);
        setContentView(layout);
    }
}
