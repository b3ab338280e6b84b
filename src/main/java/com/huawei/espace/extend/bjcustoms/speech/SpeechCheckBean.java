package com.huawei.espace.extend.bjcustoms.speech;

/**
 * A recognition result of the speech recognizer ("asr.partial" event): the best text so far.
 */
public class SpeechCheckBean {
    private String best_result;

    public String getBest_result() {
        return best_result;
    }
}
