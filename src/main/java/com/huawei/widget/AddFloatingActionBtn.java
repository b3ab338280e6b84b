package com.huawei.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * The main button of the floating menu: "+" (turned 45 degrees while the menu is open) or the dial
 * pad; it grows in and shrinks away when its page changes.
 */
public class AddFloatingActionBtn extends FloatingActionBtn {
    private final ScaleAnimControl scaleAnimControl = new ScaleAnimControl(this);

    public AddFloatingActionBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSrc(int resId) {
        setImageResource(resId);
    }

    /**
     * Turns the icon to 45 degrees (open) or back.
     */
    public Animator getRotateAnimator(boolean expand) {
        return expand ? ObjectAnimator.ofFloat(this, "rotation", 0f, 45f)
                : ObjectAnimator.ofFloat(this, "rotation", 45f, 0f);
    }

    public void show(ScaleAnimControl.OnChangedListener listener) {
        scaleAnimControl.show(listener);
    }

    public void hide(ScaleAnimControl.OnChangedListener listener) {
        scaleAnimControl.hide(listener);
    }
}
