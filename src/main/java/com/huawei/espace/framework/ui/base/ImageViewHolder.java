package com.huawei.espace.framework.ui.base;

import android.view.View;
import android.widget.ImageView;

import com.braralio.dfht.customs.R;

/**
 * The views of a picture grid tile (layout grid_item): the picture, the camera sign of the
 * capture tile, the play sign of a video, and the select box with its touch area.
 */
public class ImageViewHolder {
    public final ImageView imageView;

    public final ImageView takePhotoImage;

    public final ImageView videoPlay;

    public final View selectLayout;

    public final ImageView checkBoxImage;

    public ImageViewHolder(View view) {
        imageView = view.findViewById(R.id.iv_image_gridItem);
        takePhotoImage = view.findViewById(R.id.iv_camera_gridItem);
        videoPlay = view.findViewById(R.id.iv_video_gridItem);
        selectLayout = view.findViewById(R.id.fl_select_gridItem);
        checkBoxImage = view.findViewById(R.id.iv_check_gridItem);
    }
}
