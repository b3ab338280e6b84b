/*
 * Builds the same two search TabButtons for a SlidingGroupView and returns them instead of storing
 * them. Each button's listener captures the returned list and this TabUtil instance. On finger-up,
 * a button selects itself and scrolls the view to the child at its index, but only while touchable
 * is true. setSelectedTab is static and works on any list.
 */
package com.huawei.espace.widget.tab;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.braralio.dfht.customs.R;
import com.huawei.espace.framework.ui.base.SlidingGroupView;

import java.util.ArrayList;
import java.util.List;

public final class TabUtil {
    /**
     * Read on every finger-up rather than copied into the listeners, so setTouchable affects
     * buttons that were already created.
     */
    private boolean touchable = true;

    public List<TabButton> initSearchTabs(Activity context,
            SlidingGroupView parentView) {
        final SlidingGroupView view = parentView;
        final List<TabButton> tabList = new ArrayList<TabButton>();
        TabButton contactTab = new TabButton(context,
                R.id.search_contact_tab, R.id.search_contact_text);
        TabButton phoneTab = new TabButton(context, R.id.search_local_tab,
                R.id.search_local_text);
        tabList.add(contactTab);
        tabList.add(phoneTab);
        for (int i = 0; i < tabList.size(); i++) {
            final TabButton tabButton = tabList.get(i);
            final int index = i;
            tabButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            if (isTouchable()) {
                                setSelectedTab(tabList, index);
                                // The list index doubles as the child index in the sliding view:
                                // contact goes to 0, local to 1.
                                view.scrollToChild(index);
                            }
                            break;
                        default:
                            break;
                    }
                    // Every event is consumed even while not touchable, so touches on a disabled
                    // tab do nothing at all.
                    return true;
                }
            });
        }
        return tabList;
    }

    /**
     * Selects only the button at index; an empty list is a no-op, and an out-of-range index
     * deselects every button.
     */
    public static void setSelectedTab(List<TabButton> tabList, int index) {
        for (int i = 0; i < tabList.size(); i++) {
            TabButton tabButton = tabList.get(i);
            if (i == index)
                tabButton.setSelected(true);
            else
                tabButton.setSelected(false);
        }
    }

    public boolean isTouchable() {
        return touchable;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

}
