package com.huawei.espace.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.framework.ui.base.ViewHolder;
import com.huawei.espace.widget.photo.RoundCornerPhotoView;

/**
 * Looks up the views of one group_item row by id in the given view: the inherited layout and
 * textView fields, plus the round head photo and the group type badge.
 */
public class GroupHolder extends ViewHolder {
    public RoundCornerPhotoView head;
    public ImageView groupTypeImg;

    public GroupHolder(View view) {
        layout = view.findViewById(R.id.group_item);
        textView = view.findViewById(R.id.group_name);
        groupTypeImg= view.findViewById(R.id.group_type_img);
        head = view.findViewById(R.id.group_head);
    }
}
