package com.huawei.espace.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braralio.dfht.customs.R;

/**
 * Base of the app's dialogs (Theme_dialog). A subclass sets its content view; this class wires
 * the buttons its layout has (dialog_leftbutton, dialog_rightbutton, dialog_single_button): a tap
 * closes the dialog, then runs the listener given for that button. A dialog added to the cache
 * is the one DialogCache.close() closes while it shows.
 */
public class BaseDialog extends Dialog {

    private boolean addToCache;

    public BaseDialog(Context context) {
        super(context, com.huawei.R.style.Theme_dialog);
    }

    /**
     * Gives every button of the layout its default: a tap closes the dialog.
     */
    protected void initButtons() {
        wire(R.id.dialog_leftbutton, null, true);
        wire(R.id.dialog_rightbutton, null, true);
        wire(R.id.dialog_single_button, null, true);
    }

    public void addToCache(boolean cache) {
        this.addToCache = cache;
    }

    @Override
    public void show() {
        if (addToCache) {
            DialogCache.getIns().cache(this);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        DialogCache.getIns().remove(this);
        super.dismiss();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView header = findViewById(R.id.dialog_header);
        if (header != null) {
            header.setText(title);
            header.setVisibility(View.VISIBLE);
        }
    }

    protected void setMessage(CharSequence message) {
        TextView tv = findViewById(com.huawei.media.R.id.dialog_message);
        if (tv != null) {
            tv.setText(message);
        }
    }

    public void setSingleButtonListener(View.OnClickListener listener) {
        wire(R.id.dialog_single_button, listener, true);
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        setLeftButtonListener(listener, true);
    }

    /**
     * With dismiss false the dialog stays open after the tap.
     */
    public void setLeftButtonListener(View.OnClickListener listener, boolean dismiss) {
        wire(R.id.dialog_leftbutton, listener, dismiss);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        setRightButtonListener(listener, true);
    }

    public void setRightButtonListener(View.OnClickListener listener, boolean dismiss) {
        wire(R.id.dialog_rightbutton, listener, dismiss);
    }

    public void setLeftText(int resId) {
        setLeftText(getContext().getString(resId));
    }

    public void setLeftText(String text) {
        setText(R.id.dialog_leftbutton, text);
    }

    public void setRightText(int resId) {
        setRightText(getContext().getString(resId));
    }

    public void setRightText(String text) {
        setText(R.id.dialog_rightbutton, text);
    }

    private void setText(int id, String text) {
        TextView tv = findViewById(id);
        if (tv != null) {
            tv.setText(text);
        }
    }

    private void wire(int id, final View.OnClickListener listener, final boolean dismiss) {
        View button = findViewById(id);
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismiss) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
