/*
 * A message with a single button that closes the dialog; the second constructor also runs a
 * listener after it closes.
 */
package com.huawei.espace.widget.dialog;

import android.content.Context;
import android.view.View;

import com.braralio.dfht.customs.R;

/**
 * A message with one button (OK) that closes it.
 */
public class SimpleDialog extends BaseDialog {

    public SimpleDialog(Context context, String msg) {
        super(context);
        setContentView(R.layout.dialog_simple);
        initButtons();
        setMessage(msg);
    }

    public SimpleDialog(Context context, String msg, View.OnClickListener listener) {
        this(context, msg);
        // Wiring the button again keeps the close, then calls the listener; a null listener only
        // closes.
        setSingleButtonListener(listener);
    }
}
