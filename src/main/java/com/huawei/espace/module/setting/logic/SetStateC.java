package com.huawei.espace.module.setting.logic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.huawei.espace.framework.Services;
import com.huawei.espace.module.main.logic.StateLabelC;

/**
 * Lets the user choose his presence (online, busy, away, do not disturb) and sets it on the IM
 * server.
 */
public class SetStateC {
    private static final int[] STATES = {0, 1, 2, 3};

    private final Context context;

    public SetStateC(Context context) {
        this.context = context;
    }

    public void showStatusChooseDialog() {
        String[] names = new String[STATES.length];
        for (int i = 0; i < STATES.length; i++) {
            names[i] = context.getString(StateLabelC.getStateName(STATES[i]));
        }
        new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // the IM server is told; the user's presence changes once it took it
                // ("com.huawei.espace.service.setstatus")
                if (Services.getService() != null) {
                    Services.getService().setStatus(STATES[which]);
                }
            }
        }).show();
    }
}
