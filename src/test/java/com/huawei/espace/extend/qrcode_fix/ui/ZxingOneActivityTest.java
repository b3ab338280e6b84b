/*
 * Gives ZxingOneActivity a PNG of a QR code as if it were picked in the album, and checks what the
 * scanner does with the decoded text. setUp grants camera and storage permissions and points the
 * app's server info at a local ImServer. pick opens the album, answers its request with the
 * picture, and polls until the scanner finishes or shows a dialog. When signed in, a group code
 * opens ScanJoinGroupActivity with the group id. When not signed in, the text only brings up the
 * offline dialog.
 */
package com.huawei.espace.extend.qrcode_fix.ui;

import static com.huawei.espace.extend.hwscan.QrPictures.png;
import static com.huawei.espace.extend.hwscan.QrPictures.qr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.file.picture.ui.ExPictureMainActivity;
import com.huawei.espace.extend.group.ui.ScanJoinGroupActivity;
import com.huawei.module.um.MediaRetriever;
import com.huawei.os.ActivityStack;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import stubs.im.ImServer;

/**
 * The zxing scan screen (declared, opened by no screen) reading a picture picked in the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZxingOneActivityTest {

    /**
     * Holds the QR pictures; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    private ImServer im;

    private ServiceProxy service;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Port 0 lets the server take any free port, and port() reports that port for the saved
        // network info.
        im = ImServer.start(0);
        NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info", new NetworkInfoData("127.0.0.1", im.port()));
        service = new ServiceProxy();
    }

    @After
    public void tearDown() {
        // Screens are popped and the session logged out before the server is stopped.
        ActivityStack.getIns().popupAllExcept(null);
        service.logout(true);
        im.stop();
    }

    /** Opens the scanner, picks a picture of a QR code of text in the album and waits for it to be read. */
    private ZxingOneActivity pick(String text) throws Exception {
        ZxingOneActivity scanner = Robolectric.buildActivity(ZxingOneActivity.class).setup().get();
        scanner.findViewById(R.id.albumLayout).performClick();
        // The album must be started for a result. Its request is kept so the result can be
        // delivered against the same intent.
        ShadowActivity.IntentForResult album = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(ExPictureMainActivity.class.getName(), album.intent.getComponent().getClassName());
        // Also taken off the plain started-activity queue, so later getNextStartedActivity calls
        // see only what the scan opens.
        shadowOf(app).getNextStartedActivity(); // the album, seen above

        // The numeric fields are -1 and the name is empty; the picture is found through the file
        // path set below.
        MediaRetriever.Item picture = new MediaRetriever.Item(-1L, "image/png", -1L, "", -1L, -1);
        picture.setFilePath(png(qr(text), dir.getRoot(), "code.png").getPath());
        ArrayList<MediaRetriever.Item> items = new ArrayList<MediaRetriever.Item>();
        items.add(picture);
        // Delivers RESULT_OK with the picked items under "selectpaths", as the album returns them.
        shadowOf(scanner).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("selectpaths", items));

        // Polls for up to 15 s of real time. Each round sleeps 20 ms so work on other threads can
        // progress, then runs 50 ms of main-looper time for what that work posted. It stops when
        // the scanner finishes or a dialog appears.
        long end = System.currentTimeMillis() + 15000;
        while (!scanner.isFinishing() && ShadowDialog.getLatestDialog() == null) {
            assertTrue("not read", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return scanner;
    }

    @Test
    public void readsAPictureFromTheAlbum() throws Exception {
        // Signs in first, because without a session the result only brings up the offline dialog,
        // as the next test checks.
        service.login("10002", "Ln10002!");
        pick("QRCodeGroup://g1002");
        Intent group = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanJoinGroupActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("g1002", group.getStringExtra("id"));
    }

    @Test
    public void offlineTheResultIsNotUsed() throws Exception {
        ZxingOneActivity scanner = pick("报关单号 220120241000123456");
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.huawei.media.R.id.dialog_message);
        assertEquals(app.getString(com.huawei.R.string.offlinetip), message.getText().toString());
        // Null means nothing was started after the album, which pick already took off the queue.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
