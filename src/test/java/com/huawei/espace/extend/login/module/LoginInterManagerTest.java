/*
 * Exercises LoginInterManager.getUInfoByJobNum over HTTP against a CustomsServer on a free
 * loopback port, with ExOkHttpUtil pointed at it through a system property. The manager answers by
 * broadcast, not by return value. A helper therefore registers a receiver for the reply action,
 * calls the manager, then polls while draining the Robolectric main looper until one intent
 * arrives or ten seconds pass. Each reply carries an InterDataSendBean. The tests expect type 1000
 * for a found user and 1001 for a failure, both for an unknown job number and for a stopped
 * server.
 */
package com.huawei.espace.extend.login.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.login.bean.UInfoBean;
import com.huawei.espace.extend.util.ExOkHttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.customs.CustomsServer;

/**
 * The customs API layer through LoginInterManager against the stand-in server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInterManagerTest {

    private CustomsServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, so baseUrl is read after start and set as the
        // property before any request is made.
        server = CustomsServer.start(0);
        System.setProperty(ExOkHttpUtil.BASE_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property after stopping keeps later tests in the same JVM from reaching a
        // closed port.
        System.clearProperty(ExOkHttpUtil.BASE_PROPERTY);
    }

    @Test
    public void jobNumberGivesTheUserOrTheFailure() throws Exception {
        InterDataSendBean found = getUInfoByJobNum("10001");
        assertEquals(1000, found.getType());
        UInfoBean user = (UInfoBean) found.getObj();
        assertEquals("10001", user.getLoginName());
        assertEquals("13800010001", user.getCellPhone());

        InterDataSendBean unknown = getUInfoByJobNum("99999");
        assertEquals(1001, unknown.getType());
        // The failure payload is expected to name the job number asked for, here 99999.
        assertTrue(String.valueOf(unknown.getObj()).contains("99999"));
    }

    @Test
    public void unreachableServerGivesLoadFailure() throws Exception {
        // Stopping the server before the call makes the connection fail. The reply must then carry
        // the load-failure string resource rather than a message from the server.
        server.stop();
        InterDataSendBean reply = getUInfoByJobNum("10001");
        assertEquals(1001, reply.getType());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_loadDataFail), reply.getObj());
    }

    /** Calls the manager and waits for its one broadcast. */
    private InterDataSendBean getUInfoByJobNum(String jobNum) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final List<Intent> replies = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                replies.add(intent);
            }
        };
        context.registerReceiver(receiver, new IntentFilter("com.dfht.getUInfoByJobNum"));
        Map<String, String> map = new HashMap<>();
        map.put("jobNum", jobNum);
        LoginInterManager.getUInfoByJobNum(context, "LoginInterManagerTest", map);
        // The deadline bounds the wait at ten seconds. Each pass sleeps 20 ms for the network
        // thread, then idles the paused main looper, because Robolectric delivers broadcasts only
        // while that looper runs.
        long end = System.currentTimeMillis() + 10000;
        while (replies.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        context.unregisterReceiver(receiver);
        // Exactly one reply is expected. Its class extra echoes the tag passed as the second
        // argument, which tells a receiver whose request the broadcast answers.
        assertEquals(1, replies.size());
        assertEquals("LoginInterManagerTest", replies.get(0).getStringExtra("class"));
        return (InterDataSendBean) replies.get(0).getSerializableExtra("data");
    }
}
