package com.huawei.espace.module.headphoto;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows contacts' head photos. The IM server here has no photos, so every contact shows the
 * default head.
 */
public class ContactHeadFetcher {

    public ContactHeadFetcher(Context context) {
    }

    public void loadHead(String espaceNumber, ImageView imageView) {
        imageView.setImageResource(com.braralio.dfht.customs.R.mipmap.default_head);
    }
}
