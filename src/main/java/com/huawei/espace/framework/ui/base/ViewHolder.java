package com.huawei.espace.framework.ui.base;

import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The views of a list row that MultipleGroupAdapter keeps as the row's tag: the row's layout
 * (which takes the taps) and its main text. Subclasses add the other views of their layout.
 */
public class ViewHolder {
    public ViewGroup layout;

    public TextView textView;
}
