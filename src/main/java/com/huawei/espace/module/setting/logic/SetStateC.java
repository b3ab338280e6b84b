package com.huawei.espace.module.setting.logic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.huawei.contacts.ContactLogic;
import com.huawei.espace.module.main.logic.StateLabelC;

/**
 * Lets the user choose his presence (online, busy, away, do not disturb).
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
                ContactLogic.getIns().getMyContact().setStatus(STATES[which]);
            }
        }).show();
    }
}
