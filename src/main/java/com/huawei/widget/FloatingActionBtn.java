package com.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A round button of the floating menu: its icon on its background. Its label (setLabelTv) is
 * shown and hidden, and tapped, with it.
 */
public class FloatingActionBtn extends ImageView {
    private final IFabAnimator alphaAnimControl = new AlphaAnimControl(this);

    private FabTextView labelTv;

    public FloatingActionBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelTv(FabTextView labelTv) {
        this.labelTv = labelTv;
        labelTv.setVisibility(getVisibility());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (labelTv != null) {
            labelTv.setVisibility(visibility);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        if (labelTv != null) {
            labelTv.setOnClickListener(listener);
        }
    }

    public IFabAnimator getAlphaAnimControl() {
        return alphaAnimControl;
    }
}
