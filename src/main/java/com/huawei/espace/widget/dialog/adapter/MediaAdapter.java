package com.huawei.espace.widget.dialog.adapter;

import android.content.Context;

import java.util.List;

/**
 * The ring tones to pick from; the current one (index) is checked.
 */
public class MediaAdapter extends TextListAdapter {

    public MediaAdapter(Context context, List<Object> data, int index) {
        super(context, data, true, index);
    }
}
