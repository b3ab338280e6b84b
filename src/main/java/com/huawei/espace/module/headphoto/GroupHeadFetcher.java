package com.huawei.espace.module.headphoto;

import android.content.Context;
import android.widget.ImageView;

import com.huawei.data.ConstGroup;

/**
 * Shows groups' head pictures. The IM server here has no group pictures, so every group (and an
 * unknown one) shows the default group head.
 */
public class GroupHeadFetcher {

    public GroupHeadFetcher(Context context) {
    }

    public void loadHead(ConstGroup group, ImageView imageView) {
        imageView.setImageResource(com.braralio.dfht.customs.R.mipmap.group_head);
    }
}
