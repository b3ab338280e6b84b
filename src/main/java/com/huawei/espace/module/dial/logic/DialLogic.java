package com.huawei.espace.module.dial.logic;

import android.content.Context;
import android.content.Intent;

import com.huawei.data.entity.People;
import com.huawei.espace.module.dial.ui.DialActivity;

/**
 * Opens the dial pad.
 */
public final class DialLogic {
    private DialLogic() {
    }

    public static void gotoDial(Context context) {
        context.startActivity(new Intent(context, DialActivity.class));
    }

    /**
     * Opens the dial pad with a number (extra "phone_number") and, when known, whom it belongs to
     * (extra "SELECT_PEOPLE").
     */
    public static void gotoDial(Context context, String number, People people) {
        Intent intent = new Intent(context, DialActivity.class);
        intent.putExtra("phone_number", number);
        if (people != null) {
            intent.putExtra("SELECT_PEOPLE", people);
        }
        context.startActivity(intent);
    }
}
