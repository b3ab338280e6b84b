package com.huawei.espace.widget.dialog;

import android.app.Dialog;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.PersonalContact;

/**
 * Fills the friend-invite dialog with who invites: the name as header, the department as
 * message.
 */
final class AddFriendDialog {

    private AddFriendDialog() {
    }

    static void showContactDetail(Dialog dialog, PersonalContact contact) {
        if (contact == null) {
            return;
        }
        TextView name = dialog.findViewById(R.id.dialog_header);
        if (name != null) {
            name.setText(contact.getName());
        }
        TextView dept = dialog.findViewById(com.huawei.media.R.id.dialog_message);
        if (dept != null) {
            dept.setText(contact.getDepartmentName());
        }
    }
}
