package com.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The label beside a button of the floating menu; it fades with its button.
 */
public class FabTextView extends TextView {
    private final IFabAnimator alphaAnimControl = new AlphaAnimControl(this);

    public FabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IFabAnimator getAlphaAnimControl() {
        return alphaAnimControl;
    }
}
