package com.huawei.espace.module.main.data;

/**
 * A recent entry for a call: whom it was with (contact type 1 eSpace, 2 other, 3 phone contact)
 * and the icon of the call's kind.
 */
public class CallRecent extends RecentItem {
    private int contactType;

    private int callTypeIcon;

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public int getCallTypeIcon() {
        return callTypeIcon;
    }

    public void setCallTypeIcon(int callTypeIcon) {
        this.callTypeIcon = callTypeIcon;
    }
}
