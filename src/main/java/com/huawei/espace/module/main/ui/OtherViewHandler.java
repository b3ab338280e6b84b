package com.huawei.espace.module.main.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braralio.dfht.customs.R;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.widget.TabIndicator;

/**
 * The tab bar under the pages of the main screen: one tab per page (recent, calls, workbench,
 * contacts, discover). Tapping a tab shows its page; tapping the shown tab twice quickly asks the
 * page to go to its top (or, for the recent list, to the next unread conversation). The bar under
 * the tabs follows the pages while they are swiped.
 */
public class OtherViewHandler {

    /**
     * What a double tap on a tab asks of the main screen.
     */
    public interface OnOtherVhCallback {
        void onRecentDoubleClick();

        void onTalkDoubleClick();

        void onContactDoubleClick();
    }

    private static final int[] TAB_IDS = {R.id.main_layout_one, R.id.main_layout_two, R.id.main_layout_three,
            R.id.main_layout_four, R.id.main_layout_five};

    private static final long DOUBLE_CLICK_TIME = 500L;

    private final ViewPager viewPager;

    private final View[] tabs = new View[TAB_IDS.length];

    private final TabIndicator indicator;

    private OnOtherVhCallback callback;

    private int lastClickIndex = -1;

    private long lastClickTime;

    public OtherViewHandler(Activity activity, ViewPager viewPager) {
        this.viewPager = viewPager;
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            tabs[i] = activity.findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(index);
                }
            });
        }
        indicator = activity.findViewById(R.id.tabIndicator);
        indicator.setTabSize(TAB_IDS.length);
        indicator.setIndicatorColor(activity.getResources().getColor(com.huawei.R.color.common_blue));
        setSelectedTab(viewPager.getCurrentItem());
    }

    public void setOnTbListener(OnOtherVhCallback callback) {
        this.callback = callback;
    }

    /**
     * The pages are being swiped: the bar follows.
     */
    public void indicateTab(int position, int offsetPixels) {
        indicator.updatePosition(position, offsetPixels);
    }

    public void setSelectedTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
        indicator.updatePosition(position, 0);
    }

    /**
     * The link to the IM server went up or down; the tabs stay usable either way (each page shows
     * its own hint).
     */
    public void onReconnect(boolean connected) {
        Logger.debug("eSpaceApp", "tabs: connected " + connected);
    }

    private void onTabClick(int index) {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = index == lastClickIndex && now - lastClickTime < DOUBLE_CLICK_TIME
                && index == viewPager.getCurrentItem();
        lastClickIndex = index;
        lastClickTime = now;
        if (index != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(index, false);
            return;
        }
        if (!doubleClick || callback == null) {
            return;
        }
        if (index == 0) {
            callback.onRecentDoubleClick();
        } else if (index == 1) {
            callback.onTalkDoubleClick();
        } else if (index == 3) {
            callback.onContactDoubleClick();
        }
    }
}
