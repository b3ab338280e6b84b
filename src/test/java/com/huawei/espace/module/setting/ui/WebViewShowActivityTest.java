/*
 * Checks that WebViewShowActivity loads the URL from its "URL" extra and shows its "TITLE" extra
 * in the title bar.
 */
package com.huawei.espace.module.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * WebViewShowActivity shows the page it is handed under the title it is handed.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewShowActivityTest {

    @Test
    public void showsThePageItIsHanded() {
        // These two keys are the ones the assertions below prove the activity reads its page and
        // title from.
        Intent intent = new Intent().putExtra("TITLE", "隐私政策").putExtra("URL", "http://oa.customs.intra/privacy.html");
        WebViewShowActivity activity = Robolectric.buildActivity(WebViewShowActivity.class, intent).setup().get();

        // This WebView uses the same id as the version-history screen's content view.
        WebView page = activity.findViewById(R.id.history_version_content);
        assertEquals("http://oa.customs.intra/privacy.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
    }
}
