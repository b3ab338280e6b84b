/*
 * Tests open the About activity inside a SignedInSession that is started before each test and
 * stopped after; its customs server answers the version check. The first test relies on the
 * session's default data offering a newer release, the second empties the "versions" list first,
 * and the third walks the panels and pages. click() advances the system clock one second before
 * each tap, so consecutive taps are a second apart by the screen's clock.
 */
package com.huawei.espace.module.setting.ui;

import static com.huawei.espace.SignedInSession.lastToast;
import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.google.gson.JsonArray;
import com.huawei.config.PackageConfiguration;
import com.huawei.espace.SignedInSession;
import com.huawei.espace.extend.appversion.view.AppUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The About screen of a signed-in user: the version, the update check against the customs
 * stand-in, the QR code and copyright panels, and the pages it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private final SignedInSession session = new SignedInSession();

    @Before
    public void setUp() throws Exception {
        session.start();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void newerVersionIsMarkedAndOffered() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The label is a fixed prefix followed by the version_name resource.
        assertEquals("当前版本：" + about.getString(R.string.version_name),
                ((TextView) about.findViewById(R.id.about_version_main)).getText().toString());
        View mark = about.findViewById(R.id.upgrade_version);
        // The check runs asynchronously; the upgrade mark becomes visible only after an answer
        // naming a newer release.
        waitFor(() -> mark.getVisibility() == View.VISIBLE);
        about.findViewById(R.id.upgrade_version_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(AppUpdateDialog.class, dialog.getClass());
        // The dialog body is the release notes from the session data, with its items separated by
        // a newline.
        assertEquals("1. 工作台支持切换页面\n2. 修复已知问题",
                ((TextView) dialog.findViewById(R.id.tv_msg_appUpdate_dialog)).getText().toString());
    }

    @Test
    public void noNewerVersionSaysSo() throws Exception {
        // Gson's add replaces the existing "versions" member, so the answer holds no release and
        // none is newer.
        session.customs.data().add("versions", new JsonArray());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // the answer has come when a tap no longer says the check is running
        waitFor(() -> {
            // Each poll moves the clock a second before tapping again, so repeated taps inside the
            // loop are spaced in time.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            about.findViewById(R.id.upgrade_version_layout).performClick();
            return about.getString(R.string.tips_noAppVersionUpdate).equals(lastToast());
        });
        // With no newer release the mark never leaves the GONE state.
        assertEquals(View.GONE, about.findViewById(R.id.upgrade_version).getVisibility());
    }

    @Test
    public void panelsAndPages() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about, R.id.grcodeLayout);
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_qrcode).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.about_main).getVisibility());
        assertNotNull(((android.widget.ImageView) about.findViewById(R.id.qrcode)).getDrawable());
        // left_layout returns to the main panel from either sub-panel; the asserts on about_main
        // check that.
        click(about, R.id.left_layout);
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_main).getVisibility());
        click(about, R.id.aboutcopyrightlinkLayout);
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_copyright).getVisibility());
        click(about, R.id.left_layout);

        click(about, R.id.privacy_statement_Layout);
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewShowActivity.class.getName(), privacy.getComponent().getClassName());
        // The URL must be the one PackageConfiguration gives, not a copy held by the screen.
        assertEquals(PackageConfiguration.getPrivacyStatementUrl(), privacy.getStringExtra("URL"));
        assertEquals("隐私声明", privacy.getStringExtra("TITLE"));
        click(about, R.id.aboutopensourcelinkLayout);
        Intent openSource = shadowOf(about).getNextStartedActivity();
        assertEquals("file:///android_asset/opensoftware.html", openSource.getStringExtra("URL"));
        // Opening and closing the asset throws if opensoftware.html is not packaged, which checks
        // the URL the page points at.
        about.getAssets().open("opensoftware.html").close();
    }

    private static void click(AboutActivity about, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        about.findViewById(id).performClick();
    }
}
