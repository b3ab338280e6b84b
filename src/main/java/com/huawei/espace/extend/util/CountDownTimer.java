package com.huawei.espace.extend.util;

/**
 * A countdown on the main thread (the verification-code buttons): onTick every interval, onFinish
 * at the end; Android's own timer.
 */
public abstract class CountDownTimer extends android.os.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
