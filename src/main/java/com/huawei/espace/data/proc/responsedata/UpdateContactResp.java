package com.huawei.espace.data.proc.responsedata;

import com.huawei.data.base.BaseResponseData;

/**
 * The server's answer to a contact list update: whether the whole list was synchronised.
 */
public class UpdateContactResp extends BaseResponseData {
    private static final long serialVersionUID = 1L;

    private boolean contactSynced;

    public boolean isContactSynced() {
        return contactSynced;
    }
}
