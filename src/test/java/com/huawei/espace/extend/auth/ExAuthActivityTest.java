/*
 * Drives ExAuthActivity under Robolectric in two ways. In the first, the fingerprint feature,
 * detected hardware, one enrolled print and a secure keyguard are all faked, and a successful scan
 * must finish the screen with RESULT_OK and a true "data" extra. In the second, none of that is
 * set up: the screen shows its no-hardware tip, and the user switches to a password box that is
 * checked against the password stored in CommonVariables. Each test builds its own activity, and
 * cleanup after every test goes to LoginActivityTest.endSession.
 */
package com.huawei.espace.extend.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.common.CommonVariables;
import com.huawei.espace.module.login.ui.LoginActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

/**
 * Re-authentication: a fingerprint under Robolectric's fingerprint shadow, or the login password.
 */
@RunWith(RobolectricTestRunner.class)
public class ExAuthActivityTest {

    /**
     * Runs after each test, pass or fail. State set here, such as the CommonVariables password,
     * would otherwise carry into later tests; LoginActivityTest.endSession is the shared cleanup.
     */
    @After
    public void tearDown() {
        LoginActivityTest.endSession();
    }

    @Test
    public void fingerprintReturnsOk() {
        Application app = RuntimeEnvironment.getApplication();
        // The feature flag, detected hardware, an enrolled print and a secure keyguard are all set
        // so the fingerprint path is reachable. The second test shows that without this setup the
        // screen reports missing hardware instead.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);

        // The TYPE_FINGER extra selects fingerprint mode. setup() takes the activity through
        // create, start and resume before the shadow reports a scan.
        ExAuthActivity activity = Robolectric.buildActivity(ExAuthActivity.class,
                new Intent().putExtra("type", ExAuthActivity.TYPE_FINGER)).setup().get();
        // authenticationSucceeds delivers the callback, and idling the main looper then runs
        // whatever the activity posted from it before the result is read.
        fingerprints.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("data", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordFallbackChecksTheLoginPassword() {
        // This is the stored login password the fallback compares against; the wrong attempt and
        // then the right attempt below depend on it.
        CommonVariables.getIns().setPassword("Zw10001!");
        ExAuthActivity activity = Robolectric.buildActivity(ExAuthActivity.class).setup().get();
        TextView fingerTip = activity.findViewById(R.id.tv_show_exAuthCheck);
        // No fingerprint shadow is configured in this test, so the tip shows the missing-hardware
        // text.
        assertEquals(activity.getString(R.string.tips_auth_notFindFingerHard), fingerTip.getText().toString());

        // The right button switches the screen from the fingerprint tip to password entry.
        activity.findViewById(com.huawei.R.id.right_btn).performClick();
        EditText password = activity.findViewById(R.id.et_inputPwd_exAuthCheck);
        password.setText("Wrong123!");
        // Two seconds of looper time let work posted by the switch finish before the first check
        // is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.tv_authPwd_exAuthCheck).performClick();
        // Three seconds cover the delayed work after a check. A wrong password must leave the
        // error tip and keep the screen open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView pwdTip = activity.findViewById(R.id.tv_showPwd_exAuthCheck);
        assertTrue(pwdTip.getText().toString().startsWith("密码校验错误"));
        assertFalse(activity.isFinishing());

        // On the same screen, with the stored password typed, the next check finishes it with
        // RESULT_OK.
        password.setText("Zw10001!");
        activity.findViewById(R.id.tv_authPwd_exAuthCheck).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
