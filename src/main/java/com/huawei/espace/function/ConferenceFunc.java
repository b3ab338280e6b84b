package com.huawei.espace.function;

import com.huawei.common.res.LocContext;
import com.huawei.contacts.ContactLogic;

import java.io.File;

/**
 * Data conferences. Their annotation resources are unpacked from the assets into
 * {@link #DATACONF_RES_PATH}.
 */
public final class ConferenceFunc {
    public static final String DATACONF_RES_PATH =
            new File(LocContext.getContext().getFilesDir(), "AnnoRes").getAbsolutePath();

    private ConferenceFunc() {
    }

    private static final ConferenceFunc INS = new ConferenceFunc();

    public static ConferenceFunc getIns() {
        return INS;
    }

    /**
     * Whether the user may set up conferences (the IM server's conference ability).
     */
    public boolean isCreateConferenceEnable() {
        return ContactLogic.getIns().getAbility().isConferenceAbility();
    }
}
