/*
 * Tests the check-in screens on a phone-sized screen, with a CustomsServer from SignTestSupport
 * and the device placed by coordinates before each test. A test signs a user in, builds
 * NewSignActivity and waits through waitFor until the class list and the location text load. The
 * main path taps the early check-in, which starts NewSignAddressListActivity for result. The test
 * builds that screen from the same intent, picks the one address in range, and feeds its result
 * back with receiveResult, after which row 0 shows a sign time. Other tests cover a rest day, an
 * address list opened far from any address, and tearing down the screen while location reports may
 * still come.
 */
package com.huawei.espace.extend.newsign.ui;

import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.newsign.bean.NewSignAddressIntentBean;
import com.huawei.espace.extend.sign.SignTestSupport;
import com.huawei.espace.extend.sign.bean.SignAddressDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.customs.CustomsServer;

/**
 * Check-in: today's classes from the customs stand-in, the device position, an address in range
 * from the address list, and the kept sign on the screen; a rest day; no address in range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp") // a phone screen
public class NewSignActivityTest {

    private CustomsServer server;

    @Before
    public void setUp() throws Exception {
        // startServer and stopServer pair up; the teardown stops this same server object.
        server = SignTestSupport.startServer();
        // at 北京海关, 建国门内大街6号
        SignTestSupport.placeDevice(39.90752, 116.42625);
    }

    @After
    public void tearDown() {
        SignTestSupport.stopServer(server);
    }

    @Test
    public void checksInAtAnAddressInRangeAndShowsTheSign() throws Exception {
        SignTestSupport.signIn("10001", "Zw10001!");
        final NewSignActivity activity = Robolectric.buildActivity(NewSignActivity.class).setup().get();
        final ListView classes = activity.findViewById(R.id.lv_class_newSign);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both must hold before the checks: two classes loaded and the location text
                // resolved from the device position.
                return classes.getAdapter().getCount() == 2 && text(activity, R.id.tv_location_newSign).contains("建国门");
            }
        });
        assertEquals("科技处,张伟", text(activity, R.id.tv_personMsg_newSign));
        // Expected exactly, including the repeated city name at the front.
        assertEquals("北京市北京市东城区建国门内大街6号", text(activity, R.id.tv_location_newSign));
        View early = classes.getAdapter().getView(0, null, classes);
        assertEquals("早班", text(early, R.id.tv_signStatus_attend_newSign_item));
        // Row 0 is the early class, with its set time in parentheses and an empty real time before
        // signing.
        assertEquals("(07:00:00)", text(early, R.id.tv_upSignTime_attend_newSign_item));
        assertEquals("", text(early, R.id.tv_upRealTime_attend_newSign_item));

        early.findViewById(R.id.tv_upAttend_attend_newSign_item).performClick();
        // The tap starts the address list for result. Its request intent is used both to build
        // that screen and to deliver the result back.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewSignAddressListActivity.class.getName(), pick.intent.getComponent().getClassName());
        ActivityController<NewSignAddressListActivity> list =
                Robolectric.buildActivity(NewSignAddressListActivity.class, pick.intent).setup();
        final ListView addresses = list.get().findViewById(R.id.lv_show_address_newSign);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return addresses.getAdapter().getCount() > 0;
            }
        });
        // 北京海关建国门办事处 is 250 m away with a range of 100 m, 上海海关 far off
        assertEquals(1, addresses.getAdapter().getCount());
        // Only one of the server's addresses passes the range check, and it is the one at row 0.
        assertEquals("北京海关", ((SignAddressDataBean.DatasBean) addresses.getAdapter().getItem(0)).getKqwc1901());
        // Clicking the row picks the address; the list screen must then finish with a result.
        addresses.performItemClick(addresses.getAdapter().getView(0, null, addresses), 0, 0);
        assertTrue(list.get().isFinishing());
        // Robolectric does not pass results between activities built apart, so the list's result
        // code and intent are handed to the check-in screen here.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(list.get()).getResultCode(),
                shadowOf(list.get()).getResultIntent());
        // The list screen is destroyed before the wait for the sign to show up.
        list.destroy();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View row = classes.getAdapter().getView(0, null, classes);
                return !text(row, R.id.tv_upRealTime_attend_newSign_item).isEmpty();
            }
        });
        View signed = classes.getAdapter().getView(0, null, classes);
        // The real time must read hh:mm:ss, a bar and one of two status words, on time or late;
        // which one depends on the clock when the test runs.
        assertTrue(text(signed, R.id.tv_upRealTime_attend_newSign_item),
                text(signed, R.id.tv_upRealTime_attend_newSign_item).matches("\\d\\d:\\d\\d:\\d\\d\\|(正常|迟到)"));
        // Only the early check-in was made, so the off-duty real time stays empty.
        assertEquals("", text(signed, R.id.tv_downRealTime_attend_newSign_item));
    }

    @Test
    public void restDayShowsTheDayInsteadOfClasses() throws Exception {
        // This user's schedule for the day is expected to be a rest day.
        SignTestSupport.signIn("10003", "Wq10003!");
        final NewSignActivity activity = Robolectric.buildActivity(NewSignActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // waitFor polls until the day view is found, which marks that the schedule reply
                // has been laid out.
                return activity.findViewById(R.id.tv_dayShow_newSign) != null;
            }
        });
        assertEquals("休息", text(activity, R.id.tv_dayShow_newSign));
        // The class block stays visible while its list is empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_class_newSign).getVisibility());
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_class_newSign)).getAdapter().getCount());
    }

    @Test
    public void noAddressInRangeIsSaid() throws Exception {
        SignTestSupport.signIn("10001", "Zw10001!");
        // what NewSignActivity sends from 广州海关 (BD09LL), where there is no sign address
        NewSignAddressIntentBean bean = new NewSignAddressIntentBean(SignTestSupport.ZHANG_WEI,
                "113.33757", "23.1255", "up", "", "class-early", "2019-09-16");
        // The bean is built by hand with string coordinates, longitude first, placing the request
        // far from every sign address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSignAddressListActivity.class);
        intent.putExtra("data", bean);
        final NewSignAddressListActivity list = Robolectric.buildActivity(NewSignAddressListActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // tv_reUser_newSign becoming visible marks that the empty-result reply has been
                // handled.
                return list.findViewById(R.id.tv_reUser_newSign).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(list.getString(R.string.noSignAddress), text(list, R.id.tv_userError_newSign));
        assertEquals(0, ((ListView) list.findViewById(R.id.lv_show_address_newSign)).getAdapter().getCount());
    }

    @Test
    public void locationReportsStopWhenTheScreenIsDestroyed() throws Exception {
        // after destroy, the next location report must not reach the torn-down map
        SignTestSupport.signIn("10001", "Zw10001!");
        ActivityController<NewSignActivity> controller = Robolectric.buildActivity(NewSignActivity.class).setup();
        final NewSignActivity activity = controller.get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.tv_location_newSign).contains("建国门");
            }
        });
        // Pause, stop and destroy run in lifecycle order. The six seconds of looper time let any
        // queued location report run after destroy, and the test fails only if that run throws.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    private static String text(android.app.Activity activity, int id) {
        // Both text helpers cast to TextView, so an id naming another view type fails with
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
