package com.huawei.espace.widget.dialog.adapter;

import android.content.Context;

import java.util.List;

/**
 * The choices of the video conference popup; the one at index is checked.
 */
public class PopupVideoConferenceAdapter extends TextListAdapter {

    public PopupVideoConferenceAdapter(Context context, List<Object> data, int index) {
        super(context, data, true, index);
    }
}
