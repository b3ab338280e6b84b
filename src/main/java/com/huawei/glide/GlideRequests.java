/*
 * A Glide RequestManager subclass whose builder methods return GlideRequest and GlideRequests, so
 * callers can use GlideRequest's own methods without casting. as() constructs a GlideRequest
 * directly. Every other builder override calls RequestManager and casts its result; those casts
 * succeed only if the superclass builds those requests through as(). setRequestOptions wraps any
 * plain RequestOptions in a GlideOptions before storing it, so the stored options are always a
 * GlideOptions.
 */
package com.huawei.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode,
                            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Builds a fresh GlideRequest on each call from the inherited glide and context fields,
        // tied to this manager.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
        // Cast back to GlideRequests so chained calls keep the subclass type.
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    @Override
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions toAdd) {
        // Same cast as above. The options given here reach storage via setRequestOptions only if
        // the superclass routes them there.
        return (GlideRequests) super.setDefaultRequestOptions(toAdd);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // Each as*() variant casts the superclass's builder, which is expected to come from as()
        // above.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Every load overload yields a Drawable request, whatever the model type.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        // Deprecated, like the superclass method, and kept only so URL models also return the
        // typed builder.
        return (GlideRequest<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> downloadOnly() {
        // downloadOnly, download and asFile all yield File requests.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // An existing GlideOptions is stored as is. Anything else is copied into a new
        // GlideOptions via apply, so the stored options always have that type.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
