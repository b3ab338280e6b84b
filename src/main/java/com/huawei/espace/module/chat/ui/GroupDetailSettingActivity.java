package com.huawei.espace.module.chat.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.contacts.group.ConstGroupManager;
import com.huawei.data.ConstGroup;

/**
 * The settings screen of a group chat (extras "chat_id", "chat_type"): shows the group's name and
 * id, or only the id when the group is not one of the user's.
 */
public class GroupDetailSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("chat_id");
        ConstGroup group = ConstGroupManager.ins().findConstGroupById(id);
        TextView view = new TextView(this);
        view.setText(group == null ? String.valueOf(id) : group.getName() + "\n" + id);
        setContentView(view);
    }
}
