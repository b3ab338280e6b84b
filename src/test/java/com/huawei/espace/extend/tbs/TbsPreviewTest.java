/*
 * Tests file preview with TbsReaderView. The newer preview screen waits for TbsService to load the
 * reader core, then opens the document and sets a watermark. A missing file is reported without
 * starting the service. The older preview asks in a dialog before loading and then opens the file.
 * GetFilePathUtil copies a shared content URI into external storage. Each test advances the main
 * looper by hand through idle, and tearDown pops the screens left in ActivityStack.
 */
package com.huawei.espace.extend.tbs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.espace.extend.file.MediaStoreFixture;
import com.huawei.espace.extend.tbs.service.TbsService;
import com.huawei.espace.extend.tbs.ui.TBSFilePreviewActivity;
import com.huawei.espace.extend.tbs.ui.TBSFilePreviewNewActivity;
import com.huawei.espace.extend.tbs.util.GetFilePathUtil;
import com.huawei.espace.extend.util.FilePrewiewUtil;
import com.huawei.os.ActivityStack;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Office and PDF files opened in the app's file-reader preview (the Tencent reader's stand-in),
 * the reader core loaded first by TbsService, and a shared file copied into the app's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class TbsPreviewTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before any screen or copy reads or writes files.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ActivityStack.getIns().popupAllExcept(null);
    }

    @Test
    public void previewLoadsTheReaderCoreThenShowsTheDocumentUnderTheWatermark() throws Exception {
        // a user of 北京海关: documents carry the watermark
        ContactLogic.getIns().getMyContact().setName("李娜");
        ContactLogic.getIns().getMyContact().setDepartmentName("北京海关办公室");
        // Only a PDF header is written, since the preview is checked for the path and type it
        // opens, not for the content.
        File pdf = MediaStoreFixture.write("Download/通知.pdf", "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        FilePrewiewUtil.openFileByTBS(app, "application/pdf", pdf.getAbsolutePath());
        // Builds the screen from the very intent that openFileByTBS started, so it gets the same
        // extras.
        TBSFilePreviewNewActivity preview = Robolectric.buildActivity(TBSFilePreviewNewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("通知.pdf", ((TextView) preview.findViewById(R.id.title_text)).getText().toString());

        // no reader core on the device yet: the service loads it
        assertEquals("文件预览服务正在加载中，请稍后",
                ((TextView) preview.findViewById(R.id.tv_msg_tbsFile)).getText().toString());
        // The screen starts TbsService itself. Robolectric does not create started services on its
        // own, so the test creates the service from that intent.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(TbsService.class.getName(), start.getComponent().getClassName());
        ServiceController<TbsService> service = Robolectric.buildService(TbsService.class, start).create();
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // idle(0) runs what is already due on the main looper without moving its clock.
        idle(0);

        // its broadcast opens the document
        FrameLayout frame = preview.findViewById(R.id.framelayout_tbsFile);
        // The reader view is the frame's first child once the document is open.
        TbsReaderView reader = (TbsReaderView) frame.getChildAt(0);
        assertEquals(pdf.getAbsolutePath(), reader.getOpenedPath());
        // The type is "pdf", matching the file's extension.
        assertEquals("pdf", reader.getOpenedType());
        assertEquals(View.GONE, preview.findViewById(R.id.ll_reload_tbsFile).getVisibility());
        // 100 ms more of main-looper time before the watermark's background is checked.
        idle(100);
        assertNotNull(preview.findViewById(R.id.rl_waterMark_tbsFile).getBackground());

        // the service stops itself 2 s later and takes its notification away
        idle(2100);
        // The 2100 ms covers the service's 2 s self-stop with 100 ms to spare.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification with id 1100 is expected to be gone; null means it is no longer posted.
        assertNull(shadowOf(manager).getNotification(1100));
        // After the load, QbSdk reports the core as loadable.
        assertTrue(QbSdk.canLoadX5FirstTimeThirdApp(app));
    }

    @Test
    public void aMissingFileIsSaidSoAndNothingIsLoaded() {
        // The file is never created, so this path does not exist.
        Intent intent = new Intent(app, TBSFilePreviewNewActivity.class)
                .putExtra("data", new File(app.getFilesDir(), "gone.docx").getAbsolutePath())
                .putExtra("fileName", "gone.docx");
        ActivityController<TBSFilePreviewNewActivity> controller =
                Robolectric.buildActivity(TBSFilePreviewNewActivity.class, intent).setup();
        assertEquals("文件不存在，请重试",
                ((TextView) controller.get().findViewById(R.id.tv_msg_tbsFile)).getText().toString());
        // Drains every service the app started and fails if any of them is TbsService.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null;
                started = shadowOf(app).getNextStartedService()) {
            assertNotEquals(TbsService.class.getName(), started.getComponent().getClassName());
        }
        // Destroys the screen, taking it through onDestroy before the test ends.
        controller.destroy();
    }

    @Test
    public void theOlderPreviewAsksBeforeLoadingTheCoreThenOpensTheFile() throws Exception {
        File doc = MediaStoreFixture.write("Documents/会议纪要.docx", "minutes".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(app, TBSFilePreviewActivity.class)
                .putExtra("data", doc.getAbsolutePath()).putExtra("fileName", "会议纪要.docx");
        TBSFilePreviewActivity preview = Robolectric.buildActivity(TBSFilePreviewActivity.class, intent)
                .setup().get();
        assertEquals("会议纪要.docx", ((TextView) preview.findViewById(R.id.title_text)).getText().toString());
        FrameLayout frame = preview.findViewById(R.id.framelayout_tbsFilePreview);
        // The frame stays empty until the dialog below is answered.
        assertEquals(0, frame.getChildCount());

        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's right button confirms loading the core.
        ask.findViewById(R.id.dialog_rightbutton).performClick();
        idle(0);
        TbsReaderView reader = (TbsReaderView) frame.getChildAt(0);
        assertEquals(doc.getAbsolutePath(), reader.getOpenedPath());
        // The loading layout is hidden once the file is open.
        assertEquals(View.GONE, preview.findViewById(R.id.rl_loading_tbsFilePreview).getVisibility());
    }

    @Test
    public void aSharedContentUriIsCopiedIntoTheAppsFolder() throws Exception {
        // another app shares its file through its own provider
        Uri uri = Uri.parse("content://com.example.mail.provider/attachments/" + Uri.encode("报价单.xlsx"));
        // Registers the bytes the resolver returns when this URI is opened.
        shadowOf(app.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream("sheet".getBytes(StandardCharsets.UTF_8)));

        // The copy is named from the URI's last segment after decoding, so the encoded name
        // becomes 报价单.xlsx under eSpace/TBS/recFile in external storage.
        String copy = GetFilePathUtil.getRealParth(app, uri);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "eSpace/TBS/recFile/报价单.xlsx")
                .getAbsolutePath(), copy);
        // The copy holds exactly the five registered bytes.
        assertArrayEquals("sheet".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(copy).toPath()));
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs everything due by then; 0 runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
