package com.huawei.espace.extend.sign.view;

import android.content.Context;

import com.braralio.dfht.customs.R;
import com.huawei.espace.widget.dialog.BaseDialog;

/**
 * A bare spinner shown while a customs request runs; added to the cache, DialogCache.close()
 * closes it too.
 */
public class SingleProgressDialog extends BaseDialog {

    public SingleProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.extend_dialog_progress);
    }
}
