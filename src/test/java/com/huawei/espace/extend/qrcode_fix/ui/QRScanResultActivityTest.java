/*
 * Opens the scan result screen with a "result" extra. For a text, it checks that the text is shown
 * and that copying puts it on the clipboard with a toast. For an empty result, it checks that the
 * copy button is hidden and the clipboard stays empty.
 */
package com.huawei.espace.extend.qrcode_fix.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.os.ActivityStack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The scan result screen as QRResultUtil opens it for a plain text: shows the text and copies it.
 */
@RunWith(RobolectricTestRunner.class)
public class QRScanResultActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Pops the activities the test left in ActivityStack, so screens from one test are not
        // still stacked in the next.
        ActivityStack.getIns().popupAllExcept(null);
    }

    private QRScanResultActivity open(String result) {
        // The scanned text goes in the "result" extra, the key the screen reads.
        Intent intent = new Intent(app, QRScanResultActivity.class).putExtra("result", result);
        return Robolectric.buildActivity(QRScanResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTextAndCopiesIt() {
        QRScanResultActivity screen = open("报关单号 220120241000123456");
        assertEquals("报关单号 220120241000123456",
                ((TextView) screen.findViewById(R.id.tv_result_extendZxingResult)).getText().toString());
        screen.findViewById(R.id.tv_copy_extendZxingResult).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("报关单号 220120241000123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast uses a custom view whose dialog_message text view holds the message.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.huawei.media.R.id.dialog_message);
        assertEquals("文本已复制到剪贴板", toast.getText().toString());
    }

    @Test
    public void anEmptyResultHasNothingToCopy() {
        QRScanResultActivity screen = open("");
        // INVISIBLE rather than GONE, so the copy view is hidden but keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_copy_extendZxingResult).getVisibility());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // No clip at all means that opening the screen with an empty result copied nothing.
        assertEquals(false, clipboard.hasPrimaryClip());
    }
}
