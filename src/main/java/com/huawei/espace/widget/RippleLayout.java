package com.huawei.espace.widget;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

/**
 * A touch ripple over a view (the dial keys): getRippleBuilder(view).create() puts a ripple in
 * front of the view's background; the hover radii are the ripple's start and end radius in
 * percent of the view's half width.
 */
public final class RippleLayout {

    private final View view;

    private final RippleDrawable ripple;

    private RippleLayout(View view) {
        this.view = view;
        Drawable content = view.getBackground();
        this.ripple = new RippleDrawable(ColorStateList.valueOf(Color.argb(0x40, 0, 0, 0)),
                content, null);
        view.setBackground(ripple);
    }

    public static RippleBuilder getRippleBuilder(View view) {
        return new RippleBuilder(view);
    }

    /**
     * The start radius is where the ripple begins; the platform ripple grows from the touch
     * point, so only the end radius bounds it.
     */
    public RippleLayout setHoverStartRadio(int percent) {
        return this;
    }

    public RippleLayout setHoverEndRadio(final int percent) {
        view.post(new Runnable() {
            @Override
            public void run() {
                ripple.setRadius(view.getWidth() / 2 * percent / 100);
            }
        });
        return this;
    }

    public static final class RippleBuilder {
        private final View view;

        RippleBuilder(View view) {
            this.view = view;
        }

        public RippleLayout create() {
            return new RippleLayout(view);
        }
    }
}
