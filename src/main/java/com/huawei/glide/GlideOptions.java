package com.huawei.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of GlideRequests, as Glide's annotation processor generates them; the app
 * adds no options of its own.
 */
public final class GlideOptions extends RequestOptions {
}
