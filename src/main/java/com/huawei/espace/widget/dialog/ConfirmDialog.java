package com.huawei.espace.widget.dialog;

import android.content.Context;

import com.braralio.dfht.customs.R;

/**
 * A message with Cancel (left) and OK (right); the title shows once set.
 */
public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Context context, int msgResId) {
        this(context, context.getString(msgResId));
    }

    public ConfirmDialog(Context context, String msg) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        initButtons();
        setMessage(msg);
    }
}
