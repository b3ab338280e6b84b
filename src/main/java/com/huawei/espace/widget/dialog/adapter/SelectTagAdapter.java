package com.huawei.espace.widget.dialog.adapter;

import android.content.Context;

import java.util.List;

/**
 * The tags to pick from; the current one is checked.
 */
public class SelectTagAdapter extends TextListAdapter {

    public SelectTagAdapter(Context context, List<Object> data) {
        super(context, data, true, -1);
    }

    public void setCurrentItemPosition(int position) {
        setCheckedPosition(position);
    }
}
