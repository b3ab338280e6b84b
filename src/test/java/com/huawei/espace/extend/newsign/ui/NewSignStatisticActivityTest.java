/*
 * Checks the monthly attendance statistics screen against a local CustomsServer seeded with eight
 * sign records for the 10th and 11th of last month. Before each test, setUp starts the server and
 * signs in, and tearDown stops both afterwards. Each test opens the screen for the same user id
 * and steps the calendar back one month. It then reads day numbers and marks by drawing the
 * calendar's day view into SignTestSupport.Drawn. The first test checks the marks and a tapped
 * day's class list. The second makes one day's request fail and checks that the previous day's
 * rows are gone.
 */
package com.huawei.espace.extend.newsign.ui;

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
import com.huawei.espace.extend.util.ExOkHttpUtil;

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
 * Month statistics: the month's days from the customs stand-in marked on the calendar, and a
 * tapped day's classes with their signs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp") // a phone screen
public class NewSignStatisticActivityTest {

    /**
     * Last month, so the seeded days have all passed and one click on the previous arrow shows
     * them. It is read once per test instance, so setUp and the test agree on the month.
     */
    private final LocalDate month = LocalDate.now().minusMonths(1);

    private CustomsServer server;

    @Before
    public void setUp() throws Exception {
        // LocalDate prints as yyyy-MM-dd, so adding a space and then HH:mm:ss gives the time
        // format that record takes. record uses the first ten characters as checkDate.
        String tenth = month.withDayOfMonth(10) + " ";
        String eleventh = month.withDayOfMonth(11) + " ";
        // On the 10th both classes are signed in and out. On the 11th the early class is signed in
        // at 07:20, and the test expects that day to be marked abnormal. The 12th has no records
        // at all.
        server = SignTestSupport.startServer(
                record("class-early", "up", tenth + "06:50:00"), record("class-early", "down", tenth + "12:05:00"),
                record("class-late", "up", tenth + "12:55:00"), record("class-late", "down", tenth + "21:10:00"),
                record("class-early", "up", eleventh + "07:20:00"), record("class-early", "down", eleventh + "12:01:00"),
                record("class-late", "up", eleventh + "12:58:00"), record("class-late", "down", eleventh + "21:00:00"));
        // Signs in only after startServer has pointed the app at the local servers.
        SignTestSupport.signIn("10001", "Zw10001!");
    }

    @After
    public void tearDown() {
        SignTestSupport.stopServer(server);
    }

    @Test
    public void lastMonthsDaysAreMarkedAndATappedDayShowsItsSigns() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSignStatisticActivity.class);
        intent.putExtra("id", SignTestSupport.ZHANG_WEI);
        // setup() takes the activity through create, start and resume before the test reads its
        // views.
        final NewSignStatisticActivity activity = Robolectric.buildActivity(NewSignStatisticActivity.class, intent).setup().get();
        CalendarView calendar = activity.findViewById(R.id.calender_date_statistic_newSign);
        // The calendar's second child is the view that gets drawn into Drawn to find day numbers
        // and the marks under them.
        final View days = calendar.getChildAt(1);
        activity.findViewById(R.id.iv_preDate_statistic_newSign).performClick();
        // The title has no zero padding because getMonthValue is an int, so month 3 reads as the
        // year followed by "年3月".
        assertEquals(month.getYear() + "年" + month.getMonthValue() + "月", text(activity, R.id.tv_calenderDate_statistic_newSign));
        // Waits until a mark is drawn under the 10th, so the asserts below read last month's data
        // and not a calendar drawn before it arrived.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SignTestSupport.Drawn.of(days).markOf(10) != null;
            }
        });
        // Drawn again after the wait, so these items include the marks.
        SignTestSupport.Drawn drawn = SignTestSupport.Drawn.of(days);
        int blue = activity.getResources().getColor(com.huawei.R.color.common_blue);
        int red = activity.getResources().getColor(com.huawei.R.color.red);
        assertEquals("正常", drawn.markOf(10).text);
        assertEquals(blue, drawn.markOf(10).color);
        // in late on the 11th, nothing signed on the 12th
        assertEquals("异常", drawn.markOf(11).text);
        assertEquals(red, drawn.markOf(11).color);
        // A day with no records at all is also expected to show the abnormal mark.
        assertEquals("异常", drawn.markOf(12).text);

        // Taps at the point where the number 10 was drawn, which selects that day.
        SignTestSupport.tap(days, drawn.day(10).x, drawn.day(10).y);
        assertEquals(month.getYear() + "年" + month.getMonthValue() + "月10日", text(activity, R.id.tv_showDate_statistic_newSign));
        final ListView classes = activity.findViewById(R.id.lv_show_statistic_newSign);
        // Waiting for row 0 to show the 10th's 06:50 sign-in, not just any row, keeps rows from an
        // earlier request from passing the check.
        final String signedIn = month.withDayOfMonth(10) + " 06:50:00";
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return classes.getAdapter().getCount() > 0 && signedIn.equals(
                        text(classes.getAdapter().getView(0, null, classes), R.id.tv_upRealTime_statistic_newSign_item));
            }
        });
        // One row per class: early and late.
        assertEquals(2, classes.getAdapter().getCount());
        View early = classes.getAdapter().getView(0, null, classes);
        assertEquals("早班", text(early, R.id.tv_classType_statistic_newSign_item));
        assertEquals("正常", text(early, R.id.tv_upStatus_statistic_newSign_item));
        assertEquals("正常", text(early, R.id.tv_downStatus_statistic_newSign_item));
    }

    @Test
    public void aDayWhoseRequestFailsShowsNoRowsOfTheDayBefore() throws Exception {
        // a failed day after a day with rows leaves the list empty
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSignStatisticActivity.class);
        intent.putExtra("id", SignTestSupport.ZHANG_WEI);
        final NewSignStatisticActivity activity = Robolectric.buildActivity(NewSignStatisticActivity.class, intent).setup().get();
        final View days = ((CalendarView) activity.findViewById(R.id.calender_date_statistic_newSign)).getChildAt(1);
        activity.findViewById(R.id.iv_preDate_statistic_newSign).performClick();
        final ListView classes = activity.findViewById(R.id.lv_show_statistic_newSign);
        // Drawn once while last month is shown, and the positions of the 10th and 11th are reused
        // for both taps.
        SignTestSupport.Drawn drawn = SignTestSupport.Drawn.of(days);
        SignTestSupport.tap(days, drawn.day(10).x, drawn.day(10).y);
        // The 10th has two classes, so a count of two shows its list has loaded before the failure
        // is set up.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return classes.getAdapter().getCount() == 2;
            }
        });
        // Points the HTTP base at loopback port 1, so the request for the 11th fails instead of
        // reaching the server.
        System.setProperty(ExOkHttpUtil.BASE_PROPERTY, "http://127.0.0.1:1/x");
        try {
            SignTestSupport.tap(days, drawn.day(11).x, drawn.day(11).y);
            // The reload view becoming visible shows that the failed request has been handled.
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    View reload = activity.findViewById(R.id.tv_reUser_newSign);
                    return reload != null && reload.getVisibility() == View.VISIBLE;
                }
            });
        } finally {
            // Restored in finally, so the server URL is back even when the wait throws.
            System.setProperty(ExOkHttpUtil.BASE_PROPERTY, server.baseUrl());
        }
        // The list must be empty, not still holding the 10th's two rows.
        assertEquals(0, classes.getAdapter().getCount());
    }

    /**
     * Throws NullPointerException if the activity has no view with this id, and ClassCastException
     * if that view is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
