package com.huawei.espace.widget.dialog;

import android.content.Context;

import com.braralio.dfht.customs.R;

/**
 * A title and a message with Cancel (left) and OK (right).
 */
public class ConfirmTitleDialog extends BaseDialog {

    public ConfirmTitleDialog(Context context, int titleResId, int msgResId) {
        this(context, titleResId, context.getString(msgResId));
    }

    public ConfirmTitleDialog(Context context, int titleResId, String msg) {
        this(context, msg);
        setTitle(context.getString(titleResId));
    }

    /**
     * Keeps the layout's title (a notice).
     */
    public ConfirmTitleDialog(Context context, String msg) {
        super(context);
        setContentView(R.layout.dialog_confirm_title);
        initButtons();
        setMessage(msg);
    }
}
