package com.huawei.espace.module.main.logic;

import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.espace.util.StatusUtil;

/**
 * Shows the user's own presence in a label: its name with its icon before it.
 */
public class StateLabelC {
    private final TextView label;

    public StateLabelC(TextView label) {
        this.label = label;
    }

    public void showSelfStateLabel() {
        int status = ContactLogic.getIns().getMyContact().getStatus(true);
        label.setText(getStateName(status));
        label.setCompoundDrawablesWithIntrinsicBounds(StatusUtil.getStatusResource(status, 1), 0, 0, 0);
    }

    /**
     * The name of a presence value (see StatusUtil).
     */
    public static int getStateName(int status) {
        switch (status) {
            case 0:
                return R.string.online;
            case 1:
                return R.string.busy;
            case 2:
                return R.string.not_disturb;
            case 3:
                return R.string.away;
            default:
                return R.string.offline;
        }
    }
}
