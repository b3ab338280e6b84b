/*
 * Builds list rows from any objects by showing String.valueOf of each item. The row layout is the
 * platform's single-choice row when choice is set, and the plain one-line row otherwise.
 * setCheckedPosition stores the row to mark and asks the list to rebind, so getView marks the rows
 * again.
 */
package com.huawei.espace.widget.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.List;

/**
 * Rows that show each item's text; with a checked position the rows are single-choice and that
 * row is checked.
 */
class TextListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    private final List<Object> data;

    private final boolean choice;

    /**
     * -1, as SelectTagAdapter passes, matches no row because positions start at 0, so nothing is
     * checked.
     */
    private int checkedPosition;

    TextListAdapter(Context context, List<Object> data, boolean choice, int checkedPosition) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.choice = choice;
        this.checkedPosition = checkedPosition;
    }

    void setCheckedPosition(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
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
        // choice is fixed for the adapter's life, so a recycled row always has the layout this
        // adapter inflates.
        if (convertView == null) {
            convertView = inflater.inflate(choice ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(String.valueOf(getItem(position)));
        // Every bound row gets setChecked, so a recycled row that was checked is cleared unless it
        // is the checked position.
        if (choice) {
            ((CheckedTextView) convertView).setChecked(position == checkedPosition);
        }
        return convertView;
    }
}
