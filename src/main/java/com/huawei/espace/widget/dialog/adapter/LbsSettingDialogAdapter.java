package com.huawei.espace.widget.dialog.adapter;

import android.content.Context;

import java.util.List;

/**
 * The locations to pick from; the one whose text is the current key is checked.
 */
public class LbsSettingDialogAdapter extends TextListAdapter {

    public LbsSettingDialogAdapter(Context context, List<Object> data, String curKey) {
        super(context, data, true, indexOf(data, curKey));
    }

    private static int indexOf(List<Object> data, String key) {
        if (data == null || key == null) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            if (key.equals(String.valueOf(data.get(i)))) {
                return i;
            }
        }
        return -1;
    }
}
