package com.huawei.espace.util;

import android.view.View;
import android.widget.ImageView;

import com.huawei.contacts.PersonalContact;
import com.huawei.espace.module.main.recent.StateUtil;

/**
 * Shows a contact's presence on a row.
 */
public final class ContactUtil {
    private ContactUtil() {
    }

    /**
     * Sets the contact's presence icon (StateUtil) on the view, hidden when there is none.
     */
    public static void handleStatusView(PersonalContact contact, ImageView statusView) {
        int statusRes = StateUtil.getContactStatus(contact);
        if (statusRes == 0) {
            statusView.setVisibility(View.INVISIBLE);
        } else {
            statusView.setImageResource(statusRes);
            statusView.setVisibility(View.VISIBLE);
        }
    }
}
