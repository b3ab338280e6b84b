/*
 * Opens CustomsContactsDetailActivity with a department id and a person id from the local
 * CustomsServer data, then checks the card's fields and the intent each action starts.
 * SignedInSession starts that server and the IM server and signs in 10002. A masked or missing
 * number must start nothing and show a toast instead. Add friend goes through the IM server, and
 * its effect is read back from the server's users data. open waits until the data panel is visible
 * and the name is filled; click returns the next started activity, or null.
 */
package com.huawei.espace.extend.customscontacts.ui;

import static com.huawei.espace.SignedInSession.lastToast;
import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.google.gson.JsonObject;
import com.huawei.espace.SignedInSession;
import com.huawei.espace.module.chat.ui.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The person card against the customs stand-in: the API's fields, the mail, dial, SMS and chat
 * intents, masked numbers, and add friend through the IM service to the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomsContactsDetailActivityTest {

    /**
     * Department and person ids used in the server data; OFFICE is the department for several of
     * the cards opened below.
     */
    private static final String OFFICE = "5a1e0c02-7b3d-4f10-9c21-000000000101";

    private static final String ZHANG_WEI = "8c4d2e10-6f2a-4b7e-a3d1-000000000003";

    /**
     * Each test instance gets a new session, and start and stop bracket every test, so servers and
     * sign-in never outlive one test.
     */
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
    public void cardShowsThePersonAndItsActionsFireTheirIntents() throws Exception {
        final CustomsContactsDetailActivity card = open(OFFICE, ZHANG_WEI);
        assertEquals("主任", text(card, R.id.tv_ecNum_customs_detail));
        assertEquals("北京海关_办公室", text(card, R.id.tv_departName_customs_detail));
        assertEquals("10001", text(card, R.id.tv_workId_customs_detail));
        assertEquals("zhangwei@customs.example", text(card, R.id.tv_email_customs_detail));
        assertEquals("010-65190101", text(card, R.id.tv_officePhone_customs_detail));
        assertEquals("13800010001", text(card, R.id.tv_mobile_customs_detail));

        // Each click takes the next intent off the activity's started queue. Checking right after
        // each click keeps every intent matched to the action that started it.
        assertEquals("mailto:zhangwei@customs.example", click(card, R.id.iv_email_customs_detail).getDataString());
        Intent dial = click(card, R.id.iv_officePhone_customs_detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65190101", dial.getDataString());
        assertEquals("tel:13800010001", click(card, R.id.iv_mobile_customs_detail).getDataString());
        Intent sms = click(card, R.id.ll_sendSms_customs_detail);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800010001", sms.getDataString());
        Intent chat = click(card, R.id.ll_sendMsg_customs_detail);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10001", chat.getStringExtra("eSpaceNumber"));
    }

    @Test
    public void maskedAndMissingNumbersAreNotDialled() throws Exception {
        // the chief's mobile is hidden from others
        CustomsContactsDetailActivity card = open("32e5c751-d33c-4ca0-84be-b394eddf8473",
                "8c4d2e10-6f2a-4b7e-a3d1-000000000001");
        // The mobile number comes back masked with asterisks, so the dial action starts nothing
        // and shows the no-permission toast.
        assertEquals("139****0010", text(card, R.id.tv_mobile_customs_detail));
        assertNull(click(card, R.id.iv_mobile_customs_detail));
        assertEquals("您暂无权限操作", lastToast());

        // Chen Jing has no job number: no mobile to send an SMS to, no chat
        card = open(OFFICE, "8c4d2e10-6f2a-4b7e-a3d1-000000000006");
        // With no mobile number, the card shows the placeholder text, hides the add button, and
        // makes SMS and chat each start nothing and show their own toast.
        assertEquals(card.getString(R.string.tips_noPhoneNum), text(card, R.id.tv_mobile_customs_detail));
        assertEquals(View.INVISIBLE, card.findViewById(R.id.ll_addContact_customs_detail).getVisibility());
        assertNull(click(card, R.id.ll_sendSms_customs_detail));
        assertEquals(card.getString(R.string.config_noConfigPhoneNumToSendSms), lastToast());
        assertNull(click(card, R.id.ll_sendMsg_customs_detail));
        assertEquals(card.getString(R.string.config_noConfigWorkIdToSendMsg), lastToast());
    }

    @Test
    public void addFriendGoesThroughTheImServer() throws Exception {
        // 王强 (10003) is on the IM server but not a friend of the user (李娜, 10002)
        CustomsContactsDetailActivity card = open("5a1e0c02-7b3d-4f10-9c21-000000000103",
                "8c4d2e10-6f2a-4b7e-a3d1-000000000010");
        final View add = card.findViewById(R.id.ll_addContact_customs_detail);
        assertEquals(View.VISIBLE, add.getVisibility());
        // Adding a friend is asynchronous; the button turning invisible marks success.
        add.performClick();
        waitFor(() -> add.getVisibility() == View.INVISIBLE);
        assertEquals(card.getString(R.string.add_friend_success), lastToast());
        // Entry 1 of users is read from the server's live data, so its friends array shows what
        // the IM server actually stored.
        JsonObject liNa = session.customs.data().getAsJsonArray("users").get(1).getAsJsonObject();
        assertEquals("[\"10003\"]", liNa.getAsJsonArray("friends").toString());

        // 王丽 (10012) has no IM account: the server's refusal is shown, the button stays
        card = open(OFFICE, "8c4d2e10-6f2a-4b7e-a3d1-000000000004");
        final View addWangLi = card.findViewById(R.id.ll_addContact_customs_detail);
        addWangLi.performClick();
        // The refusal text comes from the server. Afterwards the friend list must still hold only
        // the one earlier entry.
        waitFor(() -> "账号10012不存在".equals(lastToast()));
        assertEquals(View.VISIBLE, addWangLi.getVisibility());
        assertEquals("[\"10003\"]", liNa.getAsJsonArray("friends").toString());
    }

    private static CustomsContactsDetailActivity open(String department, String person) throws Exception {
        Intent intent = new Intent().putExtra("id", department).putExtra("data", person);
        final CustomsContactsDetailActivity card =
                Robolectric.buildActivity(CustomsContactsDetailActivity.class, intent).setup().get();
        // The test waits for both a visible panel and a non-empty name, so later reads of the
        // other fields do not race the load.
        waitFor(() -> card.findViewById(R.id.ll_data_customs_detail).getVisibility() == View.VISIBLE
                && !text(card, R.id.tv_name_customs_detail).isEmpty());
        return card;
    }

    /** Clicks the view and gives the activity it started, or null. */
    private static Intent click(CustomsContactsDetailActivity card, int id) {
        card.findViewById(id).performClick();
        // Reads Robolectric's queue of started activities; it is null when the click started none,
        // as with the masked and missing numbers.
        return shadowOf(card).getNextStartedActivity();
    }

    private static String text(CustomsContactsDetailActivity card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
