package com.huawei.espace.widget.dialog.adapter;

import android.content.Context;

import java.util.List;

/**
 * The mail options of a popup: each item's text.
 */
public class PopubEmailAdapter extends TextListAdapter {

    public PopubEmailAdapter(Context context, List<Object> data) {
        super(context, data, false, -1);
    }
}
