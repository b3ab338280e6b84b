package com.huawei.espace.module.sharemessage.logic;

/**
 * What SharePresenter tells the share screen; it may call from any thread.
 */
public interface ShareView {

    /**
     * The user may not send instant messages.
     */
    void onNoImAbility();

    /**
     * The account may not receive instant messages.
     */
    void onNoImAbility(String account);

    /**
     * The share has been sent; the screen closes.
     */
    void onShareFinish();

    /**
     * The share did not go out, in whole or in part; the screen stays.
     */
    void onShareFail();

    /**
     * A text is longer than textMaxNumber characters.
     */
    void onTxtLengthOver(int textMaxNumber);

    /**
     * A video is larger than maxSizeM megabytes.
     */
    void onVideoSizeOver(int maxSizeM);
}
