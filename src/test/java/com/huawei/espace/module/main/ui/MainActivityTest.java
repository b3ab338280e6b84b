/*
 * Tests the main screen after a login as 10001 through MainScreen, which each test closes in
 * tearDown. The tests cover paging the tabs by tap and by drag, the workbench web page and its
 * title menu, the plus menu and drawer entries, the popup image and update dialog the server
 * offers, the web page's file chooser, and the URL white list kept per account. Work that arrives
 * from the servers is polled with SignedInSession.waitFor. MainScreen.idle advances the main
 * looper between taps so animations and posted tasks finish. Started activities are read from the
 * main activity's shadow or from the application's shadow, and each read takes the intent off that
 * queue.
 */
package com.huawei.espace.module.main.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.SignedInSession;
import com.huawei.espace.extend.appversion.view.AppUpdateDialog;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.dialog.view.ExImageDialog;
import com.huawei.espace.extend.work.bean.UrlWhiteListBean;
import com.huawei.espace.extend.work.data.AppVersionUpdateSpData;
import com.huawei.espace.extend.work.data.WorkUrlSpData;
import com.huawei.espace.extend.work.data.WorkWhiteListSpData;
import com.huawei.espace.module.main.adapter.DrawerAdapter;
import com.huawei.service.ServiceProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * The main screen after a login as 10001 (a user outside Beijing customs) against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainScreen screen;

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        screen = MainScreen.loginAs("10001", "Zw10001!");
        main = screen.activity();
    }

    @After
    public void tearDown() {
        screen.close();
    }

    @Test
    public void fiveTabsSwitchByTapAndSwipeAndTheWorkbenchIsThePortal() throws Exception {
        final ViewPager pager = (ViewPager) main.findViewById(R.id.slidingGroupView);
        // The pager holds one page for each of the five tabs.
        assertEquals(5, pager.getAdapter().getCount());
        main.findViewById(R.id.main_layout_three).performClick();
        MainScreen.idle(100);
        // The third tab is page index 2.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.main_layout_three).isSelected());
        // For this user the workbench page is the CustomsControl, and no VerifyControl is created.
        assertNotNull(screen.control(CustomsControl.class));
        assertNull(screen.control(VerifyControl.class));

        pager.beginFakeDrag();
        // A negative x drags the content left by 70% of the pager width, past the halfway point,
        // so the pager settles on the next page, index 3.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        // A second of looper time lets the pager's settle animation finish before its position is
        // read.
        MainScreen.idle(1000);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.main_layout_four).isSelected());

        main.findViewById(R.id.main_layout_one).performClick();
        MainScreen.idle(100);
        assertEquals(0, pager.getCurrentItem());
        // the recent chats of 10001 on the IM stand-in: 10003 (2 unread) above 10002
        final ListView recent = (ListView) main.findViewById(R.id.conversation_list);
        // The conversation list fills only after the IM server has answered.
        SignedInSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recent.getAdapter().getCount() == 2;
            }
        });
        assertEquals("王强", text(recent.getAdapter().getView(0, null, recent), R.id.recent_im_name));
        // The unread badge shows the 2 unread messages from 10003.
        assertEquals("2", ((TextView) main.findViewById(R.id.home_im_unread_count)).getText().toString());
    }

    @Test
    public void workbenchTitleListsTheCustomsPagesAndPickingOneLoadsIt() throws Exception {
        // The workbench title menu is built from the stored work URL list, so this waits until the
        // list is saved.
        SignedInSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return WorkUrlSpData.getWorkUrlList(main) != null;
            }
        });
        main.findViewById(R.id.main_layout_three).performClick();
        MainScreen.idle(200);
        assertEquals("海关办公门户", ((TextView) main.findViewById(R.id.tv_navTitle)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_navDown).getVisibility());
        CustomsControl workbench = screen.control(CustomsControl.class);
        // The first page loaded is the base URL without "/UCC_eSpaceAPI" plus "/portal/office".
        assertEquals(screen.customs.baseUrl().replace("/UCC_eSpaceAPI", "") + "/portal/office",
                shadowOf(workbench.webView).getLastLoadedUrl());

        main.findViewById(R.id.ll_navTitle).performClick();
        // Tapping the title opens a list dialog with one row for each stored page.
        Dialog list = ShadowDialog.getLatestDialog();
        ListView rows = (ListView) list.findViewById(R.id.dialog_listview);
        assertEquals(2, rows.getAdapter().getCount());
        // Picks the second row, index 1, as a tap on its view would.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        MainScreen.idle(200);
        // Picking a row dismisses the dialog, changes the title and loads that page in the same
        // web view.
        assertFalse(list.isShowing());
        assertEquals("业务审批系统", ((TextView) main.findViewById(R.id.tv_navTitle)).getText().toString());
        assertEquals(screen.customs.baseUrl().replace("/UCC_eSpaceAPI", "") + "/portal/approval",
                shadowOf(workbench.webView).getLastLoadedUrl());
    }

    @Test
    public void plusMenuOpensTheScreenOfEachItem() {
        // Granted up front so no permission request stands between an item's tap and the screen it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each fabOpens call reopens the plus menu, taps one item and takes the activity that tap
        // started.
        assertEquals("com.huawei.espace.module.group.ui.GroupMemberAddActivity", fabOpens(R.id.add_chat_fab));
        assertEquals("com.huawei.espace.module.search.ui.SearchActivity", fabOpens(R.id.add_contact_fab));
        assertEquals("com.huawei.espace.module.conference.ui.ConferenceCreateActivity", fabOpens(R.id.add_meeting_fab));
        assertEquals("com.huawei.espace.module.topic.ui.TopicNewActivity", fabOpens(R.id.add_topic_fab));
        assertEquals("com.huawei.espace.extend.hwscan.HWScanActivity", fabOpens(R.id.me_scan));
        assertEquals("com.huawei.espace.extend.newsign.ui.NewSignActivity", fabOpens(R.id.me_sign));

        // on the calls page the button is the dial pad
        main.findViewById(R.id.main_layout_two).performClick();
        MainScreen.idle(1500);
        main.findViewById(R.id.add_fab).performClick();
        // On the calls tab the same button opens the dial screen directly, without the menu.
        assertEquals("com.huawei.espace.module.dial.ui.DialActivity", nextStarted());
    }

    @Test
    public void drawerShowsTheUserAndOpensTheScreenOfEachEntry() {
        // Tapping the user's picture opens the drawer with the user's name and number.
        main.findViewById(R.id.user_img).performClick();
        MainScreen.idle(500);
        View drawer = main.findViewById(R.id.main_self_area);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals("张伟", ((TextView) main.findViewById(R.id.myName)).getText().toString());
        assertEquals("10001", ((TextView) main.findViewById(R.id.member_number)).getText().toString());

        // Each entry is found by its label, not its position in the list.
        assertEquals("com.huawei.espace.module.setting.ui.SettingMoreActivity", drawerOpens("设置"));
        assertEquals("com.huawei.espace.module.bugreport.ui.BugReportActivity", drawerOpens("问题反馈"));
        assertEquals("com.huawei.espace.module.setting.ui.AboutActivity", drawerOpens("关于"));
    }

    @Test
    public void loginPopupShowsTheImageTheApiGivesAndTappingOpensItsPage() throws Exception {
        // the update dialog may show before or after it
        final Dialog[] shown = new Dialog[1];
        // All shown dialogs are scanned, because the update dialog may be the latest one.
        SignedInSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d instanceof ExImageDialog && d.isShowing()) {
                        shown[0] = d;
                    }
                }
                return shown[0] != null;
            }
        });
        Dialog popup = shown[0];
        ImageView image = (ImageView) popup.findViewById(R.id.iv_icon_exMsgShow);
        assertEquals(48, image.getDrawable().getIntrinsicWidth());
        // Tapping the image opens its page in the browser screen and closes the popup.
        image.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("com.huawei.espace.module.browser.BrowserActivity", page.getComponent().getClassName());
        assertEquals(screen.customs.baseUrl().replace("/UCC_eSpaceAPI", "") + "/portal/notice",
                page.getStringExtra("url"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndTheDownloadIsSavedAndOpened() throws Exception {
        // updateDialog waits until the update dialog is showing.
        final AppUpdateDialog dialog = updateDialog();
        // Write permission is granted before the tap so the download is not stopped at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.tv_right_appUpdate_dialog).performClick();
        final Intent[] opened = new Intent[1];
        SignedInSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The open intent is read from the application's queue.
                opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return opened[0] != null;
            }
        });
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        // The downloaded file is looked up in the app's external downloads directory by the last
        // path segment of the intent's data URI.
        File saved = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                opened[0].getData().getLastPathSegment());
        assertTrue(saved.getName().endsWith("_customs-2.apk"));
        // The file holds exactly the body the customs server serves for the package.
        assertEquals("customs app package, version code 2",
                new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anUpdateAddressAnsweringWithAnErrorIsReportedAndNothingIsOpened() throws Exception {
        AppUpdateDialog dialog = updateDialog();
        // the offered address no longer serves the package: the stand-in answers 404
        screen.customs.data().getAsJsonArray("versions").get(0).getAsJsonObject().addProperty("path", "/download/gone.apk");
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Permission is granted so the failure comes from the download itself and not from a
        // missing permission.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.tv_right_appUpdate_dialog).performClick();
        final Intent[] failed = new Intent[1];
        SignedInSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Intent sent : app.getBroadcastIntents()) {
                    // Of the broadcasts with the download action, failed[0] ends up holding the
                    // last one.
                    failed[0] = "com.dfht.file.download".equals(sent.getAction()) ? sent : failed[0];
                }
                // The poll also ends if an activity starts, so the assertion below fails at once
                // instead of the wait timing out; peek leaves that intent in the queue for the
                // check.
                return failed[0] != null || app.peekNextStartedActivity() != null;
            }
        });
        assertNull(app.getNextStartedActivity());
        // The download broadcast's payload carries type 1001.
        assertEquals(1001, ((InterDataSendBean) failed[0].getSerializableExtra("data")).getType());
    }

    @Test
    public void aFilePickedForTheWorkbenchPageIsHandedToThePage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the system's chooser, as on a device
        ComponentName system = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter choosing = new IntentFilter(Intent.ACTION_CHOOSER);
        choosing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(system);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(system, choosing);
        main.findViewById(R.id.main_layout_three).performClick();
        MainScreen.idle(200);
        WebView page = screen.control(CustomsControl.class).webView;
        // Holds the Uri array the page callback receives, as the anonymous callback can only write
        // through a captured final reference.
        final Uri[][] picked = new Uri[1][];
        // Calls the web view's chrome client directly, as the page would when asking for a file,
        // with no file chooser parameters.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                picked[0] = value;
            }
        }, null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri file = Uri.parse("content://media/external/file/7");
        // The chooser's result goes to the main activity, which passes the picked Uri on to the
        // page's callback.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        MainScreen.idle(100);
        assertArrayEquals(new Uri[] {file}, picked[0]);
    }

    @Test
    public void ignoringTheVersionStopsTheCheckForIt() throws Exception {
        AppUpdateDialog dialog = updateDialog();
        // The ignore button dismisses the dialog and records this version as not to be updated.
        dialog.findViewById(R.id.tv_gone_appUpdate_dialog).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(AppVersionUpdateSpData.isCurVersionUpdate(main));
    }

    @Test
    public void whiteListIsKeptForTheAccountItCameWith() {
        String office = screen.customs.baseUrl().replace("/UCC_eSpaceAPI", "") + "/portal/office";
        UrlWhiteListBean.UrlStrBean entry = new UrlWhiteListBean.UrlStrBean();
        entry.setEnableUrl("/portal/office");
        UrlWhiteListBean list = new UrlWhiteListBean();
        list.setEnable("1");
        list.setUrlStr(Collections.singletonList(entry));
        // what OtherInterManager.getH5InterceptUrlData sends when the API answers
        main.sendBroadcast(new Intent("com.dfht.h5.urlWhiteList").putExtra("class", "tag")
                .putExtra("data", new InterDataSendBean(1000, list)));
        MainScreen.idle(100);
        // Only the path in the list may load, so the approval page is refused.
        assertTrue(WorkWhiteListSpData.canUrlLoad(main, office));
        assertFalse(WorkWhiteListSpData.canUrlLoad(main, office.replace("office", "approval")));

        // another account logs in
        new ServiceProxy().login("10002", "Ln10002!");
        assertTrue(WorkWhiteListSpData.canUrlLoad(main, office.replace("office", "approval")));
    }

    /**
     * Waits until an update dialog is showing, then scans again to return it, since the Callable
     * can only report true or false.
     */
    private AppUpdateDialog updateDialog() throws Exception {
        SignedInSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d instanceof AppUpdateDialog && d.isShowing()) {
                        return true;
                    }
                }
                return false;
            }
        });
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AppUpdateDialog && d.isShowing()) {
                return (AppUpdateDialog) d;
            }
        }
        throw new AssertionError();
    }

    /**
     * Opens the plus menu, taps one item and returns the class name of the activity started, with
     * a second and a half of looper time after each tap for the menu animation.
     */
    private String fabOpens(int id) {
        main.findViewById(R.id.add_fab).performClick();
        MainScreen.idle(1500);
        main.findViewById(id).performClick();
        MainScreen.idle(1500);
        return nextStarted();
    }

    /**
     * Only NormalItem entries are compared by label; the item click is performed with a null view
     * at that position.
     */
    private String drawerOpens(String label) {
        ListView entries = (ListView) main.findViewById(R.id.menu_list_view);
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            Object item = entries.getAdapter().getItem(i);
            if (item instanceof DrawerAdapter.NormalItem && label.equals(((DrawerAdapter.NormalItem) item).getLabel())) {
                entries.performItemClick(null, i, i);
                return nextStarted();
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /**
     * Takes the next started activity from the application's queue and returns its class name, or
     * null if none was started.
     */
    private String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
