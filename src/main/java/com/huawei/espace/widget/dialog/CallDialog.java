/*
 * Builds the call picker from either kind of contact. Each public constructor turns its contact
 * into a list of numbers and passes it to the private one. That one fills the list dialog, titles
 * it for a voice or video call and dials the tapped number. The same list backs both the rows and
 * the tap handler, so a row position maps straight to its number.
 */
package com.huawei.espace.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.contacts.PersonalContact;
import com.huawei.contacts.PhoneContact;
import com.huawei.espace.function.CallFunc;

import java.util.ArrayList;
import java.util.List;

/**
 * The numbers of a contact to call; a tap hands the number to the dialler.
 */
public class CallDialog extends SimpleListDialog {

    public CallDialog(Context context, PersonalContact contact, boolean isVideo) {
        // A PersonalContact gives at most one entry, its getEspaceNumber value; a null contact or
        // an empty number leaves the list empty and the dialog without rows.
        this(context, numbersOf(contact), isVideo);
    }

    public CallDialog(Context context, PhoneContact contact, boolean isVideo) {
        this(context, new ArrayList<Object>(contact.getNumbers()), isVideo);
    }

    private CallDialog(Context context, final List<Object> numbers, boolean isVideo) {
        super(context, numbers);
        setTitle(context.getString(isVideo ? com.huawei.media.R.string.to_video_call
                : com.huawei.media.R.string.call));
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The dialog closes before dialling; String.valueOf turns whatever object the list
                // holds into the text that is dialled.
                CallFunc.getIns().dial(String.valueOf(numbers.get(position)));
            }
        });
    }

    private static List<Object> numbersOf(PersonalContact contact) {
        List<Object> numbers = new ArrayList<Object>();
        if (contact != null && contact.getEspaceNumber() != null
                && !contact.getEspaceNumber().isEmpty()) {
            numbers.add(contact.getEspaceNumber());
        }
        return numbers;
    }
}
