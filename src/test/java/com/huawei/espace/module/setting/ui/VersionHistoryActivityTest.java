/*
 * Checks that the version-history screen loads the server's history into its WebView. When the
 * data has no entry under either the ZH or the EN key, the screen shows a toast and loads nothing.
 * Each test runs inside a SignedInSession that setUp starts and tearDown stops, so the screen has
 * a signed-in service to query.
 */
package com.huawei.espace.module.setting.ui;

import static com.huawei.espace.SignedInSession.lastToast;
import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.SignedInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The version history from the IM stand-in, in the user's language.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionHistoryActivityTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own session.
     */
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
    public void historyFromTheServerIsShown() throws Exception {
        VersionHistoryActivity screen = Robolectric.buildActivity(VersionHistoryActivity.class).setup().get();
        WebView web = (WebView) screen.findViewById(R.id.history_version_content);
        // The page arrives after the server replies. The test polls until the shadow has recorded
        // a loadDataWithBaseURL call, then reads it.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertTrue(page.data, page.data.contains("V1.0.2"));
    }

    @Test
    public void noHistoryForTheLanguageShowsTheServersText() throws Exception {
        // Removing both language keys before the screen is built leaves the history lookup nothing
        // to find for either language.
        session.customs.data().getAsJsonObject("versionHistory").remove("ZH");
        session.customs.data().getAsJsonObject("versionHistory").remove("EN");
        VersionHistoryActivity screen = Robolectric.buildActivity(VersionHistoryActivity.class).setup().get();
        waitFor(() -> "暂无版本历史".equals(lastToast()));
        // A null last load shows that the empty case left the WebView without loaded data.
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.history_version_content)).getLastLoadDataWithBaseURL() == null);
    }
}
