package com.huawei.espace.framework.ui.base;

import android.view.View;

import com.huawei.contacts.PhoneContact;
import com.huawei.espace.module.headphoto.LocalImageFetcher;

/**
 * A row holder of a phone contact: binds the contact (its head through the fetcher, the tap to
 * the listener) and shows what a tap on the contact offers.
 */
public interface ILocalContactVH {
    void loadData(LocalImageFetcher fetcher, PhoneContact contact, View.OnClickListener listener);

    void showLocalContact(PhoneContact contact);
}
