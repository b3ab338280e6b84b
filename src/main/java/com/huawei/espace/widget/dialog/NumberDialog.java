/*
 * Shows a list of a contact's phone numbers in a SimpleListDialog restyled with a rounded
 * background and a fixed width. A tap dismisses the dialog and then hands the chosen PhoneNumber
 * to the single registered NumberListener. A long press copies the number to the clipboard and
 * shows a toast. applyLabel prepares each entry's description so a repeated label is shown only
 * once in a run.
 */
package com.huawei.espace.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.braralio.dfht.customs.R.drawable;
import com.braralio.dfht.customs.R.id;
import com.huawei.R;
import com.huawei.contacts.PersonalContact;
import com.huawei.data.entity.PhoneNumber;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.widget.dialog.adapter.NumberDialogAdapter;

import java.util.List;

/**
 * NumberDialog.
 * 
 */
public class NumberDialog extends SimpleListDialog {

    NumberDialogAdapter adapter;
    private NumberListener listener;
    /**
     * This is stored by setContact and is protected, so subclasses can read it. No code here reads
     * it.
     */
    protected PersonalContact contact = null;

    /**
     * Constructor
     * 
     * @param context Context
     */
    protected NumberDialog(Context context) {
        super(context);
        // listView comes from SimpleListDialog, so it already exists once super returns.
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.width = (int) context.getResources().getDimension(R.dimen.dp260);
        ViewGroup background = findViewById(id.base_layout);
        background.setBackgroundResource(drawable.bg_round);
        background.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.dp20));
        setOnItemClickListener();
        listView.setOnItemLongClickListener(new LongClick(context));
    }

    /**
     * set PersonalContact
     * 
     * @param contact PersonalContact
     */
    public void setContact(PersonalContact contact) {
        this.contact = contact;
    }

    /**
     * Every element must be a PhoneNumber. A label is blanked when the previous entry has the same
     * category and an equal label. For example, [mobile "Work", mobile "Work", home "Work"] gives
     * "Work", "", "Work".
     */
    protected void applyLabel(List<Object> list) {
        for (int i = 0; i < list.size(); i++) {
            PhoneNumber number = (PhoneNumber) list.get(i);
            String desc = number.getLabel();
            int category = number.getCategory();
            if (i > 0) {
                PhoneNumber number2 = (PhoneNumber) list.get(i - 1);
                if (category == number2.getCategory()) {
                    if (desc != null && desc.equals(number2.getLabel())) {
                        desc = "";
                    }
                }
            }
            number.setDesc(desc);
        }
    }

    /**
     * set OnItemClickListener.
     */
    private void setOnItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes on every tap, even when no listener is set or the item is not
                // a PhoneNumber.
                dismiss();
                if (listener == null) {
                    Logger.warn("eSpaceApp", "listener null!");
                    return;
                }
                if (parent.getItemAtPosition(position) instanceof PhoneNumber) {
                    PhoneNumber number = (PhoneNumber) parent.getItemAtPosition(position);
                    if (number != null) {
                        listener.onNumberSelect(number);
                    }
                }
            }
        });
    }

    /**
     * add Dialog Listener.
     * 
     * @param listener NumberListener
     */
    public void addNumberSelectListener(NumberListener listener) {
        // Only one listener is kept, and a later call replaces the earlier one.
        this.listener = listener;
    }

    /**
     * Listener for logic dialog.
     * 
     */
    public interface NumberListener {
        /**
         * call back for alert dialog
         * 
         * @param number PhoneNumber
         */
        void onNumberSelect(PhoneNumber number);
    }

    /**
     * This is static and holds only the context, so it keeps no reference to the dialog itself.
     */
    private static class LongClick implements AdapterView.OnItemLongClickListener {
        private Context context;

        LongClick(Context context) {
            this.context = context;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> comments, View view, int position, long id) {
            // The item is cast without a check, so every list item must be a PhoneNumber here.
            PhoneNumber number = (PhoneNumber) comments.getItemAtPosition(position);
            String phoneNumber = number.getNumber();
            if (phoneNumber != null && context != null) {
                AndroidSystemUtil.setCopy(phoneNumber);
                DialogUtil.showToast(context, R.string.copied);
            }
            // Returning true consumes the long press even when nothing was copied, so no click
            // follows it.
            return true;
        }
    }

}
