/*
 * Fills a phone_item row with a phone contact: its name as the text, its head photo fetched under
 * the contact id, and the caller's listener on the row layout. showLocalContact opens the call
 * dialog from that layout's context.
 */
package com.huawei.espace.framework.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.PhoneContact;
import com.huawei.espace.module.headphoto.LocalImageFetcher;
import com.huawei.espace.widget.dialog.DialogUtil;

/**
 * Holder of a phone_item row: the contact's photo and name. A tap offers the contact's numbers
 * to call (DialogUtil.showCallDialog).
 */
public class LocalContactViewHolder extends ViewHolder implements ILocalContactVH {
    public ImageView head;

    public LocalContactViewHolder(View view) {
        layout = view.findViewById(R.id.phone_item_id);
        textView = view.findViewById(R.id.contact_name);
        head = view.findViewById(R.id.contact_head);
    }

    @Override
    public void loadData(LocalImageFetcher fetcher, PhoneContact contact, View.OnClickListener listener) {
        textView.setText(contact.getName());
        // The photo is looked up by the contact id as text, so id 42 is asked for as "42".
        fetcher.loadLocalHeadPhoto(String.valueOf(contact.getContactId()), head, false);
        layout.setOnClickListener(listener);
    }

    @Override
    public void showLocalContact(PhoneContact contact) {
        // Needs loadData or the constructor to have found layout, else there is no context.
        DialogUtil.showCallDialog(layout.getContext(), contact);
    }
}
