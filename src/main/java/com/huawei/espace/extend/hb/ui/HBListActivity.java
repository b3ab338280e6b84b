/*
 * Sets up a tabbed list screen with five tabs, each paired with a key string passed to its own
 * HBChangeFragment page. A one-row grid of tab labels, a sliding indicator and a ViewPager share
 * the same tab order, so one index selects the label, indicator slot and page together. Tab taps
 * move the pager, page swipes update the selected label, and scrolling moves the indicator.
 */
package com.huawei.espace.extend.hb.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.hb.adapter.HBTabAdapter;
import com.huawei.espace.extend.hb.bean.HBTabBean;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.main.adapter.FragmentAdapter;
import com.huawei.espace.widget.TabIndicator;

import java.util.ArrayList;
import java.util.List;

public class HBListActivity extends BaseActivity {

    private Context context;
    private List<HBTabBean> tabList;
    private GridView gridTab;
    private HBTabAdapter tabAdapter;
    private ViewPager vpShow;
    private TabIndicator tabIndicator;

    /**
     * Routes a click on the view with id more_img to the search screen.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.more_img:
                    startActivity(new Intent(context, HBSearchActivity.class));
                    break;
            }
        }
    };

    @Override
    public void initializeData() {
        context = this;
    }

    /**
     * The layout must be set before initView looks up its views, and tabList must exist before
     * initTab fills it and initFragment reads it.
     */
    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_hb_list);
        initTitle();
        initView();

        initTab();
        initFragment();
    }

    @Override
    public void clearData() {

    }

    private void initTitle() {
        setTitle(getResources().getString(R.string.title_governmentOffice));
    }

    private void initView() {
        gridTab = findViewById(R.id.grid_tab_hb_list);
        gridTab.setVisibility(View.VISIBLE);
        tabIndicator = findViewById(R.id.tabIndicator_hb_list);
        tabIndicator.setVisibility(View.VISIBLE);
        vpShow = findViewById(R.id.vp_layout_hb_list);

        tabList = new ArrayList<>();
    }

    /**
     * The order of these entries fixes the index used by the grid, the indicator and the pager
     * pages.
     */
    private void initTab() {
        tabList.add(new HBTabBean("待办", "ultask"));
        tabList.add(new HBTabBean("必阅", "ulmust"));
        tabList.add(new HBTabBean("普阅", "ulordinary"));
        tabList.add(new HBTabBean("已办", "ulalready"));
        tabList.add(new HBTabBean("提醒", "ulremind"));
        tabAdapter = new HBTabAdapter(tabList, context);
        // One column per tab keeps all labels in a single row.
        gridTab.setNumColumns(tabList.size());
        gridTab.setAdapter(tabAdapter);

        gridTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips repeat taps on the current tab; moving the pager here also fires
                // onPageSelected, whose matching check then does nothing.
                if (tabAdapter.getSelectIndex() != position) {
                    tabAdapter.setSelectIndex(position);
                    vpShow.setCurrentItem(position);
                }
            }
        });

        // Uses the same count as the grid so the indicator slots line up with the labels.
        tabIndicator.setTabSize(tabList.size());
        tabIndicator.setIndicatorColor(getResources().getColor(com.huawei.R.color.common_blue));
    }

    private void initFragment() {
        FragmentAdapter adapter = new FragmentAdapter(getFragmentManager());
        for (int i = 0; i < tabList.size(); i++) {
            HBChangeFragment hbChangeFragment = new HBChangeFragment();
            Bundle args = new Bundle();
            // Each page receives its tab's key under "data", in tab order.
            args.putString("data", String.valueOf(tabList.get(i).getTabData()));
            hbChangeFragment.setArguments(args);

            adapter.add(hbChangeFragment);
        }

        vpShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes the pixel offset so the indicator follows the finger during a swipe, not
                // only after a page settles.
                tabIndicator.updatePosition(position, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (tabAdapter.getSelectIndex() != position) {
                    tabAdapter.setSelectIndex(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vpShow.setAdapter(adapter);
    }
}
