package com.huawei.espace.module.headphoto;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the photos of the phone's own contacts (the contacts provider).
 */
public class LocalImageFetcher {

    private final Context context;

    public LocalImageFetcher(Context context) {
        this.context = context;
    }

    /**
     * The photo of the phone contact with the id (key), else the default local head; big: the
     * contact's large photo when it has one.
     */
    public void loadLocalHeadPhoto(String key, ImageView imageView, boolean big) {
        Bitmap photo = null;
        try {
            Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(key));
            try (InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(
                    context.getContentResolver(), contact, big)) {
                photo = in == null ? null : BitmapFactory.decodeStream(in);
            }
        } catch (NumberFormatException | IOException | SecurityException e) {
            photo = null;
        }
        if (photo != null) {
            imageView.setImageBitmap(photo);
        } else {
            imageView.setImageResource(com.braralio.dfht.customs.R.mipmap.default_head_local);
        }
    }
}
