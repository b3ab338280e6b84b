/*
 * Tests the task list screen against a local customs server. The first test logs in through
 * MainScreen and waits for BjCustomsControl's three area rows. It taps a module in the second
 * area's grid, resolves the intent that tap sends through the package manager and builds the
 * resolved activity. It then checks the to-do tab's first two pages and every other tab's item
 * count and type. The second test starts with the server stopped, waits for the fail view,
 * restarts the server and clicks the fail view to retry. Tabs are found by their fragment's "data"
 * argument, so the helpers rely on it naming the task type.
 */
package com.huawei.espace.extend.hb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.huawei.espace.SignedInSession.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.bjcustoms.bean.BJModuleBean;
import com.huawei.espace.extend.hb.bean.HBListBean;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.module.main.ui.BjCustomsControl;
import com.huawei.espace.module.main.ui.MainActivity;
import com.huawei.espace.module.main.ui.MainScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.customs.CustomsServer;

/**
 * The task list, opened from the main screen's module grid, against the customs stand-in: five tabs, each the API's page of its type; a
 * load-more fetches the next page; a failed first load shows the fail view, which retries. And
 * the search screen, which nothing opens yet (HBListActivity's listener for it is never set).
 */
@RunWith(RobolectricTestRunner.class)
public class HBListActivityTest {

    private CustomsServer server;

    private MainScreen screen;

    @Before
    public void setUp() throws Exception {
        server = CustomsServer.start(0);
        System.setProperty(ExOkHttpUtil.BASE_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // Only the first test sets screen; in the others it stays null.
            screen.close();
        }
        server.stop();
        System.clearProperty(ExOkHttpUtil.BASE_PROPERTY);
    }

    @Test
    public void tabsShowTheirTypePagesAndLoadMoreFetchesTheNextPage() throws Exception {
        // 王强 (of Beijing customs) logs in and taps 政务办公 in the main screen's module grid; the
        // action it sends resolves through the manifest to the task list
        screen = MainScreen.loginAs("10003", "Wq10003!");
        MainActivity main = screen.activity();
        // Waits until the control exists and its area container holds three children, then idles
        // 1000 ms more before reading the grids inside.
        waitFor(() -> screen.control(BjCustomsControl.class) != null && ((LinearLayout) screen.control(
                BjCustomsControl.class).getView().findViewById(R.id.ll_show_bjCustoms)).getChildCount() == 3);
        MainScreen.idle(1000);
        LinearLayout areas = screen.control(BjCustomsControl.class).getView().findViewById(R.id.ll_show_bjCustoms);
        // The area at index 1 holds the grid whose position 4 is the "government office" module.
        GridView office = areas.getChildAt(1).findViewById(R.id.gv_module_bjCustoms_item);
        assertEquals("政务办公", ((BJModuleBean) office.getAdapter().getItem(4)).getModuleName());
        // performItemClick needs a view, so one is made from the adapter for position 4; the same
        // number is passed as position and id.
        office.performItemClick(office.getAdapter().getView(4, null, office), 4, 4);
        Intent sent = shadowOf(main).getNextStartedActivity();
        // The sent intent is resolved through the manifest; building the class it names and
        // casting to HBListActivity fails if the route points anywhere else.
        ResolveInfo target = main.getPackageManager().resolveActivity(sent, 0);
        final HBListActivity activity = (HBListActivity) Robolectric.buildActivity(
                Class.forName(target.activityInfo.name).asSubclass(Activity.class), sent).setup().get();
        GridView tabs = activity.findViewById(R.id.grid_tab_hb_list);
        assertEquals(5, tabs.getAdapter().getCount());

        // the to-do tab: a first page of 10 of the 11 to-do tasks, newest first
        final ListView todo = list(activity, "ultask");
        // The to-do type has 11 tasks on the server, and the first page holds 10 of them.
        waitFor(() -> todo.getAdapter().getCount() == 10);
        assertEquals("关于开展网络安全检查的通知", title(todo, 0));
        assertEquals("ultask", ((HBListBean.UserTasksListBean.ItemBean) todo.getAdapter().getItem(9)).getTaskType());

        // load more: the 11th task is appended
        SmartRefreshLayout smart = fragmentView(activity, "ultask").findViewById(R.id.smart_layout_hb_fragment);
        // Waiting for 11 rather than 1 shows the second page was appended to the first, not put in
        // its place.
        smart.autoLoadMore();
        waitFor(() -> todo.getAdapter().getCount() == 11);
        assertEquals("科技司关于更新政务信息系统审计调查表的通知", title(todo, 10));

        // the other tabs, opened by their tab: must-read 3, ordinary 3, done 4, reminders 2
        String[] types = {"ulmust", "ulordinary", "ulalready", "ulremind"};
        int[] counts = {3, 3, 4, 2};
        for (int i = 0; i < types.length; i++) {
            // Grid positions 1 to 4 match the types array in order; position 0 is the to-do tab
            // already checked. idle() runs the main looper so the tab's fragment exists before
            // list() looks it up.
            tabs.performItemClick(tabs.getChildAt(i + 1), i + 1, i + 1);
            idle();
            final ListView tab = list(activity, types[i]);
            // Copied into final locals so the lambda in waitFor can capture them.
            final int count = counts[i];
            waitFor(() -> tab.getAdapter().getCount() == count);
            for (int row = 0; row < count; row++) {
                assertEquals(types[i], ((HBListBean.UserTasksListBean.ItemBean) tab.getAdapter().getItem(row)).getTaskType());
            }
        }
    }

    @Test
    public void failedLoadShowsTheFailViewThatRetries() throws Exception {
        // With the server down before the activity is built, the to-do tab's first request fails
        // and the fail view shows tips_loadDataFail.
        server.stop();
        HBListActivity activity = Robolectric.buildActivity(HBListActivity.class).setup().get();
        final View todo = fragmentView(activity, "ultask");
        final View status = todo.findViewById(R.id.rl_status_hb_fragment);
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.tips_loadDataFail),
                ((TextView) status.findViewById(R.id.tv_msg_extendFailView)).getText().toString());

        // The new server may bind another port, so the base property is set again before the retry
        // click.
        server = CustomsServer.start(0);
        System.setProperty(ExOkHttpUtil.BASE_PROPERTY, server.baseUrl());
        ((android.view.ViewGroup) status).getChildAt(0).performClick();
        final ListView list = todo.findViewById(R.id.lv_show_hb_fragment);
        waitFor(() -> list.getAdapter().getCount() == 10);
        // A successful retry hides the status view and shows the list again.
        assertEquals(View.GONE, status.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void searchScreenOpensWithItsSearchBar() {
        // With nothing typed, tapping search leaves the screen open.
        HBSearchActivity activity = Robolectric.buildActivity(HBSearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_input_search).getVisibility());
        activity.findViewById(R.id.tv_search_search).performClick();
        assertFalse(activity.isFinishing());
    }

    /** The root view of the tab fragment of a task type. */
    private static View fragmentView(HBListActivity activity, String type) {
        // Returns the view of the first fragment whose "data" argument equals the type, and throws
        // AssertionError when none matches, for example before that tab's fragment has been
        // created.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.equals(fragment.getArguments().getString("data"))) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab of " + type);
    }

    private static ListView list(HBListActivity activity, String type) {
        return fragmentView(activity, type).findViewById(R.id.lv_show_hb_fragment);
    }

    private static String title(ListView list, int row) {
        return ((HBListBean.UserTasksListBean.ItemBean) list.getAdapter().getItem(row)).getTaskTitle();
    }

    private static void idle() {
        // Runs the tasks due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
