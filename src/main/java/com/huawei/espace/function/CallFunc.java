package com.huawei.espace.function;

import android.content.Intent;
import android.net.Uri;

import com.huawei.common.res.LocContext;
import com.huawei.data.entity.People;

/**
 * Calls: a chosen device number is handed to the phone's dialler.
 */
public final class CallFunc {
    private static final CallFunc INS = new CallFunc();

    private CallFunc() {
    }

    public static CallFunc getIns() {
        return INS;
    }

    /**
     * Calls the number of the person: the phone's dialler takes it.
     */
    public void dial(String number, People people) {
        dial(number);
    }

    /**
     * A call of the kind (callMode, video) to the number of the person; the app has no VoIP of its
     * own, so the phone's dialler takes it too.
     */
    public void dial(String number, People people, int callMode, boolean video) {
        dial(number);
    }

    public void dial(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LocContext.getContext().startActivity(intent);
    }
}
