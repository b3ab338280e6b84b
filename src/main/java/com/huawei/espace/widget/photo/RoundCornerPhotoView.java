package com.huawei.espace.widget.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A head photo. With the big mask set (setBigMaskImage) the photo is shown inside a circle.
 */
public class RoundCornerPhotoView extends ImageView {
    private boolean roundMask;

    private final Path clip = new Path();

    public RoundCornerPhotoView(Context context) {
        super(context);
    }

    public RoundCornerPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the photo inside a circle (the big head on the settings screen).
     */
    public void setBigMaskImage() {
        roundMask = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!roundMask) {
            super.onDraw(canvas);
            return;
        }
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
