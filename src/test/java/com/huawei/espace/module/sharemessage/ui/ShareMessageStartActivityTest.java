/*
 * Drives the share screen end to end against a local ImServer. setUp reads the JSON fixture,
 * starts the server, points the saved network info at its port, binds the IM service, logs in as
 * 10001 and loads recent conversations. Each test opens ShareMessageStartActivity with a text or
 * file payload, picks a chat, presses the confirm dialog's right button, then polls the fixture
 * JSON for the message the server stored. The server and the test read and change that same
 * JsonObject, so the test locks on it.
 */
package com.huawei.espace.module.sharemessage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.braralio.dfht.customs.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.data.unifiedmessage.TxtUniMessage;
import com.huawei.espace.SignedInSession;
import com.huawei.espace.module.group.ui.GroupMemberAddActivity;
import com.huawei.espace.module.login.ui.LoginActivityTest;
import com.huawei.espace.module.search.ui.SearchActivity;
import com.huawei.service.EspaceService;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;
import com.huawei.sharedprefer.AccountShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import stubs.im.ImServer;

/**
 * Sharing into a chat: the share screen, opened as the browser or another app opens it, sends what
 * is shared to the chat picked (a recent chat, a search result, a new chat) through the IM
 * service to the IM stand-in, as 张伟 (10001).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMessageStartActivityTest {

    /**
     * This fixture JSON is handed to the server, which adds arriving messages to it. Test code
     * only reads or edits it inside synchronized (data).
     */
    private JsonObject data;

    private ImServer im;

    @Before
    public void setUp() throws Exception {
        try (InputStreamReader in = new InputStreamReader(
                ImServer.class.getResourceAsStream("/stubs/customs/customs-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        // The server is started with port 0. The next line saves the port im.port() reports as the
        // address the client connects to.
        im = ImServer.start(0, data);
        NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info", new NetworkInfoData("127.0.0.1", im.port()));
        LoginActivityTest.hostBindsTheImService();
        AccountShare.getIns().setLoginUser("10001");
        ServiceProxy service = EspaceService.getService().getServiceProxy();
        service.login("10001", "Zw10001!");
        // what the main screen loads once logged in
        assertTrue(service.loadRecentConversations());
    }

    @After
    public void tearDown() {
        // The client session is ended first, and the server is stopped only after that.
        LoginActivityTest.endSession();
        im.stop();
    }

    @Test
    public void linkFromTheBrowserGoesToTheRecentChatPicked() throws Exception {
        // A TxtUniMessage under the "mediaResource" extra hands text to the screen directly. The
        // document test instead goes through an ACTION_SEND intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareMessageStartActivity.class)
                .putExtra("mediaResource", new TxtUniMessage("https://example.org/notice"));
        Activity activity = Robolectric.buildActivity(ShareMessageStartActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.recent_chat_select_layout);
        // row 0 "new chat", row 1 the title, then the recent chats, newest first: 王强 (10003)
        assertEquals(2 + 2, list.getAdapter().getCount());
        // Index 2 is the first recent chat after the two fixed rows. The click opens the confirm
        // dialog rather than sending at once.
        list.getAdapter().getView(2, null, list).performClick();

        confirm("王强");
        // The activity is passed because the wait also needs the share screen to have finished
        // after sending.
        JsonObject sent = waitForMessage("messages", activity);
        assertEquals("10003", sent.get("to").getAsString());
        assertEquals("https://example.org/notice", sent.get("content").getAsString());
    }

    @Test
    public void documentSharedByAnotherAppGoesToTheGroupFoundBySearch() throws Exception {
        // A small file is written to the cache directory so that Uri.fromFile points at real bytes
        // the screen can read and send.
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4 report".getBytes(StandardCharsets.UTF_8));
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf));
        // Limiting the intent to the app's own package makes resolveActivity consider only this
        // app's manifest filters.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // the manifest's share filter takes it
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(ShareMessageStartActivity.class.getName(), target.activityInfo.name);
        // setClassName aims the intent at the activity it resolved to. The ACTION_SEND action, the
        // type and the stream extra stay on it.
        Activity activity = Robolectric.buildActivity(ShareMessageStartActivity.class,
                intent.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name)).setup().get();

        // The title bar's right image starts SearchActivity. Robolectric does not launch started
        // activities, so the test builds that screen from the recorded intent.
        activity.findViewById(R.id.right_img).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        Activity searching = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        // The search screen's root view holds the query field at child 0 and the result list at
        // child 1. Typing the query fills the list, and row 0 is picked.
        ViewGroup layout = (ViewGroup) ((ViewGroup) searching.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) layout.getChildAt(0)).setText("办公室");
        ((ListView) layout.getChildAt(1)).performItemClick(null, 0, 0);
        // The search screen's result intent is delivered back as RESULT_OK, and the confirm dialog
        // is expected after it.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, shadowOf(searching).getResultIntent());

        confirm("北京海关办公室群");
        JsonObject sent = waitForMessage("groupMessages", activity);
        assertEquals("g1001", sent.get("group").getAsString());
        assertEquals("report.pdf", sent.get("fileName").getAsString());
        // The file travels Base64-encoded in the data field. Decoding it must give back exactly
        // the bytes written at the start of the test.
        assertEquals("%PDF-1.4 report", new String(Base64.decode(sent.get("data").getAsString(), Base64.DEFAULT),
                StandardCharsets.UTF_8));
    }

    @Test
    public void newChatSendsToThePersonPicked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareMessageStartActivity.class)
                .putExtra("mediaResource", new TxtUniMessage("hello"));
        Activity activity = Robolectric.buildActivity(ShareMessageStartActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.recent_chat_select_layout);
        // Row 0 is the new-chat entry. Idling the main looper runs whatever the click posted
        // before the started intent is read.
        list.getAdapter().getView(0, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent newChat = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupMemberAddActivity.class.getName(), newChat.getComponent().getClassName());
        Activity picking = Robolectric.buildActivity(GroupMemberAddActivity.class, newChat).setup().get();
        // the user himself, then his contacts: 李娜 (10002), 王强 (10003)
        ((ListView) ((ViewGroup) picking.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 1, 1);
        // The contact picked in GroupMemberAddActivity comes back as its result intent, which
        // leads to the confirm dialog.
        shadowOf(activity).receiveResult(newChat, Activity.RESULT_OK, shadowOf(picking).getResultIntent());

        confirm("李娜");
        JsonObject sent = waitForMessage("messages", activity);
        assertEquals("10002", sent.get("to").getAsString());
        assertEquals("hello", sent.get("content").getAsString());
    }

    @Test
    public void shareThatDoesNotGoOutKeepsTheScreenAndSaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareMessageStartActivity.class)
                .putExtra("mediaResource", new TxtUniMessage("https://example.org/notice"));
        final Activity activity = Robolectric.buildActivity(ShareMessageStartActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.recent_chat_select_layout);
        // The recent chat is picked while its account still exists. The account is deleted before
        // confirming, so only the send itself meets the missing user.
        list.getAdapter().getView(2, null, list).performClick();
        // 王强's account is gone from the IM server meanwhile, so it refuses the message
        synchronized (data) {
            JsonArray users = data.getAsJsonArray("users");
            // The loop runs backwards so that removing an element does not shift indexes still to
            // be visited.
            for (int i = users.size() - 1; i >= 0; i--) {
                if ("10003".equals(users.get(i).getAsJsonObject().get("loginName").getAsString())) {
                    users.remove(i);
                }
            }
        }

        confirm("王强");
        SignedInSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This is the failure toast the screen shows when the server refuses the message.
                return "请求失败，请稍后重试".equals(SignedInSession.lastToast());
            }
        });
        // A failed send must leave the share screen open, unlike the successful cases, where
        // waitForMessage waits for it to finish.
        assertFalse(activity.isFinishing());
    }

    /** The confirm dialog names the chat; its right button sends. */
    private static void confirm(String chat) throws Exception {
        // Idling first lets work posted by the click create the dialog before its text is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginActivityTest.dialogShows(chat));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is clicked.
        dialog.findViewById(R.id.dialog_rightbutton).performClick();
    }

    /** Waits for the stand-in to hold a message from 10001 in the list and the screen to close. */
    private JsonObject waitForMessage(final String list, final Activity activity) throws Exception {
        // This is a one-element array because the anonymous Callable may only capture effectively
        // final locals. It carries the match out of the polls.
        final JsonObject[] found = new JsonObject[1];
        SignedInSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (data) {
                    // A list the server has not created yet counts as empty, so an early poll
                    // simply returns false.
                    JsonArray messages = data.has(list) ? data.getAsJsonArray(list) : new JsonArray();
                    for (JsonElement e : messages) {
                        // A match needs sender 10001 and a mediaType field. The loop keeps the
                        // last match in list order.
                        if ("10001".equals(e.getAsJsonObject().get("from").getAsString())
                                && e.getAsJsonObject().has("mediaType")) {
                            found[0] = e.getAsJsonObject();
                        }
                    }
                }
                // Polling stops only once both hold: the message is on the server and the share
                // screen is finishing.
                return found[0] != null && activity.isFinishing();
            }
        });
        assertFalse(found[0] == null);
        return found[0];
    }
}
