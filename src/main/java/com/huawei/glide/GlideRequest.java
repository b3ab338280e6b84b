package com.huawei.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The request builder of GlideRequests, as Glide's annotation processor generates it (only what
 * is used: the constructor GlideRequests.as calls).
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager manager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, manager, transcodeClass, context);
    }
}
