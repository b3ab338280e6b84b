/*
 * Drives the file manager screens under Robolectric over files written and indexed by
 * MediaStoreFixture. setUp installs the fixture provider and puts six files: three documents whose
 * Uris or folders are compared later, an empty document, a document-type file whose name starts
 * with a dot, and one audio file. Each test builds a screen, advances the main looper with idle so
 * loading and the click guard can pass, and reads adapter contents through shown. It then checks
 * either the intents queued on the activity shadow or the result code and intent. tearDown calls
 * ActivityStack's popupAllExcept with null after every test.
 */
package com.huawei.espace.extend.file.file.ui;

import static com.huawei.espace.SignedInSession.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.file.MediaStoreFixture;
import com.huawei.espace.extend.file.file.adapter.FileTreeAdapter;
import com.huawei.espace.extend.file.file.bean.FileDataBean;
import com.huawei.espace.extend.file.picture.ui.ExPictureMainActivity;
import com.huawei.espace.extend.file.view.HorizontalListView;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.os.ActivityStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The file manager (what the browser's upload opens): its categories, the document chooser, the
 * search and the folder tree, over files put on the device's storage and in its media store.
 */
@RunWith(RobolectricTestRunner.class)
public class ExFileScreensTest {

    /**
     * The Robolectric application, used to build the intents and to grant permissions.
     */
    private Application app;

    /**
     * Compared, as a content Uri, with what the chooser and the tree return; its grandparent
     * folder is the storage root that the tree opens on.
     */
    private File report;

    /**
     * Compared with the Uri that the search screen returns.
     */
    private File budget;

    /**
     * Its parent folder is the path the tree should show after entering Download.
     */
    private File manual;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted on the application shadow before any screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Must come before the puts, because put inserts through the ContentResolver and needs
        // this provider registered under the media authority.
        MediaStoreFixture.install();
        // The order of the puts sets date_added, because the fixture adds the current row count to
        // its base: report gets 1700000000, budget 1700000001, and so on.
        report = MediaStoreFixture.put("Documents/季度报告.docx", bytes("report"),
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        budget = MediaStoreFixture.put("Documents/预算.xlsx", bytes("budget"),
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        manual = MediaStoreFixture.put("Download/说明.pdf", bytes("%PDF-1.4"), "application/pdf");
        // Zero bytes, so its row has _size 0. The chooser and the tree are expected to leave it
        // out.
        MediaStoreFixture.put("Documents/空白.doc", new byte[0], "application/msword");
        // The leading dot in the name is what the search and the tree are expected to skip.
        MediaStoreFixture.put("Documents/.备份报告.txt", bytes("hidden"), "text/plain");
        // Its MIME type starts with "audio/", so it gets media_type 2 and is the only row of the
        // audio table.
        MediaStoreFixture.put("Music/晨曲.mp3", bytes("ID3"), "audio/mpeg");
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        ActivityStack.getIns().popupAllExcept(null);
    }

    @Test
    public void eachCategoryOpensItsListAndTheChosenFileGoesBackToTheCaller() throws Exception {
        // setup() takes the activity through create, start and resume before the lists are read.
        ExFileTypeActivity type = Robolectric.buildActivity(ExFileTypeActivity.class,
                new Intent(app, ExFileTypeActivity.class)).setup().get();
        ListView kinds = type.findViewById(R.id.nlv_fileType_fileType);
        ListView storage = type.findViewById(R.id.nlv_filePath_fileType);

        // Each tap is followed by next, which takes the intent just started and so keeps the queue
        // in step with the taps.
        tap(kinds, 0);
        Intent pictures = next(type).intent;
        assertEquals(ExPictureMainActivity.class.getName(), pictures.getComponent().getClassName());
        // The default of true makes a missing extra fail the assertion, not pass it.
        assertFalse(pictures.getBooleanExtra("is_video", true));
        tap(kinds, 1);
        // The same album screen, but with is_video set; the default of false again makes a missing
        // extra fail.
        assertTrue(next(type).intent.getBooleanExtra("is_video", false));
        tap(kinds, 2);
        Intent music = next(type).intent;
        assertEquals(ExFileChooseActivity.class.getName(), music.getComponent().getClassName());
        // A default of -1 tells a missing extra apart from the value 100 that the category sends.
        assertEquals(100, music.getIntExtra("file_type", -1));
        tap(kinds, 3);
        ShadowActivity.IntentForResult documents = next(type);
        assertEquals(6, documents.intent.getIntExtra("file_type", -1));
        // The document list is opened with its tabs turned off.
        assertFalse(documents.intent.getBooleanExtra("file_tabShow", true));
        tap(storage, 0);
        // The first storage row opens the folder tree.
        assertEquals(ExFileTreeActivity.class.getName(), next(type).intent.getComponent().getClassName());

        // the music list holds the audio of the media store
        ExFileChooseActivity songs = Robolectric.buildActivity(ExFileChooseActivity.class, music).setup().get();
        // Advances the simulated clock 2100 ms so that work posted for the list, delayed or not,
        // runs before the adapter is read.
        idle(2100);
        // Only the mp3 row has media_type 2, so it is the whole list.
        assertEquals(names("晨曲.mp3"), shown(songs, R.id.lv_show_exFileChoose));

        // the documents: the office files, without the empty and the hidden one
        ExFileChooseActivity chooser = Robolectric.buildActivity(ExFileChooseActivity.class,
                documents.intent).setup().get();
        // The tabs are hidden at once, before loading, because the intent carried file_tabShow
        // false.
        assertEquals(View.GONE, chooser.findViewById(R.id.horLv_tab_exFileChoose).getVisibility());
        idle(2100);
        List<String> docs = shown(chooser, R.id.lv_show_exFileChoose);
        // The size check together with containsAll leaves the row order free, while ruling out the
        // empty, hidden and audio rows.
        assertEquals(3, docs.size());
        assertTrue(docs.containsAll(names("季度报告.docx", "预算.xlsx", "说明.pdf")));

        // The row is looked up by name because the order was not fixed above.
        select(chooser, R.id.lv_show_exFileChoose, docs.indexOf("季度报告.docx"), R.id.iv_selected_exFile_item);
        // Waits past the click guard again, so the submit click that follows is not dropped.
        idle(1100);
        chooser.findViewById(com.huawei.R.id.right_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent chosen = shadowOf(chooser).getResultIntent();
        // The result carries the file's shareable content Uri, not a file path.
        assertUriOf(report, chosen.getData());
        assertTrue(chooser.isFinishing());

        // the file manager hands it on to its caller and closes
        shadowOf(type).receiveResult(documents.intent, Activity.RESULT_OK, chosen);
        assertEquals(Activity.RESULT_OK, shadowOf(type).getResultCode());
        // The Uri is passed through unchanged.
        assertEquals(chosen.getData(), shadowOf(type).getResultIntent().getData());
        assertTrue(type.isFinishing());
    }

    @Test
    public void chooserTabsListOneTypeAndAskForAChoiceBeforeSubmitting() throws Exception {
        // An intent with no extras gets the default chooser, with its tab row shown.
        ExFileChooseActivity chooser = Robolectric.buildActivity(ExFileChooseActivity.class,
                new Intent(app, ExFileChooseActivity.class)).setup().get();
        idle(2100);
        HorizontalListView tabs = chooser.findViewById(R.id.horLv_tab_exFileChoose);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // Six tab children; tab 3 lists only the PDF and tab 5 matches none of the files put in
        // setUp.
        assertEquals(6, tabs.getChildCount());

        // a finger tap on the PDF tab
        touch(tabs, 3);
        idle(2100);
        assertEquals(names("说明.pdf"), shown(chooser, R.id.lv_show_exFileChoose));

        // no archives: the list gives way to the message
        touch(tabs, 5);
        idle(2100);
        // With no match, the list is hidden rather than left empty.
        assertEquals(View.GONE, chooser.findViewById(R.id.lv_show_exFileChoose).getVisibility());
        assertEquals(chooser.getString(R.string.tips_noSearchTypeFile),
                ((TextView) chooser.findViewById(R.id.tv_msg_exFileChoose)).getText().toString());

        // Nothing was selected, so the submit below must be refused.
        idle(1100);
        chooser.findViewById(com.huawei.R.id.right_btn).performClick();
        // A toast is shown and the screen stays open.
        assertEquals("请选择文件后提交", lastToast());
        assertFalse(chooser.isFinishing());
    }

    @Test
    public void searchFindsDocumentsByNameAndSaysWhenNothingMatches() throws Exception {
        ExFileSearchActivity search = Robolectric.buildActivity(ExFileSearchActivity.class,
                new Intent(app, ExFileSearchActivity.class)).setup().get();
        TextView msg = search.findViewById(R.id.tv_msg_exFileSearch);
        EditText input = search.findViewById(R.id.et_input_search);
        HorizontalListView tabs = search.findViewById(R.id.horLv_tab_exFileSearch);
        // The message that is shown before any search has run.
        assertEquals("请输入查询信息", msg.getText().toString());

        // tap also works for the tabs here, because HorizontalListView is driven as an
        // AdapterView.
        tap(tabs, 3); // office files
        input.setText("报告");
        idle(1100);
        search.findViewById(R.id.tv_search_search).performClick();
        // Right after the click only the loading text is shown; the results come after the next
        // idle.
        assertEquals(search.getString(R.string.tips_loadingData), msg.getText().toString());
        idle(2100);
        // the hidden backup report is not found
        assertEquals(names("季度报告.docx"), shown(search, R.id.lv_show_exFileSearch));

        input.setText("发票");
        idle(1100);
        search.findViewById(R.id.tv_search_search).performClick();
        idle(2100);
        // A term with no match hides the list and puts the message in its place.
        assertEquals(View.GONE, search.findViewById(R.id.lv_show_exFileSearch).getVisibility());
        assertEquals("未查询到此类数据，请输入更加详细的信息查询", msg.getText().toString());

        input.setText("预算");
        idle(1100);
        search.findViewById(R.id.tv_search_search).performClick();
        idle(2100);
        // The first row is taken as the only match for the term.
        select(search, R.id.lv_show_exFileSearch, 0, R.id.iv_selected_exFile_item);
        idle(1100);
        search.findViewById(com.huawei.R.id.right_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The returned Uri is the budget file's.
        assertUriOf(budget, shadowOf(search).getResultIntent().getData());
    }

    @Test
    public void treeBrowsesFoldersAndReturnsTheChosenFile() throws Exception {
        ExFileTreeActivity tree = Robolectric.buildActivity(ExFileTreeActivity.class,
                new Intent(app, ExFileTreeActivity.class)).setup().get();
        TextView path = tree.findViewById(R.id.tv_curPath_fileTree);
        // Two levels above Documents/季度报告.docx is the external storage root.
        File root = report.getParentFile().getParentFile();
        assertEquals(root.getAbsolutePath(), path.getText().toString());
        List<String> top = shown(tree, R.id.lv_show_fileTree);
        // containsAll, because the storage root may hold other folders besides these three.
        assertTrue(top.containsAll(names("Documents", "Download", "Music")));

        ListView rows = tree.findViewById(R.id.lv_show_fileTree);
        // The click goes to the ll_file_fileTree_item view of a freshly bound row, not through
        // performItemClick.
        rows.getAdapter().getView(top.indexOf("Download"), null, rows)
                .findViewById(R.id.ll_file_fileTree_item).performClick();
        assertEquals(manual.getParent(), path.getText().toString());
        // The tree lists the files of the folder it has entered.
        assertEquals(names("说明.pdf"), shown(tree, R.id.lv_show_fileTree));

        // back goes up a folder, then into Documents: the empty and the hidden file are left out
        shadowOf(Looper.getMainLooper()).idle();
        // Back moves to the parent folder instead of closing the screen.
        tree.onBackPressed();
        assertEquals(root.getAbsolutePath(), path.getText().toString());
        assertFalse(tree.isFinishing());
        // Reuses the index from the first root listing, which relies on the root being listed in
        // the same order again.
        rows.getAdapter().getView(top.indexOf("Documents"), null, rows)
                .findViewById(R.id.ll_file_fileTree_item).performClick();
        List<String> documents = shown(tree, R.id.lv_show_fileTree);
        // An exact list, so both the files left out and the order, docx before xlsx, are checked.
        assertEquals(names("季度报告.docx", "预算.xlsx"), documents);

        select(tree, R.id.lv_show_fileTree, documents.indexOf("季度报告.docx"), R.id.iv_selected_fileTree_item);
        idle(1100);
        tree.findViewById(com.huawei.R.id.right_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(tree).getResultCode());
        // The tree returns the same content Uri as the chooser does.
        assertUriOf(report, shadowOf(tree).getResultIntent().getData());
    }

    @Test
    public void aTreeRowReboundKeepsItsSelectedBox() throws Exception {
        ExFileTreeActivity tree = Robolectric.buildActivity(ExFileTreeActivity.class,
                new Intent(app, ExFileTreeActivity.class)).setup().get();
        ListView rows = tree.findViewById(R.id.lv_show_fileTree);
        // Enters Documents first, so the rows below are that folder's files.
        rows.getAdapter().getView(shown(tree, R.id.lv_show_fileTree).indexOf("Documents"), null, rows)
                .findViewById(R.id.ll_file_fileTree_item).performClick();
        int at = shown(tree, R.id.lv_show_fileTree).indexOf("季度报告.docx");
        View row = rows.getAdapter().getView(at, null, rows);
        // Selects the row through its box on the view that is then bound again.
        row.findViewById(R.id.iv_selected_fileTree_item).performClick();

        // the row is bound again twice into the same view, as scrolling does
        rows.getAdapter().getView(at, row, rows);
        // Binding twice checks that a second bind does not toggle or clear the selection made
        // before.
        rows.getAdapter().getView(at, row, rows);
        assertTrue(row.findViewById(R.id.iv_selected_fileTree_item).isSelected());
        // The adapter keeps the selected position, not just the box state.
        assertEquals(at, ((FileTreeAdapter) rows.getAdapter()).getSelectIndex());
    }

    private static byte[] bytes(String text) {
        // UTF-8 bytes, so each file's size is the byte length of its text.
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static List<String> names(String... names) {
        // A modifiable ArrayList, so assertEquals compares it with shown by elements and order.
        List<String> list = new ArrayList<>();
        for (String name : names) {
            list.add(name);
        }
        return list;
    }

    private static void idle(long ms) {
        // Only tasks posted to the main looper, delayed or not, and due within the window run; no
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A click on the row, past the screens' fast-click guard. */
    private static void tap(AdapterView<?> list, int position) {
        idle(1100);
        // The position is passed as both the position and the id of the click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** A finger tap (down, up) on the tab of the row. */
    private static void touch(HorizontalListView tabs, int position) {
        idle(1100);
        // A fixed width of 2000 px and an unspecified height give the tab row a layout, so its
        // children have positions and bounds.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tabs.layout(0, 0, 2000, tabs.getMeasuredHeight());
        // The child index equals the tab position only while every tab fits in the 2000 px row
        // from its start.
        View tab = tabs.getChildAt(position);
        // The middle of the tab, and 5 px from the top, so the touch lands inside the tab.
        float x = (tab.getLeft() + tab.getRight()) / 2f;
        long now = SystemClock.uptimeMillis();
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        // Up follows down 50 ms later at the same point, so the row sees a tap rather than a drag.
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private static ShadowActivity.IntentForResult next(Activity activity) {
        // Takes the next started-for-result intent off the shadow's queue, so each call returns a
        // later one.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The names of the rows a list of files shows. */
    private static List<String> shown(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // The tree's adapter holds Files and the others hold FileDataBean; any other item type
            // would fail this cast.
            names.add(item instanceof File ? ((File) item).getName() : ((FileDataBean) item).getDisplayName());
        }
        return names;
    }

    /** Taps the select box of a row. */
    private static void select(Activity activity, int listId, int position, int boxId) {
        idle(1100);
        ListView list = activity.findViewById(listId);
        // The box is clicked on a freshly bound view of the row.
        list.getAdapter().getView(position, null, list).findViewById(boxId).performClick();
    }

    /** The Uri is the app's shareable one (its file provider's) of the file. */
    private static void assertUriOf(File file, Uri uri) {
        // The scheme is checked first so that a file Uri fails with a clear message.
        assertEquals("content", uri.getScheme());
        assertEquals(AndroidSystemUtil.getFileUri(file), uri);
    }
}
