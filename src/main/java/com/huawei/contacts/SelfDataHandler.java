/*
 * Gives the whole process one SelfData, built eagerly with the class, so every caller of
 * getIns().getSelfData() shares the same state object.
 */
package com.huawei.contacts;

/**
 * Holds the user's SelfData.
 */
public final class SelfDataHandler {

    private static final SelfDataHandler INS = new SelfDataHandler();

    private final SelfData selfData = new SelfData();

    private SelfDataHandler() {
    }

    public static SelfDataHandler getIns() {
        return INS;
    }

    public SelfData getSelfData() {
        return selfData;
    }
}
