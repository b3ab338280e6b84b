/*
 * Drives the picture and video album screens under Robolectric over pictures written and indexed
 * by MediaStoreFixture. setUp grants the camera and storage permissions and puts three PNGs: two
 * in DCIM/Camera, the older one added first, and one in Pictures/Screenshots. Each test follows
 * the screens as the framework would. It takes the started-for-result intent off the activity
 * shadow and builds the next screen from it. It then feeds that screen's result intent back with
 * receiveResult and checks the album's own result. Grid items are read as MediaRetriever.Item.
 */
package com.huawei.espace.extend.file.picture.ui;

import static com.huawei.espace.SignedInSession.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.huawei.espace.SignedInSession.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.data.constant.IntentData;
import com.huawei.espace.extend.file.MediaStoreFixture;
import com.huawei.espace.module.chat.ui.VideoPlayerActivity;
import com.huawei.module.um.MediaRetriever;
import com.huawei.os.ActivityStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The album the browser's upload opens: folders of the pictures in the media store, a folder's
 * pictures, one picture chosen (at most one) and handed back; and a photo taken with the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class ExPictureTest {

    /**
     * The Robolectric application, used for intents, permissions and the app's pictures folder.
     */
    private Application app;

    /**
     * Added first, so its date_added is one second before newer's.
     */
    private File older;

    /**
     * Expected to be listed before older in the folder, and to be the picture handed back.
     */
    private File newer;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registered before the puts, which insert through the ContentResolver.
        MediaStoreFixture.install();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        older = MediaStoreFixture.putPicture("DCIM/Camera/IMG_001.png", Color.RED);
        // Added second, so the fixture gives it date_added 1700000001 against 1700000000 for
        // older.
        newer = MediaStoreFixture.putPicture("DCIM/Camera/IMG_002.png", Color.GREEN);
        // The only picture in a second parent folder, so it forms a bucket of its own.
        MediaStoreFixture.putPicture("Pictures/Screenshots/S_001.png", Color.BLUE);
    }

    @After
    public void tearDown() {
        ActivityStack.getIns().popupAllExcept(null);
    }

    private ExPictureMainActivity openAlbum() {
        // The album opened for pictures, with an account name and the chat screen as its source.
        Intent intent = new Intent(app, ExPictureMainActivity.class).putExtra("is_video", false)
                .putExtra("account_name", "10002")
                .putExtra("from_activity", IntentData.SourceAct.IM_CHAT.ordinal());
        return Robolectric.buildActivity(ExPictureMainActivity.class, intent).setup().get();
    }

    @Test
    public void albumListsFoldersAndHandsBackTheOnePictureChosen() throws Exception {
        ExPictureMainActivity album = openAlbum();
        GridView folders = album.findViewById(R.id.image_directory_list);
        // Three entries: a camera tile and the two buckets.
        assertEquals(3, folders.getAdapter().getCount());
        assertTrue(item(folders, 0).isForCamera());
        assertEquals("Screenshots", item(folders, 1).getBucketName());
        assertEquals("Camera", item(folders, 2).getBucketName());
        // Both Camera pictures are counted in that bucket.
        assertEquals(2, item(folders, 2).getCount());
        TextView send = album.findViewById(com.huawei.R.id.right_btn);
        // Send stays disabled until a picture is chosen.
        assertFalse(send.isEnabled());

        tap(folders, 2);
        ShadowActivity.IntentForResult toPreview = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(ExPicturePreviewActivity.class.getName(), toPreview.intent.getComponent().getClassName());
        ExPicturePreviewActivity preview = Robolectric.buildActivity(ExPicturePreviewActivity.class,
                toPreview.intent).setup().get();
        assertEquals("Camera", ((TextView) preview.findViewById(R.id.title_text)).getText().toString());
        GridView pictures = preview.findViewById(R.id.gridView);
        // Three tiles: the camera tile, then the two pictures with the newest first.
        assertEquals(3, pictures.getAdapter().getCount());
        assertTrue(item(pictures, 0).isForCamera());
        assertEquals(newer.getAbsolutePath(), item(pictures, 1).getFilePath());
        assertEquals(older.getAbsolutePath(), item(pictures, 2).getFilePath());

        // a picture opens large
        tap(pictures, 2);
        ShadowActivity.IntentForResult toScan = shadowOf(preview).getNextStartedActivityForResult();
        // The large view is opened with request code 240.
        assertEquals(240, toScan.requestCode);
        ExPictureScanActivity scan = Robolectric.buildActivity(ExPictureScanActivity.class,
                toScan.intent).setup().get();
        // The chosen PNG is decoded and shown in the large view.
        assertNotNull(((ImageView) scan.findViewById(R.id.big_pic)).getDrawable());

        // one picture at most
        TextView count = preview.findViewById(com.huawei.R.id.right_btn);
        selectBox(pictures, 1);
        // The button text is the send label followed by the number chosen in brackets.
        assertEquals(preview.getString(com.huawei.R.string.btn_send) + "(1)", count.getText().toString());
        selectBox(pictures, 2);
        // A second choice is refused with a toast.
        assertEquals("你最多只能选择1张照片", lastToast());
        // The count stays at one after the refused choice.
        assertEquals(preview.getString(com.huawei.R.string.btn_send) + "(1)", count.getText().toString());

        count.performClick();
        Intent chosen = shadowOf(preview).getResultIntent();
        // The preview marks its result to be sent.
        assertTrue(chosen.getBooleanExtra("send_message", false));
        assertTrue(preview.isFinishing());

        // Hands the preview's result to the album the way the framework would deliver it.
        shadowOf(album).receiveResult(toPreview.intent, Activity.RESULT_OK, chosen);
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        Intent result = shadowOf(album).getResultIntent();
        assertFalse(result.getBooleanExtra("is_video", true));
        @SuppressWarnings("unchecked")
        List<MediaRetriever.Item> paths = (List<MediaRetriever.Item>) result.getSerializableExtra("selectpaths");
        // Exactly one item is handed back, and it is the newer picture.
        assertEquals(1, paths.size());
        assertEquals(newer.getAbsolutePath(), paths.get(0).getFilePath());
        assertTrue(album.isFinishing());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsShownThenRetakenOrUsed() throws Exception {
        ExPictureMainActivity album = openAlbum();
        GridView folders = album.findViewById(R.id.image_directory_list);

        // The camera tile opens the camera app for a result.
        tap(folders, 0);
        ShadowActivity.IntentForResult capture = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        File first = takePhoto(capture);
        // No data intent comes back, because the photo is already written where EXTRA_OUTPUT
        // pointed.
        shadowOf(album).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult toScan = shadowOf(album).getNextStartedActivityForResult();
        // The large view gets the path of the photo just written.
        assertEquals(first.getAbsolutePath(), toScan.intent.getStringExtra("oldPath"));
        ExPictureScanActivity scan = Robolectric.buildActivity(ExPictureScanActivity.class,
                toScan.intent).setup().get();

        // retake: the photo is thrown away and the camera opens again
        scan.findViewById(R.id.tv_retake_pictureScan).performClick();
        // The retake result goes back to the album, which starts the camera again.
        shadowOf(album).receiveResult(toScan.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        ShadowActivity.IntentForResult again = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, again.intent.getAction());
        // The deletion is awaited with waitFor rather than checked right away.
        waitFor(() -> !first.exists());

        File second = takePhoto(again);
        // Each capture is given a new output file, so the two photos differ.
        assertNotEquals(first, second);
        shadowOf(album).receiveResult(again.intent, Activity.RESULT_OK, null);
        toScan = shadowOf(album).getNextStartedActivityForResult();
        scan = Robolectric.buildActivity(ExPictureScanActivity.class, toScan.intent).setup().get();
        scan.findViewById(com.huawei.R.id.right_btn).performClick();
        shadowOf(album).receiveResult(toScan.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());

        Intent result = shadowOf(album).getResultIntent();
        // The result carries the second photo's path, not the discarded one's.
        assertEquals(second.getAbsolutePath(), result.getStringExtra("oldPath"));
        @SuppressWarnings("unchecked")
        List<MediaRetriever.Item> paths = (List<MediaRetriever.Item>) result.getSerializableExtra("selectpaths");
        assertEquals(second.getAbsolutePath(), paths.get(0).getFilePath());
        // A bucket id of -1, because the photo is not a row of the media store.
        assertEquals(-1L, paths.get(0).getBucketId());
        assertTrue(album.isFinishing());
    }

    @Test
    public void aCapturePreviewClosedWithNoResultLeavesTheAlbumOpen() throws Exception {
        ExPictureMainActivity album = openAlbum();
        GridView folders = album.findViewById(R.id.image_directory_list);

        tap(folders, 0);
        ShadowActivity.IntentForResult capture = shadowOf(album).getNextStartedActivityForResult();
        takePhoto(capture);
        shadowOf(album).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult toScan = shadowOf(album).getNextStartedActivityForResult();
        // the preview answers OK without a result intent: nothing is handed back, the album stays
        shadowOf(album).receiveResult(toScan.intent, Activity.RESULT_OK, null);
        // No result intent is set at all.
        assertNull(shadowOf(album).getResultIntent());
        assertFalse(album.isFinishing());
    }

    @Test
    public void aVideoOfTheVideoAlbumIsPlayedAndHandedBack() throws Exception {
        // 4096 zero bytes; the "video/" MIME type gives it media_type 3 and the Movies bucket.
        File clip = MediaStoreFixture.put("Movies/巡查.mp4", new byte[4096], "video/mp4");
        Intent intent = new Intent(app, ExPictureMainActivity.class).putExtra("is_video", true)
                .putExtra("from_activity", IntentData.SourceAct.IM_CHAT.ordinal());
        ExPictureMainActivity album = Robolectric.buildActivity(ExPictureMainActivity.class, intent)
                .setup().get();
        GridView folders = album.findViewById(R.id.image_directory_list);
        // Two entries, the camera tile and Movies; none of the PNGs from setUp appear in the video
        // album.
        assertEquals(2, folders.getAdapter().getCount());
        assertEquals("Movies", item(folders, 1).getBucketName());

        tap(folders, 1);
        ShadowActivity.IntentForResult toPreview = shadowOf(album).getNextStartedActivityForResult();
        ExPicturePreviewActivity preview = Robolectric.buildActivity(ExPicturePreviewActivity.class,
                toPreview.intent).setup().get();
        GridView videos = preview.findViewById(R.id.gridView);
        // Position 1, the clip after the grid's first tile.
        tap(videos, 1);
        ShadowActivity.IntentForResult toPlayer = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(VideoPlayerActivity.class.getName(), toPlayer.intent.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, toPlayer.intent)
                .setup().get();
        VideoView view = player.findViewById(R.id.video_view);
        // The player is given the clip's path.
        assertEquals(clip.getAbsolutePath(), shadowOf(view).getVideoPath());
        player.findViewById(R.id.play_btn).performClick();
        // The play button starts the video.
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());

        player.findViewById(com.huawei.R.id.right_btn).performClick();
        shadowOf(preview).receiveResult(toPlayer.intent, Activity.RESULT_OK, shadowOf(player).getResultIntent());
        // The player's result passes through the preview to the album.
        shadowOf(album).receiveResult(toPreview.intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        Intent result = shadowOf(album).getResultIntent();
        assertTrue(result.getBooleanExtra("is_video", false));
        // A video is handed back by its path, not as a list of items.
        assertEquals(clip.getAbsolutePath(), result.getStringExtra("videoPath"));
        assertTrue(album.isFinishing());
    }

    /** Writes the photo where the camera app was asked to (the app's own pictures folder). */
    private File takePhoto(ShadowActivity.IntentForResult capture) throws Exception {
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is named after the output Uri's last segment, which assumes that segment is the
        // file name.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
        Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.YELLOW);
        try (OutputStream stream = new FileOutputStream(file)) {
            // Written as a JPEG of quality 90, so it is a real image file.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return file;
    }

    private static MediaRetriever.Item item(AdapterView<?> grid, int position) {
        // Any other item type in the grid would fail this cast.
        return (MediaRetriever.Item) grid.getAdapter().getItem(position);
    }

    private static void idle(long ms) {
        // Runs only the main-looper tasks due within the window, on the simulated clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A tap on a tile, past the screens' fast-click guard. */
    private static void tap(AdapterView<?> grid, int position) {
        idle(1100);
        // The position is passed as both the position and the id of the click.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** A tap on a tile's select box. */
    private static void selectBox(GridView grid, int position) {
        // Clicks the tile's select box on a freshly bound view, with no wait for the click guard
        // before it.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.fl_select_gridItem).performClick();
    }
}
