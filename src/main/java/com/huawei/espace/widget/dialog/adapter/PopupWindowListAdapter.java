/*
 * Turns a list of menu entries into popup rows. getCount and getItem read the list as given.
 * getView puts a PopupWindowItemData's text and left icon on the row's single TextView, and shows
 * any other item as plain text.
 */
package com.huawei.espace.widget.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braralio.dfht.customs.R;

import java.util.List;

/**
 * The rows of a popup menu: each PopupWindowItemData shows its icon and text.
 */
public class PopupWindowListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    private final List<Object> data;

    public PopupWindowListAdapter(Context context, List<Object> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.popup_chat_list_item, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.popup_name);
        Object item = getItem(position);
        if (item instanceof PopupWindowItemData) {
            PopupWindowItemData itemData = (PopupWindowItemData) item;
            // The int overload of setText reads getTextId as a string resource id.
            tv.setText(itemData.getTextId());
            // The icon goes in the left slot only; 0 in a slot means no drawable there.
            tv.setCompoundDrawablesWithIntrinsicBounds(itemData.getLeftResId(), 0, 0, 0);
        } else {
            tv.setText(String.valueOf(item));
            // Clearing the icons matters because rows are recycled; a row that last showed an
            // entry's icon would otherwise keep it.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        return convertView;
    }
}
