package com.huawei.espace.module.main.data;

/**
 * The call going on now, shown on top of the recent list while it lasts (see TalkingC).
 */
public class TalkingRecent extends CallRecent {
}
