package com.huawei.espace.extend.tempPermission;

/**
 * The temporary screenshot permission: whether it is unlocked.
 */
public class ScreenBean {
    private final boolean open;

    public ScreenBean(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
