package com.huawei.espace.widget.tab;

import android.app.Activity;
import android.view.View;

/**
 * A tab of a screen: its area (which takes the touches) and its label, found in the activity's
 * layout by id; selecting the tab selects both, so their selectors show the chosen tab.
 */
public class TabButton {
    private final View tab;

    private final View text;

    public TabButton(Activity context, int tabId, int textId) {
        tab = context.findViewById(tabId);
        text = context.findViewById(textId);
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        tab.setOnTouchListener(listener);
    }

    public void setSelected(boolean selected) {
        tab.setSelected(selected);
        text.setSelected(selected);
    }
}
