/*
 * Walks the ExpandableListView of departments and people in NewCustomsContactsActivity, loaded
 * from the local CustomsServer. Groups are read as CustomsShowBean titles. Tapping a department
 * group expands it in place, and tapping a sub-department starts another
 * NewCustomsContactsActivity for it. Tapping a person starts CustomsContactsDetailActivity with
 * that person's child id. The second test opens an unknown department id and checks the failure
 * view's server message. It then stops the server, so a tap on the failure view gives the generic
 * load-failure text. groups and children copy adapter titles into lists for comparison.
 */
package com.huawei.espace.extend.customscontacts.ui;

import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.SignedInSession;
import com.huawei.espace.extend.customscontacts.bean.CustomsShowBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The department tree against the customs stand-in: the root's departments and people, a
 * department opened in place, a sub-department opened as its own screen, and back.
 */
@RunWith(RobolectricTestRunner.class)
public class NewCustomsContactsActivityTest {

    private final SignedInSession session = new SignedInSession();

    @Before
    public void setUp() throws Exception {
        session.start();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void stepsIntoDepartmentsAndBack() throws Exception {
        ActivityController<NewCustomsContactsActivity> root =
                Robolectric.buildActivity(NewCustomsContactsActivity.class).setup();
        final ExpandableListView list = root.get().findViewById(R.id.lv_show_customsContacts);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        // Departments and people share one list, here the four departments first; index 3 is the
        // department opened below.
        assertEquals(Arrays.asList("办公室", "人事处", "科技处", "首都机场海关", "赵建国", "王海涛"), groups(list));

        // the airport customs opens in place with its sub-departments and people
        list.performItemClick(null, 3, 3);
        waitFor(() -> list.isGroupExpanded(3));
        assertEquals(Arrays.asList("旅检一处", "旅检二处", "物流监控处", "王建华"), children(list, 3));

        // a sub-department opens a screen of its own
        list.performItemClick(null, 4, 0);
        Intent next = shadowOf(root.get()).getNextStartedActivity();
        assertEquals(NewCustomsContactsActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not launch the started intent by itself, so the second screen is built
        // from it by hand.
        ActivityController<NewCustomsContactsActivity> sub =
                Robolectric.buildActivity(NewCustomsContactsActivity.class, next).setup();
        final ExpandableListView subList = sub.get().findViewById(R.id.lv_show_customsContacts);
        waitFor(() -> subList.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(Arrays.asList("周晓明", "王静", "王勇", "孙丽华"), groups(subList));
        assertEquals("北京海关_首都机场海关_旅检一处",
                ((CustomsShowBean) subList.getExpandableListAdapter().getGroup(0)).getDetail());

        // a person opens the card with the person's department and id
        subList.performItemClick(null, 1, 1);
        Intent card = shadowOf(sub.get()).getNextStartedActivity();
        assertEquals(CustomsContactsDetailActivity.class.getName(), card.getComponent().getClassName());
        // The card receives the person's id as "data", compared with the id held by the same bean.
        assertEquals(((CustomsShowBean) subList.getExpandableListAdapter().getGroup(1)).getChildId(),
                card.getStringExtra("data"));

        // back from the sub-department leaves the tree as it was
        sub.get().onBackPressed();
        assertTrue(sub.get().isFinishing());
        assertFalse(root.get().isFinishing());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(4, list.getExpandableListAdapter().getChildrenCount(3));
    }

    @Test
    public void unknownDepartmentShowsTheFailureAndRetries() throws Exception {
        Intent intent = new Intent().putExtra("data", "no-such-department");
        NewCustomsContactsActivity activity =
                Robolectric.buildActivity(NewCustomsContactsActivity.class, intent).setup().get();
        final View fail = activity.findViewById(R.id.ll_fail_extendFailView);
        final android.widget.TextView msg = activity.findViewById(R.id.tv_msg_extendFailView);
        waitFor(() -> "部门不存在".equals(msg.getText().toString()));
        assertEquals(View.GONE, activity.findViewById(R.id.lv_show_customsContacts).getVisibility());
        // Stopping the server makes the retry fail at the network, which the screen reports with
        // the generic load-failure text instead of a server message.
        session.customs.stop();
        fail.performClick();
        waitFor(() -> activity.getString(R.string.tips_loadDataFail).equals(msg.getText().toString()));
    }

    private static List<String> groups(ExpandableListView list) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> titles = new ArrayList<>();
        // Group titles in adapter order; the cast assumes every group is a CustomsShowBean.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            titles.add(((CustomsShowBean) adapter.getGroup(i)).getTitle());
        }
        return titles;
    }

    private static List<String> children(ExpandableListView list, int group) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> titles = new ArrayList<>();
        // Children of one group in order; the count is 0 for a group with none, which gives an
        // empty list.
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            titles.add(((CustomsShowBean) adapter.getChild(group, i)).getTitle());
        }
        return titles;
    }
}
