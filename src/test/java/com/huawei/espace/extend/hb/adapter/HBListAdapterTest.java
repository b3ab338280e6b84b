/*
 * Checks that HBListAdapter's getView, given no row to recycle, inflates a row and fills its
 * title, sender and time views from one task item built through its setters.
 */
package com.huawei.espace.extend.hb.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.hb.bean.HBListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HBListAdapterTest {

    @Test
    public void rowInflatesByItsIdsAndShowsTheTask() {
        HBListBean.UserTasksListBean.ItemBean item = new HBListBean.UserTasksListBean.ItemBean();
        item.setTaskTitle("Inspect container");
        item.setSourceName("Port office");
        item.setDeliverTime("2026-12-01");
        // A one-item list and the application context are enough for the adapter to inflate its
        // row layout.
        HBListAdapter adapter = new HBListAdapter(Arrays.asList(item), RuntimeEnvironment.getApplication());

        // A null convertView forces a fresh inflation; the FrameLayout only serves as the parent
        // for layout params.
        View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));

        assertEquals("Inspect container", ((TextView) row.findViewById(R.id.tv_title_hbList_item)).getText().toString());
        assertEquals("Port office", ((TextView) row.findViewById(R.id.tv_sendName_hbList_item)).getText().toString());
        assertEquals("2026-12-01", ((TextView) row.findViewById(R.id.tv_time_hbList_item)).getText().toString());
    }
}
