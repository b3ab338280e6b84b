package com.huawei.espace.extend.bjcustoms.ui;

import static com.huawei.espace.SignedInSession.lastToast;
import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.braralio.dfht.customs.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.espace.extend.qrcode_fix.util.QRResultUtil;
import com.huawei.espace.extend.sign.SignTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.customs.CustomsServer;

/**
 * Web login by QR code: 王强 (10003) scans a web page's login code and confirms it against the
 * customs stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BJScanLoginActivityTest {

    /**
     * UUIDs of two qrLogins records in the server data, one still waiting and one expired; qrLogin
     * looks records up by these values.
     */
    private static final String WAITING = "5b1f0c2e-8d4a-4f6b-9e21-3c7a90d4e001";

    private static final String EXPIRED = "5b1f0c2e-8d4a-4f6b-9e21-3c7a90d4e002";

    private CustomsServer customs;

    @Before
    public void setUp() throws Exception {
        customs = SignTestSupport.startServer();
        SignTestSupport.signIn("10003", "Wq10003!");
    }

    @After
    public void tearDown() {
        SignTestSupport.stopServer(customs);
    }

    @Test
    public void confirmLogsTheWebPageInAsTheUser() throws Exception {
        BJScanLoginActivity activity = scan("QRCodeLogin://" + WAITING);
        activity.findViewById(R.id.btn_login_bjScanLogin).performClick();
        // Success closes the screen, so finishing is the signal to wait for before reading the
        // toast.
        waitFor(activity::isFinishing);
        assertEquals("登录成功", lastToast());
        assertEquals("10003", qrLogin(WAITING).get("loginName").getAsString());
    }

    @Test
    public void anExpiredCodeIsToldAndTheScreenStays() throws Exception {
        BJScanLoginActivity activity = scan("QRCodeLogin://" + EXPIRED);
        activity.findViewById(R.id.btn_login_bjScanLogin).performClick();
        // On failure the screen stays open, so the toast is the only signal to wait for.
        waitFor(() -> lastToast() != null);
        assertEquals("二维码已过期，请重新扫码", lastToast());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_show_bjScanLogin).getVisibility());
        assertFalse(qrLogin(EXPIRED).has("loginName"));
    }

    /** The screen the scanner's result handler opens for the text, once it shows the confirm panel. */
    private static BJScanLoginActivity scan(String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The decoder starts an activity rather than returning one, so its intent is taken from
        // the application's started-activity queue and built into a real activity.
        QRResultUtil.resultDecoder(app, text);
        Intent intent = shadowOf(app).getNextStartedActivity();
        final BJScanLoginActivity activity = Robolectric.buildActivity(BJScanLoginActivity.class, intent).setup().get();
        // The confirm panel becomes visible only after asynchronous work, so the test waits for it
        // before pressing login.
        waitFor(() -> activity.findViewById(R.id.ll_show_bjScanLogin).getVisibility() == View.VISIBLE);
        return activity;
    }

    private JsonObject qrLogin(String uuid) {
        // Does a linear scan over the server's live data and returns null when no record has the
        // UUID; the callers' get would then fail with a NullPointerException.
        for (JsonElement e : customs.data().getAsJsonArray("qrLogins")) {
            if (uuid.equals(e.getAsJsonObject().get("UUID").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
