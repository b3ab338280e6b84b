package com.huawei.espace.util;

/**
 * Told which number the user chose to call: a device number to dial, or a phone number to hand
 * to the main screen.
 */
public interface OnCallChooseListener {
    void onCallChoose(String deviceNumber);

    void onPhoneChoose(String phoneNumber);
}
