/*
 * Drives the group join screen under Robolectric against a local IM server that starts on a free
 * port, with a real ServiceProxy logged in as user 10002 and registered in Services before each
 * test. Each test opens the screen with a group id extra. It then either clicks join and polls the
 * main looper until a started activity or a toast appears, or reads the started chat intent
 * straight after the click. Teardown clears the activity stack, logs out, unregisters the proxy
 * and stops the server, so no screen or session carries into the next test.
 */
package com.huawei.espace.extend.group.ui;

import static com.huawei.espace.SignedInSession.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.group.ConstGroupManager;
import com.huawei.espace.framework.Services;
import com.huawei.espace.module.chat.ui.ChatActivity;
import com.huawei.os.ActivityStack;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.im.ImServer;

/**
 * The join screen a scanned group code opens, for 李娜 (10002) signed in to the IM stand-in:
 * joins through the IM service, or enters the chat of a group she is in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJoinGroupActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ImServer im;

    private ServiceProxy service;

    @Before
    public void setUp() throws Exception {
        im = ImServer.start(0);
        // start(0) lets the system pick the port, so the saved network info must use im.port(); it
        // is saved under "aut_server_info" before login, which connects to that address.
        NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info", new NetworkInfoData("127.0.0.1", im.port()));
        service = new ServiceProxy();
        service.login("10002", "Ln10002!");
        // Registered only after login succeeds, so anything that reaches the proxy through
        // Services gets the signed-in one.
        Services.set(service);
    }

    @After
    public void tearDown() {
        // Passing null keeps no activity, so every screen a test left on the stack is popped.
        ActivityStack.getIns().popupAllExcept(null);
        service.logout(true);
        Services.set(null);
        im.stop();
    }

    private ScanJoinGroupActivity open(String groupId) {
        // The group id travels in the "id" extra, the same key the scanner fills when a group code
        // is scanned.
        Intent intent = new Intent(app, ScanJoinGroupActivity.class).putExtra("id", groupId);
        // setup() runs create, start and resume, so the views are laid out before the test reads
        // them.
        return Robolectric.buildActivity(ScanJoinGroupActivity.class, intent).setup().get();
    }

    private static String text(ScanJoinGroupActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps join and waits for the IM server's answer: a chat opens or a toast says why not. */
    private Intent join(ScanJoinGroupActivity screen) throws Exception {
        screen.findViewById(R.id.btn_join_scanJoin).performClick();
        // The deadline is 15 seconds from the click; past it the loop fails with "no answer".
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each pass runs 50 ms of main looper time so the reply's posted callbacks run, then
            // checks both outcomes; a refused join shows only a toast, so null is returned for it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null || ShadowToast.getLatestToast() != null) {
                return started;
            }
            assertTrue("no answer", System.currentTimeMillis() < end);
            // The short real-time sleep lets the background network work move on between looper
            // slices.
            Thread.sleep(20);
        }
    }

    @Test
    public void joinsAGroupThroughTheImServerAndOpensItsChat() throws Exception {
        // g1002 is a group the user is not in: the label shows the raw id and the button reads
        // "join group".
        ScanJoinGroupActivity screen = open("g1002");
        assertEquals("g1002", text(screen, R.id.tv_groupId_scanJoin));
        assertEquals("加入群组", text(screen, R.id.btn_join_scanJoin));
        Intent chat = join(screen);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g1002", chat.getStringExtra("group_id"));
        assertTrue(screen.isFinishing());
        // A successful join leaves the group in ConstGroupManager's cache, named as the server
        // returned it.
        assertEquals("通关业务交流群", ConstGroupManager.ins().findConstGroupById("g1002").getName());
    }

    @Test
    public void aMemberEntersTheGroupChat() {
        // For g1001, a group the user is already in, the label shows the group's name instead of
        // its id and the button reads "enter group"; the chat intent is read right after the click
        // without polling.
        ScanJoinGroupActivity screen = open("g1001");
        assertEquals("北京海关办公室群", text(screen, R.id.tv_groupId_scanJoin));
        assertEquals("进入群组", text(screen, R.id.btn_join_scanJoin));
        screen.findViewById(R.id.btn_join_scanJoin).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals("g1001", chat.getStringExtra("group_id"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedJoinsSayWhy() throws Exception {
        // g1003 refuses because its membership is at the limit; the join button stays visible
        // after the refusal.
        ScanJoinGroupActivity full = open("g1003");
        assertNull(join(full));
        assertEquals("群成员达到上限", lastToast());
        assertEquals(View.VISIBLE, full.findViewById(R.id.btn_join_scanJoin).getVisibility());

        // Without this reset the earlier toast would still be the latest, and join() would return
        // at once, before the second answer arrives.
        ShadowToast.reset();
        assertNull(join(open("g1004")));
        assertEquals("该群组已被解散", lastToast());
        // A dissolved group is not added to the cache.
        assertNull(ConstGroupManager.ins().findConstGroupById("g1004"));
    }

    @Test
    public void withoutTheImServerTheJoinFails() throws Exception {
        // The server is stopped and the session ended before the screen opens, so the join gets
        // the generic "request failed, try again later" toast; tearDown then calls logout and stop
        // a second time.
        im.stop();
        service.logout(true);
        ScanJoinGroupActivity screen = open("g1002");
        assertNull(join(screen));
        assertEquals("请求加群失败，请稍后重试", lastToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_join_scanJoin).getVisibility());
    }
}
