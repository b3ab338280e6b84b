package com.huawei.espace.module.headphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;

import java.io.File;

/**
 * Shows contacts' head photos: a photo the user set from this device (kept by HeadPhotoUtil),
 * else the default head.
 */
public class ContactHeadFetcher {

    public ContactHeadFetcher(Context context) {
    }

    public void loadHead(String espaceNumber, ImageView imageView) {
        imageView.setImageResource(com.braralio.dfht.customs.R.mipmap.default_head);
    }

    /**
     * The head photo of the account (the user himself or one of his contacts); big: the large
     * default head when there is no photo.
     */
    public void loadHead(String espaceNumber, ImageView imageView, boolean big) {
        PersonalContact me = ContactLogic.getIns().getMyContact();
        loadHead(espaceNumber.equals(me.getEspaceNumber()) ? me
                : ContactLogic.getIns().getContactByEspaceAccount(espaceNumber), imageView, big);
    }

    /**
     * The contact's head photo kept for its head id (see HeadPhotoUtil), else the default head
     * (the large one when big).
     */
    public void loadHead(PersonalContact contact, ImageView imageView, boolean big) {
        if (contact != null && !TextUtils.isEmpty(contact.getHead())) {
            File file = HeadPhotoUtil.getIns().getHeadFile(contact.getEspaceNumber(), contact.getHead());
            Bitmap photo = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
            if (photo != null) {
                imageView.setImageBitmap(photo);
                return;
            }
        }
        imageView.setImageResource(big ? com.braralio.dfht.customs.R.mipmap.default_head_large
                : com.braralio.dfht.customs.R.mipmap.default_head);
    }
}
