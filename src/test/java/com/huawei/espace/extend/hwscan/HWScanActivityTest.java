/*
 * Tests the scan activity under Robolectric with native graphics, so generated bitmaps hold real
 * pixels that can be decoded. scan() builds the activity, takes the RemoteView placed first in its
 * camera frame and hands it a generated QR bitmap through onFrame. The tests then read which
 * activity the application started, or what result the scanner set. A shadow of
 * MediaStore.Images.Media.getBitmap decodes a picked album image from its file. Camera and
 * storage-read permissions are granted before each test, and teardown clears the activity stack.
 */
package com.huawei.espace.extend.hwscan;

import static com.huawei.espace.extend.hwscan.QrPictures.png;
import static com.huawei.espace.extend.hwscan.QrPictures.qr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.bjcustoms.ui.BJScanLoginActivity;
import com.huawei.espace.extend.group.ui.ScanJoinGroupActivity;
import com.huawei.espace.extend.qrcode_fix.ui.QRScanResultActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.os.ActivityStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * The scan screen as the "+" menu and the JS bridge open it: what the camera sees or a picture
 * from the album goes to the screen for its kind of text, or back to the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HWScanActivityTest.MediaGetBitmap.class)
public class HWScanActivityTest {

    /** Robolectric's MediaStore hands back a blank picture; this reads the picture as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaGetBitmap {
        /**
         * Opens the URI through the content resolver and decodes the stream, which
         * try-with-resources closes; decodeStream returns null when the data is not an image.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            try (InputStream in = cr.openInputStream(url)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Granted before any activity is built, since every test's scanner is created after this
        // runs.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ActivityStack.getIns().popupAllExcept(null);
    }

    /** Opens the scanner with the intent and shows its camera a QR code of text. */
    private HWScanActivity scan(Intent intent, String text) throws Exception {
        HWScanActivity scanner = Robolectric.buildActivity(HWScanActivity.class, intent).setup().get();
        FrameLayout frame = scanner.findViewById(R.id.fmLayout_scan);
        // The test requires onFrame to report true for the generated QR frame.
        assertTrue(((RemoteView) frame.getChildAt(0)).onFrame(qr(text)));
        return scanner;
    }

    private Intent scanFromMenu(String text) throws Exception {
        HWScanActivity scanner = scan(new Intent(app, HWScanActivity.class), text);
        // A menu scan finishes the scanner, and the next screen is read from the application's
        // started-activity queue rather than the scanner's.
        assertTrue(scanner.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachKindOfCodeOpensItsScreen() throws Exception {
        Intent group = scanFromMenu("QRCodeGroup://g1002");
        assertEquals(ScanJoinGroupActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("g1002", group.getStringExtra("id"));

        Intent login = scanFromMenu("QRCodeLogin://6f1c2a9e-0b7d-4c55-9a1e-3d2f8e7b6a10");
        assertEquals(BJScanLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("QRCodeLogin://6f1c2a9e-0b7d-4c55-9a1e-3d2f8e7b6a10", login.getStringExtra("result"));

        Intent page = scanFromMenu("https://customs.example/notice?id=7");
        assertEquals("com.huawei.espace.module.browser.BrowserActivity", page.getComponent().getClassName());
        assertEquals("https://customs.example/notice?id=7", page.getStringExtra("url"));

        Intent text = scanFromMenu("报关单号 220120241000123456");
        assertEquals(QRScanResultActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("报关单号 220120241000123456", text.getStringExtra("result"));
    }

    @Test
    public void aPictureFromTheAlbumIsDecoded() throws Exception {
        HWScanActivity scanner = Robolectric.buildActivity(HWScanActivity.class).setup().get();
        // The album tap starts an ACTION_PICK for a result, which the test answers below with the
        // file URI of a PNG written to the temporary folder.
        scanner.findViewById(R.id.albumLayout_scan).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        Uri picture = Uri.fromFile(png(qr("查验指令 CY-2024-0815"), dir.getRoot(), "code.png"));
        // receiveResult hands RESULT_OK and the picture's URI to the scanner, whose getBitmap call
        // goes through the shadow above.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

        Intent text = shadowOf(app).getNextStartedActivity();
        assertEquals(QRScanResultActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("查验指令 CY-2024-0815", text.getStringExtra("result"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void theJsBridgeGetsTheTextBack() throws Exception {
        // "id" set to "jsToAndroid" marks a JS bridge caller and "data" names the callback. The
        // scanner then returns result code 1002 with the callback name in "name" and the scanned
        // text in "data", and opens no screen, even for a group code.
        Intent intent = new Intent(app, HWScanActivity.class)
                .putExtra("id", "jsToAndroid").putExtra("data", "onScanResult");
        HWScanActivity scanner = scan(intent, "QRCodeGroup://g1002");
        assertEquals(1002, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("onScanResult", result.getStringExtra("name"));
        assertEquals("QRCodeGroup://g1002", result.getStringExtra("data"));
        assertTrue(scanner.isFinishing());
        // the page has the text: no screen opens for it
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void code93CountsAsABarcode() {
        // scanType labels CODE93 as a barcode and QR as a QR code; the ISBN form must not get the
        // barcode label.
        assertEquals("条形码", HmsScanUtil.scanType(HmsScan.CODE93_SCAN_TYPE));
        assertEquals("二维码", HmsScanUtil.scanType(HmsScan.QRCODE_SCAN_TYPE));
        assertFalse("条形码".equals(HmsScanUtil.scanType(HmsScan.ISBN_NUMBER_FORM)));
    }
}
