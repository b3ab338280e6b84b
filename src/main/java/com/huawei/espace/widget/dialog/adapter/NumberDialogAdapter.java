/*
 * Shows a list of PhoneNumber items as two-line platform rows. getCount and getItem read the list
 * directly, and getView fills a new or recycled row with the label and the number.
 */
package com.huawei.espace.widget.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.data.entity.PhoneNumber;

import java.util.List;

/**
 * The rows of a contact's numbers: the desc (label) over the number.
 */
public class NumberDialogAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    private final List<Object> numbers;

    public NumberDialogAdapter(Context context, List<Object> numbers) {
        this.inflater = LayoutInflater.from(context);
        this.numbers = numbers;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return numbers == null ? 0 : numbers.size();
    }

    @Override
    public Object getItem(int position) {
        return numbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against the parent without attaching it gives the row the parent's layout
            // params; recycled rows skip this step.
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // Each item must be a PhoneNumber; the list is typed as Object, so any other type fails at
        // this cast.
        PhoneNumber number = (PhoneNumber) getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(number.getDesc());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(number.getNumber());
        return convertView;
    }
}
