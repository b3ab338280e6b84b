package com.huawei.espace.widget.dialog;

import android.content.Context;

import com.braralio.dfht.customs.R;

/**
 * A spinner with a text, shown while a request runs; DialogCache.close() closes it.
 */
public class ProcessDialog extends BaseDialog {

    public ProcessDialog(Context context, int textResId) {
        this(context, context.getString(textResId));
    }

    public ProcessDialog(Context context, String text) {
        super(context);
        setContentView(R.layout.dialog_process);
        setMessage(text);
        setCanceledOnTouchOutside(false);
        addToCache(true);
    }
}
