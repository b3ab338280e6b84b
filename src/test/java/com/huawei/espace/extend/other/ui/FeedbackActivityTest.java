/*
 * Drives the feedback screen through its whole flow with one button. An empty submit shows a
 * message and turns the button into a confirm, and a second tap brings back the input. A filled
 * submit shows the loading view. After six seconds of main-looper time it shows a success message
 * with a back button, and tapping that finishes the screen.
 */
package com.huawei.espace.extend.other.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braralio.dfht.customs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The feedback screen: an empty text is refused, a text is taken after a short wait.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyFeedbackRefusedThenFeedbackTaken() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Button button = (Button) screen.findViewById(R.id.btn_submit_feedback);
        TextView msg = (TextView) screen.findViewById(R.id.tv_msg_feedback);
        tap(button);
        assertEquals("当前反馈信息为空，请输入", msg.getText().toString());
        assertEquals("确定", button.getText().toString());
        tap(button);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.et_content_feedback).getVisibility());

        ((EditText) screen.findViewById(R.id.et_content_feedback)).setText("食堂排队太久");
        tap(button);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pro_loading_feedback).getVisibility());
        // Advances the main looper's clock by six seconds, running the delayed work that shows the
        // success message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("提交成功，感谢您的反馈", msg.getText().toString());
        assertEquals("返回", button.getText().toString());
        tap(button);
        assertTrue(screen.isFinishing());
    }

    private static void tap(Button button) {
        // Moves SystemClock on by a second before each click, so no two taps happen at the same
        // clock time. idle() then runs what the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
