/*
 * Cuts the emotions strip resource into square BitmapDrawables when an instance is built, then
 * hands them out as EmotionImageSpans sized in dip. The tag lookup maps a tag to an index through
 * EmotionDrawable, checks it against the cached array and sets the drawable's bounds before
 * wrapping it.
 */
package com.huawei.espace.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.braralio.dfht.customs.R;
import com.huawei.common.res.LocContext;
import com.huawei.espace.widget.EmotionImageSpan;

public final class TempEmotionDrawable {
    private static final int STOOL_EMOTION_INDEX = 75;

    private BitmapDrawable[] drawables = null;

    private TempEmotionDrawable() {
        // Density scaling is turned off so the strip keeps its pixel size and each cell can be cut
        // at exact offsets.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = 0;
        options.inTargetDensity = 0;
        options.inScaled = false;

        this.drawables = new BitmapDrawable[EmotionDrawable.getCount()];
        Bitmap emoji = BitmapFactory.decodeResource(LocContext.getResources(), R.drawable.emotions, options);
        if(emoji != null) {
            // Cells are square, so the strip height is also the width of one cell.
            int drawableWidth = emoji.getHeight();

            // The strip holds one extra emotion (the stool) that is skipped.
            for(int pos = 0; pos < drawables.length + 1; pos++) {
                if(pos != STOOL_EMOTION_INDEX) {
                    Bitmap newBitmap = Bitmap.createBitmap(emoji, drawableWidth * pos, 0, drawableWidth, drawableWidth);
                    // Cells past the skipped one move down a slot, so cell 76 lands in
                    // drawables[75].
                    if(pos > STOOL_EMOTION_INDEX) {
                        drawables[pos - 1] = new BitmapDrawable(null, newBitmap);
                    }
                    else {
                        drawables[pos] = new BitmapDrawable(null, newBitmap);
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new instance and decodes the strip again.
     */
    public static TempEmotionDrawable getIns() {
        return new TempEmotionDrawable();
    }

    private BitmapDrawable getEmotionDrawable(int drawId) {
        if(drawId < 0 || drawId >= drawables.length) {
            return null;
        }

        return drawables[drawId];
    }

    public EmotionImageSpan getEmotionSpan(String tag, float widthDip) {
        return getEmotionSpan(EmotionDrawable.getIndex(tag), widthDip);
    }

    private EmotionImageSpan getEmotionSpan(int drawId, float widthDip) {
        Drawable emotionDrawable = getEmotionDrawable(drawId);
        if (emotionDrawable != null) {
            int size = SizeUtil.dipToPx(widthDip);
            // setBounds changes the cached drawable itself, so spans from one instance for the
            // same id share the last size set.
            emotionDrawable.setBounds(0, 0, size, size);
            return new EmotionImageSpan(emotionDrawable);
        }
        return null;
    }
}
