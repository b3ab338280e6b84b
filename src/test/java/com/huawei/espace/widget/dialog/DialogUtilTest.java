/*
 * Each test builds a started Activity with Robolectric, calls a static DialogUtil method on it and
 * takes the dialog that ShadowDialog recorded last, so every check runs against the dialog just
 * shown; views are found by id and driven by clicks and key events.
 */
package com.huawei.espace.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.data.ExecuteResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * DialogUtil's dialogs as the screens show them: the one-button message (dialog_simple) and the
 * progress dialog, whose request the back key cancels and which DialogCache closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    @Test
    public void singleButtonDialogShowsItsTextAndOkCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogUtil.showSingleButtonDialog(activity, "登录已过期，请重新登录");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message id comes from com.huawei.media.R and the button id from the app's R, so the
        // dialog layout must carry both; a missing id gives null here and the next line fails with
        // a NullPointerException, not an assertion.
        TextView message = dialog.findViewById(com.huawei.media.R.id.dialog_message);
        assertEquals("登录已过期，请重新登录", message.getText().toString());

        // performClick runs the button's click listener, so the dialog closes only if DialogUtil
        // wired dismissal to that button.
        dialog.findViewById(R.id.dialog_single_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOnProcessDialogCancelsItsRequestAndCacheClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExecuteResult request = new ExecuteResult(true);
        DialogUtil.showProcessDialog(activity, "正在加载…", request);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only a key-down event is sent, while Dialog's default back handling acts on key-up, so
        // this passes only if the progress dialog reacts to back on key down.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(request.isCancelled());

        // This overload takes a boolean instead of a request, so there is no request to cancel;
        // the test checks only that DialogCache can close the dialog.
        DialogUtil.showProcessDialog(activity, "正在加载…", false);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        // close() is called on the shared DialogCache instance, not on the dialog, so it must hold
        // the dialog DialogUtil showed last.
        DialogCache.getIns().close();
        assertFalse(second.isShowing());
    }
}
