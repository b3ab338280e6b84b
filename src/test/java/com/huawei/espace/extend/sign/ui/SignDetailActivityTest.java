/*
 * Opens the attendance detail screen for a user id against a local CustomsServer holding one sign
 * record: an early-class sign-in at 06:55 today. It checks today's class rows and the calendar
 * marks for today and yesterday.
 */
package com.huawei.espace.extend.sign.ui;

import static com.huawei.espace.extend.sign.SignTestSupport.record;
import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.calendar.CalendarView;
import com.huawei.espace.extend.sign.SignTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import stubs.customs.CustomsServer;

/**
 * The attendance detail screen, opened by intent with the user's id: this month's marks and
 * today's records from the customs stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp") // a phone screen
public class SignDetailActivityTest {

    /**
     * Read once per test instance and used both for the record and for the asserts, so they agree
     * on the day.
     */
    private final LocalDate today = LocalDate.now();

    private CustomsServer server;

    @Before
    public void setUp() throws Exception {
        // Only the early class is signed in, at 06:55 today; the late class has no record.
        server = SignTestSupport.startServer(record("class-early", "up", today + " 06:55:00"));
        SignTestSupport.signIn("10001", "Zw10001!");
    }

    @After
    public void tearDown() {
        SignTestSupport.stopServer(server);
    }

    @Test
    public void showsTheMonthsMarksAndTodaysRecords() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignDetailActivity.class);
        intent.putExtra("id", SignTestSupport.ZHANG_WEI);
        final SignDetailActivity activity = Robolectric.buildActivity(SignDetailActivity.class, intent).setup().get();
        final ListView records = activity.findViewById(R.id.lv_show_signDetail);
        CalendarView calendar = activity.findViewById(R.id.cv_calendar_signDetail);
        final View days = calendar.getChildAt(1);
        // Waits for both the two rows and today's mark, since either may be shown before the
        // other.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return records.getAdapter().getCount() == 2
                        && SignTestSupport.Drawn.of(days).markOf(today.getDayOfMonth()) != null;
            }
        });
        View early = records.getAdapter().getView(0, null, records);
        // The work times 07:00 and 12:00 belong to the early class, and each label is separated
        // from its time by a tab.
        assertEquals("上班时间\t07:00", text(early, R.id.tv_upWorkTime_signItem));
        assertEquals("下班时间\t12:00", text(early, R.id.tv_downWorkTime_signItem));
        assertEquals("上班打卡\t06:55", text(early, R.id.tv_upSignTime_signItem));
        // The status is read from the address text view, which holds "正常" for this sign-in before
        // 07:00.
        assertEquals("正常", text(early, R.id.tv_upSignAddress_signItem));

        SignTestSupport.Drawn drawn = SignTestSupport.Drawn.of(days);
        assertEquals(activity.getResources().getColor(com.huawei.R.color.common_blue),
                drawn.markOf(today.getDayOfMonth()).color);
        // On the 1st, yesterday falls in the previous month and day(0) would throw AssertionError,
        // so this check is skipped.
        if (today.getDayOfMonth() > 1) {
            // nothing signed yesterday
            assertEquals(activity.getResources().getColor(com.huawei.R.color.red),
                    drawn.markOf(today.getDayOfMonth() - 1).color);
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
