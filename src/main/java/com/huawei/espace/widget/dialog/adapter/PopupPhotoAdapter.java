package com.huawei.espace.widget.dialog.adapter;

import android.content.Context;

import java.util.List;

/**
 * The photo options of a popup (take, pick, ...): each item's text.
 */
public class PopupPhotoAdapter extends TextListAdapter {

    public PopupPhotoAdapter(Context context, List<Object> data) {
        super(context, data, false, -1);
    }
}
