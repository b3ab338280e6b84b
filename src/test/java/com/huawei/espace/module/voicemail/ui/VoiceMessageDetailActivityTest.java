/*
 * Exercises the voice-mail detail screen against a local ImServer with 10001 logged in. setUp
 * fills VoiceMsgHandler from the fixture's voiceMails array and registers one ShadowMediaPlayer
 * source per mail, each as long as that mail's duration. tearDown destroys the screen, clears the
 * handler and ends the session, then stops the server. The tests open the screen on a voice-mail
 * id and cover the playback controls, stepping through the list, forwarding and deleting on the
 * server, and chatting with or calling the sender.
 */
package com.huawei.espace.module.voicemail.ui;

import static com.huawei.espace.SignedInSession.lastToast;
import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.huawei.data.GetVoiceMailListResp;
import com.huawei.espace.data.voicemessage.VoiceMsgHandler;
import com.huawei.espace.function.VoiceMessageFunc;
import com.huawei.espace.module.chat.ui.ChatActivity;
import com.huawei.espace.module.login.ui.LoginActivityTest;
import com.huawei.service.EspaceService;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import stubs.im.ImServer;

/**
 * The voice-mail detail screen of 张伟 (10001), opened by intent on a voice mail of
 * VoiceMsgHandler's list (filled as the IM stand-in's voice mails read); playing takes the
 * recording from the stand-in (a ShadowMediaPlayer source as long as the voice mail).
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageDetailActivityTest {

    /**
     * This fixture JSON is shared with the server, and forwarding and deleting change its
     * voiceMails on the server side. hasVoiceMail reads it under a lock.
     */
    private JsonObject data;

    private ImServer im;

    /**
     * Kept so that tearDown can take the opened screen down. It stays null in a test that never
     * calls open.
     */
    private ActivityController<VoiceMessageDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        try (InputStreamReader in = new InputStreamReader(
                ImServer.class.getResourceAsStream("/stubs/customs/customs-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        im = ImServer.start(0, data);
        NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info", new NetworkInfoData("127.0.0.1", im.port()));
        LoginActivityTest.hostBindsTheImService();
        AccountShare.getIns().setLoginUser("10001");
        EspaceService.getService().getServiceProxy().login("10001", "Zw10001!");
        // Gson maps the fixture's voiceMails straight onto the response type. The handler then
        // holds the same mails the server has.
        List<GetVoiceMailListResp.VoiceMessage> list = new Gson().fromJson(data.get("voiceMails"),
                new TypeToken<List<GetVoiceMailListResp.VoiceMessage>>() { }.getType());
        VoiceMsgHandler.getIns().addMessage(list);
        for (JsonElement e : data.getAsJsonArray("voiceMails")) {
            JsonObject mail = e.getAsJsonObject();
            // ShadowMediaPlayer only plays sources registered for it; here each path is
            // cacheDir/voicemail/<id>. The duration is seconds × 1000 ms, so a 20 s mail becomes
            // 20000 ms and shows as 00:20. The MediaInfo's second argument, 0, is its preparation
            // delay.
            File recording = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "voicemail"),
                    mail.get("id").getAsString());
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getPath()),
                    new ShadowMediaPlayer.MediaInfo(mail.get("duration").getAsInt() * 1000, 0));
        }
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The lifecycle is run down to destroy before the handler is cleared and the session
            // ended.
            controller.pause().stop().destroy();
        }
        // VoiceMsgHandler is reached through getIns, so its list would carry into the next test
        // unless cleared here.
        VoiceMsgHandler.getIns().clear();
        LoginActivityTest.endSession();
        im.stop();
    }

    private VoiceMessageDetailActivity open(String id) {
        // The screen looks up the mail with the id passed in "intent_transfer_key".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceMessageDetailActivity.class)
                .putExtra("intent_transfer_key", id);
        controller = Robolectric.buildActivity(VoiceMessageDetailActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void playsPausesSeeksAndStepsThroughTheList() throws Exception {
        VoiceMessageDetailActivity activity = open("vm1");
        assertEquals("李娜", text(activity, R.id.contact_name));
        assertEquals("10002", text(activity, R.id.num_txt));
        // 00:20 is vm1's duration, taken from the MediaInfo registered in setUp.
        assertEquals("00:20", text(activity, R.id.end_time));
        // vm1 is first in the list, so the previous-mail button is disabled.
        assertFalse(activity.findViewById(R.id.last_vocie_btn).isEnabled());

        activity.findViewById(R.id.playorpause_vocie_btn).performClick();
        // Playback starts only after the player prepares, so the test waits for the play state
        // before advancing time.
        waitFor(() -> VoiceMessageFunc.getIns().isVoiceMsgStatusPlay());
        // Three seconds of looper time move the shown position to 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", text(activity, R.id.begin_time));
        // Seeking forward adds 5 s (00:03 to 00:08), and seeking back takes 5 s off again, giving
        // 00:03.
        activity.findViewById(R.id.next_process_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:08", text(activity, R.id.begin_time));
        activity.findViewById(R.id.last_process_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:03", text(activity, R.id.begin_time));

        activity.findViewById(R.id.playorpause_vocie_btn).performClick();
        assertTrue(VoiceMessageFunc.getIns().isVoiceMsgStatusPause());
        // While paused, 2 s of looper time leave the position at 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:03", text(activity, R.id.begin_time));
        // Delete is disabled while a mail is paused mid-playback.
        assertFalse(activity.findViewById(R.id.reject_btn).isEnabled());
        activity.findViewById(R.id.stop_vocie_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stop returns to the initial state and resets the position to 00:00.
        assertTrue(VoiceMessageFunc.getIns().isVoiceMsgStatusInit());
        assertEquals("00:00", text(activity, R.id.begin_time));

        // the next (older) one is from a number that is no contact
        activity.findViewById(R.id.next_vocie_btn).performClick();
        assertEquals("02088886666", text(activity, R.id.contact_name));
        // The chat button is hidden when the sender is no contact.
        assertEquals(View.GONE, activity.findViewById(R.id.message_btn).getVisibility());
        activity.findViewById(R.id.next_vocie_btn).performClick();
        assertEquals("王强", text(activity, R.id.contact_name));
        // There are three mails starting from vm1. At the last one the next button is disabled,
        // and two steps back reach vm1 again.
        assertFalse(activity.findViewById(R.id.next_vocie_btn).isEnabled());
        activity.findViewById(R.id.last_vocie_btn).performClick();
        activity.findViewById(R.id.last_vocie_btn).performClick();
        assertEquals("李娜", text(activity, R.id.contact_name));
    }

    @Test
    public void forwardsThenDeletesOnTheServer() throws Exception {
        VoiceMessageDetailActivity activity = open("vm1");
        activity.findViewById(R.id.accept_btn).performClick();
        // Forward starts the picker for a result, carrying the mail id in voiceMsgID.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("vm1", pick.getStringExtra("voiceMsgID"));
        Activity picker = Robolectric.buildActivity(SearchVoiceMemberActivity.class, pick).setup().get();
        ListView contacts = (ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // the contacts of 10001: 李娜 (10002), 王强 (10003)
        contacts.performItemClick(null, 1, 1);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(() -> "语音留言已转发".equals(lastToast()));
        // The server stores the forwarded copy under the original id plus the recipient,
        // vm1-10003, owned by 10003.
        assertTrue(hasVoiceMail("vm1-10003", "10003"));

        activity.findViewById(R.id.reject_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The right button confirms the delete. Once the server has deleted the mail the screen
        // finishes, and vm1 is gone both from the handler and from 10001's mails on the server.
        confirm.findViewById(R.id.dialog_rightbutton).performClick();
        waitFor(activity::isFinishing);
        assertNull(VoiceMsgHandler.getIns().queryMessage("vm1"));
        assertFalse(hasVoiceMail("vm1", "10001"));
    }

    @Test
    public void chatAndCallReachTheSender() throws Exception {
        VoiceMessageDetailActivity activity = open("vm1");
        activity.findViewById(R.id.message_btn).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened on the sender's number, passed as eSpaceNumber.
        assertEquals("10002", chat.getStringExtra("eSpaceNumber"));

        // a contact's numbers are offered in the call dialog
        activity.findViewById(R.id.call_btn).performClick();
        ListView numbers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        // Row 0 of the dialog is the contact's first number, and picking it starts a tel: URI for
        // that number.
        assertEquals("10002", numbers.getAdapter().getItem(0).toString());
        numbers.performItemClick(null, 0, 0);
        assertEquals("tel:10002", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // a number that is no contact is dialled at once
        activity.findViewById(R.id.next_vocie_btn).performClick();
        activity.findViewById(R.id.call_btn).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02088886666", dial.getDataString());
    }

    /**
     * Returns true when any mail has both this id and this owner. The owner check tells a
     * forwarded copy apart from the original.
     */
    private boolean hasVoiceMail(String id, String owner) {
        synchronized (data) {
            JsonArray mails = data.getAsJsonArray("voiceMails");
            for (JsonElement e : mails) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())
                        && owner.equals(e.getAsJsonObject().get("owner").getAsString())) {
                    return true;
                }
            }
            return false;
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
