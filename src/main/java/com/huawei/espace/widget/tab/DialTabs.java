/*
 * Binds two TabButtons (search_contact_tab and search_local_tab) to a ViewPager and a
 * TabIndicator. The constructor builds the buttons first and the indicator second, because the
 * indicator's tab count is read from the button list. It then marks the pager's current page as
 * the selected tab. Lifting a finger off a button selects that button and moves the pager to the
 * same index. indicateTab passes scroll progress through to the indicator.
 */
package com.huawei.espace.widget.tab;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.braralio.dfht.customs.R;
import com.huawei.espace.function.VoiceMessageFunc;
import com.huawei.espace.widget.TabIndicator;

import java.util.ArrayList;
import java.util.List;

public class DialTabs {
    private Activity mContext;
    private ViewPager mParentView;
    private TabIndicator indicator;
    /**
     * Insertion order fixes each button's index, and that index is also the pager page it selects:
     * contact is 0, local is 1.
     */
    private List<TabButton> searchTabs = new ArrayList<TabButton>();

    // 初始化查找界面的tab
    public DialTabs(Activity context, ViewPager parentView) {
        mContext = context;
        mParentView = parentView;
        initSearchTabs();
        // Must follow initSearchTabs, since setTabSize reads searchTabs.size(); run earlier, the
        // indicator would be told 0 tabs.
        initIndicator();
        int index = mParentView.getCurrentItem();
        setSelectedTab(index);
    }

    private void initIndicator() {
        indicator = mContext.findViewById(R.id.tabIndicator);
        indicator.setIndicatorColor(mContext.getResources().getColor(
                com.huawei.R.color.text_receive));
        indicator.setTabSize(searchTabs.size());
    }

    /**
     * Each call appends two new buttons to searchTabs without clearing it first.
     */
    public void initSearchTabs() {
        TabButton contactTab = new TabButton(mContext,
                R.id.search_contact_tab, R.id.search_contact_text);
        TabButton phoneTab = new TabButton(mContext, R.id.search_local_tab,
                R.id.search_local_text);
        searchTabs.add(contactTab);
        searchTabs.add(phoneTab);
        for (int i = 0; i < searchTabs.size(); i++) {
            final TabButton tabButton = searchTabs.get(i);
            // A per-iteration copy of i, so each listener keeps its own index rather than the loop
            // variable.
            final int index = i;
            tabButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        // Only the finger-up event acts. Returning true for every action consumes
                        // the down and move events, so the up event still reaches this listener.
                        case MotionEvent.ACTION_UP:
                            setSelectedTab(index);
                            // The buttons are updated before the pager is asked to change page.
                            mParentView.setCurrentItem(index);
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Marks exactly the button at index as selected and clears the rest; an index outside
     * 0..size-1 clears all of them. For index 1: contact is deselected, local is selected.
     */
    public void setSelectedTab(int index) {
        // Rebuilds the buttons if the list is still empty before selecting.
        if (searchTabs.isEmpty()) initSearchTabs();
        for (int i = 0; i < searchTabs.size(); i++) {
            TabButton tabButton = searchTabs.get(i);
            if (index == i) {
                tabButton.setSelected(true);
            } else {
                tabButton.setSelected(false);
            }
        }
    }

    /**
     * Offline clears the VoiceMessageFunc singleton's data; coming online does nothing here.
     */
    public void onReconnect(boolean online) {
        if (!online)
            VoiceMessageFunc.getIns().clear();
    }

    /**
     * Forwards the pager's page and offset unchanged; depends on the constructor having already
     * set indicator.
     */
    public void indicateTab(int position, int positionOffset) {
        indicator.updatePosition(position, positionOffset);
    }
}
