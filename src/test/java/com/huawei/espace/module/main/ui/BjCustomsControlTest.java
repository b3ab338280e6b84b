/*
 * Checks the module grid on the main screen after logging in as 10003 through MainScreen. setUp
 * polls until the grid control exists and its area container has three children, so each test
 * starts with the loaded grid. The tests read module names from the grid adapters, tap modules the
 * way the grid's item click does, and check the started intents. They drive the edit screen with
 * the intent the main activity started, feed its result back, and poll the customs server's data
 * for the uploaded choice. They also stop the server to check the failure view before retrying
 * against a new one.
 */
package com.huawei.espace.module.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.espace.SignedInSession;
import com.huawei.espace.extend.bjcustoms.bean.BJModuleBean;
import com.huawei.espace.extend.bjcustoms.ui.BJCustomsEditActivity;
import com.huawei.espace.extend.util.ExOkHttpUtil;
import com.huawei.espace.module.browser.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.customs.CustomsServer;

/**
 * The module grid of the main screen after a login as 王强 (10003, of Beijing customs), with the
 * modules the customs stand-in gives him.
 */
@RunWith(RobolectricTestRunner.class)
public class BjCustomsControlTest {

    private MainScreen screen;

    private MainActivity main;

    private BjCustomsControl grid;

    @Before
    public void setUp() throws Exception {
        screen = MainScreen.loginAs("10003", "Wq10003!");
        main = screen.activity();
        // The control can be null until its page is created, and the area container fills only
        // after the module data arrives.
        SignedInSession.waitFor(() -> {
            grid = screen.control(BjCustomsControl.class);
            return grid != null && areas().getChildCount() == 3;
        });
        // Idles the main looper for a second so work posted after the load has run before each
        // test.
        MainScreen.idle(1000);
    }

    @After
    public void tearDown() {
        screen.close();
    }

    @Test
    public void modulesShowInTheirAreasAndOpenTheirPageOrIntent() throws Exception {
        // The failure view is hidden once the grid has loaded.
        assertEquals(View.GONE, grid.getView().findViewById(R.id.ll_fail_extendFailView).getVisibility());
        assertEquals("常用应用", areaName(0));
        // The first area ends with the edit entry, which
        // editMovesModulesAndTheGridShowsAndUploadsTheNewChoice taps.
        assertEquals(Arrays.asList("通知公告", "邮件", "行政审批", "日程安排", "编辑应用"), names(gridOf(0)));
        assertEquals("办公应用", areaName(1));
        assertEquals(Arrays.asList("行政审批", "日程安排", "公文流转", "会议管理", "政务办公"), names(gridOf(1)));
        assertEquals("业务应用", areaName(2));
        assertEquals(Arrays.asList("通关查询", "风险布控", "统计分析", "现场拍照"), names(gridOf(2)));

        tap(gridOf(2), "通关查询");
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(screen.customs.baseUrl().replace("/UCC_eSpaceAPI", "/bj/clearance"), page.getStringExtra("url"));
        assertTrue(page.getBooleanExtra("secretUrl", false));
        assertFalse(page.getBooleanExtra("webViewType", true));

        // Lets a second of looper time pass before the next tap on the grid.
        MainScreen.idle(1000);
        tap(gridOf(2), "现场拍照");
        // This module starts the still-image camera action instead of a browser page.
        assertEquals("android.media.action.STILL_IMAGE_CAMERA", shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void editMovesModulesAndTheGridShowsAndUploadsTheNewChoice() throws Exception {
        tap(gridOf(0), "编辑应用");
        // The edit screen is started for a result, and the same intent is used below both to build
        // it and to return its result.
        Intent toEdit = shadowOf(main).getNextStartedActivityForResult().intent;
        BJCustomsEditActivity edit = Robolectric.buildActivity(BJCustomsEditActivity.class, toEdit).setup().get();
        MainScreen.idle(100);
        LinearLayout editAreas = (LinearLayout) edit.findViewById(R.id.ll_edit_biCustomsEdit);
        // The edit screen's three areas hold, in order, the fixed modules, the chosen ones and the
        // ones that can be added.
        GridView fixed = gridIn(editAreas, 0);
        GridView chosen = gridIn(editAreas, 1);
        GridView choosable = gridIn(editAreas, 2);
        // Fixed plus chosen give the first four entries of the main grid's first area.
        assertEquals(Arrays.asList("通知公告", "邮件"), names(fixed));
        assertEquals(Arrays.asList("行政审批", "日程安排"), names(chosen));
        assertEquals(Arrays.asList("公文流转", "会议管理", "政务办公", "通关查询", "风险布控", "统计分析", "现场拍照"), names(choosable));

        tapMark(chosen, "行政审批");
        // More than a second passes on both the system clock and the main looper's clock between
        // the two mark taps.
        Thread.sleep(1100);
        MainScreen.idle(1100);
        tapMark(choosable, "通关查询");
        MainScreen.idle(1000);
        // A removed module goes to the end of the choosable list, and an added one leaves it.
        assertEquals(Arrays.asList("日程安排", "通关查询"), names(chosen));
        assertEquals(Arrays.asList("公文流转", "会议管理", "政务办公", "风险布控", "统计分析", "现场拍照", "行政审批"), names(choosable));

        // The right title button saves the choice and finishes the edit screen with a result.
        edit.findViewById(com.huawei.R.id.right_btn).performClick();
        ShadowActivity result = shadowOf(edit);
        assertTrue(edit.isFinishing());
        // Hands the edit screen's result to the main activity, which rebuilds its first area from
        // it.
        shadowOf(main).receiveResult(toEdit, result.getResultCode(), result.getResultIntent());
        MainScreen.idle(100);
        assertEquals(Arrays.asList("通知公告", "邮件", "日程安排", "通关查询", "编辑应用"), names(gridOf(0)));
        // The upload runs asynchronously, so the server's stored choice for this user GUID is
        // polled until it reads "schedule;clearance".
        SignedInSession.waitFor(() -> "schedule;clearance".equals(keptChoice("3f2b7c1e-0a41-4d5e-9b1a-100030000003")));
    }

    @Test
    public void aRetryShowsItsFailureAndThenLoadsTheGrid() throws Exception {
        View failView = grid.getView().findViewById(R.id.ll_fail_extendFailView);
        TextView message = (TextView) grid.getView().findViewById(R.id.tv_msg_extendFailView);
        View retry = grid.getView().findViewById(R.id.ll_click_extendFailView);
        // With the server stopped, the retry request fails.
        screen.customs.stop();
        retry.performClick();
        assertEquals(View.VISIBLE, failView.getVisibility());
        // The retry control stays disabled while the request runs and is enabled again once it
        // fails.
        assertFalse(retry.isEnabled());
        SignedInSession.waitFor(() -> retry.isEnabled());
        assertEquals("获取数据失败，请点击重试", message.getText().toString());

        // A new server on a new port, with the base URL property pointed at it so the next retry
        // reaches it.
        CustomsServer again = CustomsServer.start(0);
        try {
            System.setProperty(ExOkHttpUtil.BASE_PROPERTY, again.baseUrl());
            MainScreen.idle(1000);
            retry.performClick();
            SignedInSession.waitFor(() -> failView.getVisibility() == View.GONE);
            assertEquals(3, areas().getChildCount());
        } finally {
            again.stop();
        }
    }

    private LinearLayout areas() {
        return (LinearLayout) grid.getView().findViewById(R.id.ll_show_bjCustoms);
    }

    private String areaName(int area) {
        return ((TextView) areas().getChildAt(area).findViewById(R.id.tv_areaName_bjCustoms_item)).getText().toString();
    }

    private GridView gridOf(int area) {
        return gridIn(areas(), area);
    }

    /**
     * Static and given the container, so the same item layout ids serve both the main grid and the
     * edit screen's areas.
     */
    private static GridView gridIn(LinearLayout areas, int area) {
        return (GridView) areas.getChildAt(area).findViewById(R.id.gv_module_bjCustoms_item);
    }

    /**
     * Reads the adapter's items rather than the laid-out children, so modules not currently laid
     * out are listed too.
     */
    private static List<String> names(GridView gridView) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
            names.add(((BJModuleBean) gridView.getAdapter().getItem(i)).getModuleName());
        }
        return names;
    }

    /** Taps the module as a finger would: the grid's item click on its shown view. */
    private static void tap(GridView gridView, String name) {
        // A missing name gives -1, and the adapter call below then fails instead of tapping
        // another module.
        int position = names(gridView).indexOf(name);
        // A new view from the adapter, without a recycled view, is passed as the clicked item.
        View item = gridView.getAdapter().getView(position, null, gridView);
        gridView.performItemClick(item, position, position);
    }

    /** Taps the add or remove mark of the module's view in the edit screen's grid. */
    private static void tapMark(GridView gridView, String name) {
        // Unlike names, this walks the laid-out children, since the mark to tap exists only on a
        // shown view.
        for (int i = 0; i < gridView.getChildCount(); i++) {
            View item = gridView.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_name_bgCustoms_item)).getText().toString())) {
                item.findViewById(R.id.iv_edit_bjCustoms_item).performClick();
                return;
            }
        }
        throw new AssertionError("no module shown: " + name);
    }

    /** The header modules the stand-in keeps for the user. */
    private String keptChoice(String userGuid) {
        // Scans the edits the customs server holds in its "bjGrid" data and returns the "CustomH5"
        // value of the first entry for the GUID, or null when none matches.
        for (JsonElement e : screen.customs.data().getAsJsonObject("bjGrid").getAsJsonArray("edits")) {
            JsonObject kept = e.getAsJsonObject();
            if (userGuid.equals(kept.get("userGuid").getAsString())) {
                return kept.get("CustomH5").getAsString();
            }
        }
        return null;
    }
}
