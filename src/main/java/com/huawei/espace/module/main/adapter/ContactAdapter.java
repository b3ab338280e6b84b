/*
 * Binds a mixed list to three row layouts chosen by each item's class: SimpleItem entries with
 * icon and label, PersonalContact rows with name, department and presence icon, and any other
 * object as an index header showing its text. setData swaps the whole list and refreshes,
 * getItemViewType picks the layout that getView inflates or reuses, and isEnabled makes header
 * rows untappable.
 */
package com.huawei.espace.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.PersonalContact;
import com.huawei.espace.module.main.recent.StateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the contact list: the fixed entries (SimpleItem) on top, then index headers (text)
 * and the contacts, each with its presence and department.
 */
public class ContactAdapter extends BaseAdapter {

    /**
     * A fixed entry of the contact list (local contacts, customs contacts, the group filter...):
     * an icon and a label; the group filter also carries the group shown.
     */
    public static class SimpleItem {
        /**
         * Drawable resource id of the row's icon, passed to setImageResource.
         */
        public final int iconRes;

        /**
         * String resource id of the label, passed to setText.
         */
        public final int textRes;

        public String teamId;

        /**
         * When non-null, appended to the label after a colon: label L with teamName T shows "L:
         * T"; null keeps the plain label.
         */
        public String teamName;

        public SimpleItem(int iconRes, int textRes) {
            this.iconRes = iconRes;
            this.textRes = textRes;
        }
    }

    /**
     * Type numbers must stay in 0 to getViewTypeCount() - 1 (0..2) so ListView can keep a separate
     * recycle pool per type.
     */
    private static final int TYPE_SIMPLE = 0;

    private static final int TYPE_INDEX = 1;

    private static final int TYPE_CONTACT = 2;

    private final LayoutInflater inflater;

    /**
     * Starts empty so getCount is 0 before setData; setData keeps the caller's list object itself,
     * so later changes to it show at the next refresh.
     */
    private List<Object> items = new ArrayList<Object>();

    public ContactAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof SimpleItem) {
            return TYPE_SIMPLE;
        }
        // Anything neither SimpleItem nor PersonalContact, such as a letter string or even null,
        // is treated as an index header.
        return item instanceof PersonalContact ? TYPE_CONTACT : TYPE_INDEX;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers cannot be tapped or selected; fixed entries and contacts can.
        return getItemViewType(position) != TYPE_INDEX;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        switch (getItemViewType(position)) {
            case TYPE_SIMPLE: {
                // Reusing convertView unchecked relies on ListView handing back only a view of
                // this same type.
                View view = convertView != null ? convertView
                        : inflater.inflate(R.layout.control_item_lyt, parent, false);
                SimpleItem simple = (SimpleItem) item;
                ((ImageView) view.findViewById(R.id.left_icon)).setImageResource(simple.iconRes);
                TextView label = view.findViewById(R.id.popup_name);
                label.setText(simple.textRes);
                if (simple.teamName != null) {
                    label.append(": " + simple.teamName);
                }
                return view;
            }
            case TYPE_CONTACT: {
                View view = convertView != null ? convertView
                        : inflater.inflate(R.layout.contact_item, parent, false);
                PersonalContact contact = (PersonalContact) item;
                ((TextView) view.findViewById(R.id.contact_name)).setText(contact.getName());
                ((TextView) view.findViewById(R.id.tv_department_name)).setText(contact.getDepartmentName());
                ImageView status = view.findViewById(R.id.contact_status);
                int statusRes = StateUtil.getContactStatus(contact);
                status.setImageResource(statusRes);
                // A status resource of 0 means no presence to show; the icon is hidden so a
                // recycled row does not keep showing a visible empty slot.
                status.setVisibility(statusRes == 0 ? View.GONE : View.VISIBLE);
                return view;
            }
            default: {
                View view = convertView != null ? convertView
                        : inflater.inflate(R.layout.lv_header, parent, false);
                ((TextView) view.findViewById(R.id.tv_head)).setText(String.valueOf(item));
                return view;
            }
        }
    }
}
