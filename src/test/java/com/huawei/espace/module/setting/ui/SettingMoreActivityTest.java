/*
 * Tests run inside a SignedInSession, with storage and camera permissions granted and a fresh
 * settings activity before each test. Flows that pass through other activities are completed by
 * hand. The next started-for-result intent is read from the shadow, the test does the other side's
 * work (writing a picture, driving the signature editor), and the result is handed back with
 * receiveResult. session.login() signs in again so values can be checked as the server returns
 * them, and waitFor polls until asynchronous answers show in toasts or views.
 */
package com.huawei.espace.module.setting.ui;

import static com.huawei.espace.SignedInSession.lastToast;
import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.espace.SignedInSession;
import com.huawei.espace.module.headphoto.HeadPhotoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The personal settings screen, signed in to the IM stand-in: a new head photo picked, cropped,
 * uploaded and shown; the signature edited and kept; the presence set.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingMoreActivityTest {

    private final SignedInSession session = new SignedInSession();

    private SettingMoreActivity activity;

    @Before
    public void setUp() throws Exception {
        session.start();
        // Both permissions are granted up front so the head-photo options start activities instead
        // of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(SettingMoreActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void headPhotoPickedCroppedUploadedAndShown() throws Exception {
        activity.findViewById(R.id.personal_head_layout).performClick();
        ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        // The test expects option 0 to start the gallery pick, checked by the ACTION_PICK assert
        // below.
        shadowOf(options).performItemClick(0);
        // the gallery hands back a picture
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 200x200 red JPEG in the app's external files directory serves as the picked picture.
        File picked = jpeg(new File(activity.getExternalFilesDir(null), "picked.jpg"), Color.RED, 200);
        // The file URI is returned as the result data; the screen is expected to answer by
        // starting the crop.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // the crop app writes the square where it is told
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop asks for 100 pixels and names its output file in EXTRA_OUTPUT; the test writes
        // a blue 100x100 JPEG there, unlike the red picked one, so the byte check below shows the
        // cropped file was the one uploaded.
        assertEquals(100, crop.intent.getIntExtra("outputX", 0));
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File cropped = jpeg(new File(output.getPath()), Color.BLUE, 100);
        // The crop result carries no data, so the screen has to read the output file it named.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // The upload is asynchronous; the success toast marks its end.
        waitFor(() -> activity.getString(com.huawei.R.string.upload_success).equals(lastToast()));
        String head = ContactLogic.getIns().getMyContact().getHead();
        assertFalse(head.isEmpty());
        // The head file kept for "10002" under the new head id must be byte-equal to the cropped
        // JPEG.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()),
                Files.readAllBytes(HeadPhotoUtil.getIns().getHeadFile("10002", head).toPath()));
        ImageView headImg = (ImageView) activity.findViewById(R.id.headImg);
        assertTrue(headImg.getDrawable() instanceof BitmapDrawable);
        // the IM stand-in keeps it: the next login gives the same head
        session.login();
        // A fresh login reads the contact from the server, so equality shows the server kept the
        // head id, not only local state.
        assertEquals(head, ContactLogic.getIns().getMyContact().getHead());
    }

    @Test
    public void signatureEditedIsKeptAndShown() throws Exception {
        Intent edit = editSignature("今天值班");
        TextView signature = (TextView) activity.findViewById(R.id.signature_txt);
        // The label changes only after the asynchronous save, hence the wait.
        waitFor(() -> "今天值班".equals(signature.getText().toString()));
        session.login();
        assertEquals("今天值班", ContactLogic.getIns().getMyContact().getSignature());
        assertEquals(SignatureEditActivity.class.getName(), edit.getComponent().getClassName());
        // shown when the screen opens again
        SettingMoreActivity again = Robolectric.buildActivity(SettingMoreActivity.class).setup().get();
        // A new instance of the screen must read the saved signature when it is created.
        assertEquals("今天值班", ((TextView) again.findViewById(R.id.signature_txt)).getText().toString());
    }

    @Test
    public void signatureNotSetWhileOffline() throws Exception {
        // Logging out from the server first sends the signature save down its offline path.
        session.service.sendLogoutToServer(true);
        editSignature("不会保存");
        waitFor(() -> activity.getString(com.huawei.R.string.offlinetip).equals(lastToast()));
        // Neither the stored contact nor the label takes the text.
        assertEquals("", ContactLogic.getIns().getMyContact().getSignature());
        assertEquals("", ((TextView) activity.findViewById(R.id.signature_txt)).getText().toString());
    }

    @Test
    public void presenceSetOnTheServerAndShown() throws Exception {
        TextView state = (TextView) activity.findViewById(R.id.mystate_txt);
        // Right after sign-in the presence must read online before any change.
        waitFor(() -> activity.getString(R.string.online).equals(state.getText().toString()));
        activity.findViewById(R.id.status_setting_layout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        waitFor(() -> activity.getString(R.string.busy).equals(state.getText().toString()));
        // Picking item 1 must show busy and leave status 1 on the contact.
        assertEquals(1, ContactLogic.getIns().getMyContact().getStatus(true));
    }

    /** The signature row opens the editor; the text is typed, saved and handed back. */
    private Intent editSignature(String text) {
        activity.findViewById(R.id.signature_layout).performClick();
        // The editor is built from the very intent the screen started, so it gets the same extras.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        SignatureEditActivity editor = Robolectric.buildActivity(SignatureEditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.content_text)).setText(text);
        editor.findViewById(com.huawei.R.id.right_btn).performClick();
        // Saving must finish the editor with RESULT_OK; its result intent is passed unchanged to
        // the settings screen, as onActivityResult would receive it.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        return edit;
    }

    private static File jpeg(File file, int color, int side) throws Exception {
        // The crop output's directory may not exist yet; mkdirs creates it, and an existing
        // directory is left as it is.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A single-colour bitmap at quality 90 gives files that differ by colour and size,
            // which is all the byte comparison needs.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
