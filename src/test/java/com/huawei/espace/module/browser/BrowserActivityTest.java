/*
 * Drives BrowserActivity under Robolectric with the intent extras that BrowserTestSupport builds,
 * after a login against a local IM server. Each test plays the page's part through the web view's
 * shadow. It feeds the chrome client a title or a permission request, asks the WebViewClient
 * whether to override a URL, or fires the download listener at a local HttpServer. It then checks
 * the activity's answer in views, toasts, dialogs or started intents. The SizedWebView shadow, set
 * for the whole class, gives the web view a real frame so layout listeners see its width.
 */
package com.huawei.espace.module.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.anyoffice.sdk.ui.SDKWebview;
import com.huawei.espace.SignedInSession;
import com.huawei.espace.extend.js.JSToAndroidMethod;
import com.huawei.espace.extend.newsign.ui.NewSignActivity;
import com.huawei.espace.extend.work.data.WorkWhiteListSpData;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The in-app browser: opening a page, its title and watermark, the white list, the "more" menu,
 * downloads and what a page may use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserActivityTest.SizedWebView.class)
public class BrowserActivityTest {

    @Test
    public void opensThePageTitledAndWatermarked() {
        // Account 10003 is the one whose titles are masked and whose pages are watermarked, as the
        // comments below say.
        BrowserTestSupport.signIn("10003", "Wq10003!");
        // Passing true for the web view type gives an SDKWebview, which is asserted just below.
        BrowserActivity activity = BrowserTestSupport.open("http://10.1.2.3:8080/oa/index.html", true, false).get();

        WebView webView = BrowserTestSupport.webView(activity);
        assertTrue(webView instanceof SDKWebview);
        assertEquals("http://10.1.2.3:8080/oa/index.html", shadowOf(webView).getLastLoadedUrl());
        // The activity registers two JavaScript interfaces: eSpace, which is the JSToAndroidMethod
        // bridge, and webView.
        assertTrue(shadowOf(webView).getJavascriptInterface("eSpace") instanceof JSToAndroidMethod);
        assertNotNull(shadowOf(webView).getJavascriptInterface("webView"));

        // the page's title, its IP address hidden (sharing pages is forbidden to this user)
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "OA 10.1.2.3:8080");
        // The host and port are replaced by four asterisks, and the rest of the title stays as
        // received.
        assertEquals("OA ****", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());

        // a Beijing customs user's pages are watermarked with the name, behind the page
        webView.layout(0, 0, 360, 600);
        // Dispatching by hand runs the activity's global layout listener with the 360 by 600 frame
        // that SizedWebView let layout() set.
        webView.getViewTreeObserver().dispatchOnGlobalLayout();
        View water = activity.findViewById(R.id.rl_waterMark_browser);
        assertTrue(water.getBackground() instanceof BitmapDrawable);
        // The watermark bitmap is as wide as the web view's 360 px frame.
        assertEquals(360, ((BitmapDrawable) water.getBackground()).getBitmap().getWidth());
        // Background color 0 is fully transparent, so the watermark behind the web view shows
        // through.
        assertEquals(0, shadowOf(webView).getBackgroundColor());
    }

    @Test
    public void refusesAPageOutsideTheWhiteList() {
        BrowserTestSupport.signIn("10001", "Zw10001!");
        Application app = RuntimeEnvironment.getApplication();
        // the white list as MainActivity keeps it from the customs API's reply
        WorkWhiteListSpData.saveUrlDataToSp(app,
                "{\"Enable\":\"1\",\"UrlStr\":[{\"EnableUrl\":\"oa.customs.intra\"}]}");
        // Passing true for check turns on the white-list check against the list just saved.
        BrowserActivity activity = BrowserTestSupport.open("http://oa.customs.intra/index", false, true).get();
        WebView webView = BrowserTestSupport.webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Returning false lets the web view load a host on the list. Returning true blocks the
        // other host, which also shows the not-applied toast.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://oa.customs.intra/list"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://other.example.com/"));
        assertEquals(app.getString(R.string.tips_notApplyModule), SignedInSession.lastToast());
    }

    @Test
    public void routesJavascriptApiLinks() {
        BrowserTestSupport.signIn("10001", "Zw10001!");
        BrowserActivity activity = BrowserTestSupport.open("http://oa.customs.intra/index", false, false).get();
        WebView webView = BrowserTestSupport.webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // javascriptapi links are consumed (true) rather than loaded. Attendance/sign opens
        // NewSignActivity, while Chat/open only shows an error toast.
        assertTrue(client.shouldOverrideUrlLoading(webView, "javascriptapi://Attendance/sign"));
        assertEquals(NewSignActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(client.shouldOverrideUrlLoading(webView, "javascriptapi://Chat/open"));
        assertEquals("当前链接地址不正确", SignedInSession.lastToast());
    }

    @Test
    public void moreMenuOpensThePageInAnotherBrowser() {
        BrowserTestSupport.signIn("10001", "Zw10001!");
        BrowserActivity activity = BrowserTestSupport.open("http://oa.customs.intra/index", false, false).get();

        activity.findViewById(R.id.more_iv).performClick();
        // The menu is read by reflection from the activity's private popupWindow field. Its
        // content view holds the item list.
        PopupWindow menu = ReflectionHelpers.getField(activity, "popupWindow");
        ListView items = findList(menu.getContentView());
        // Exactly one item is expected. Clicking position 0 must wrap an ACTION_VIEW of the
        // current page URL in a chooser.
        assertEquals(1, items.getCount());
        items.performItemClick(items.getChildAt(0), 0, 0);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://oa.customs.intra/index", view.getDataString());
    }

    @Test
    public void downloadsAFileAndOpensIt() throws Exception {
        BrowserTestSupport.signIn("10001", "Zw10001!");
        // The server answers every path with this UTF-8 body.
        HttpServer files = BrowserTestSupport.serve(BrowserTestSupport.utf8("报关单 2024-001"));
        try {
            // The last path segment is a percent-encoded UTF-8 name, and the saved file must carry
            // it decoded. The Content-Disposition is empty and the type is text/plain.
            Intent open = download(BrowserTestSupport.base(files) + "/files/%E6%8A%A5%E5%85%B3%E5%8D%95.txt",
                    "", "text/plain");
            // The saved file opens in the preview screen, whose intent holds the file path in the
            // data extra.
            assertEquals("com.huawei.espace.extend.tbs.ui.TBSFilePreviewNewActivity", open.getComponent().getClassName());
            File saved = new File(open.getStringExtra("data"));
            assertEquals("报关单.txt", saved.getName());
            assertEquals("报关单 2024-001", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        } finally {
            files.stop(0);
        }
    }

    @Test
    public void downloadIsNamedAsItsHeaderSays() throws Exception {
        BrowserTestSupport.signIn("10001", "Zw10001!");
        HttpServer files = BrowserTestSupport.serve(BrowserTestSupport.utf8("报关单 2024-002"));
        try {
            // The filename from Content-Disposition, with its case kept, wins over the /download
            // path. The size parameter after it does not end up in the name.
            Intent open = download(BrowserTestSupport.base(files) + "/download",
                    "attachment; filename=\"Report-2024.PDF\"; size=20", "");
            assertEquals("Report-2024.PDF", new File(open.getStringExtra("data")).getName());
        } finally {
            files.stop(0);
        }
    }

    @Test
    public void pageGetsCameraAndLocationOnlyWhenTheUserAllows() {
        BrowserTestSupport.signIn("10001", "Zw10001!");
        BrowserActivity activity = BrowserTestSupport.open("http://oa.customs.intra/index", false, false).get();
        WebChromeClient chrome = shadowOf(BrowserTestSupport.webView(activity)).getWebChromeClient();
        final List<String> answers = new ArrayList<>();
        // An anonymous PermissionRequest that records grant or deny calls, so the test sees which
        // answer the user's dialog choice produced.
        chrome.onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() {
                return Uri.parse("http://oa.customs.intra/");
            }

            public String[] getResources() {
                return new String[] {RESOURCE_VIDEO_CAPTURE};
            }

            public void grant(String[] resources) {
                answers.add("grant " + resources[0]);
            }

            public void deny() {
                answers.add("deny");
            }
        });
        // Nothing is answered until a button in the dialog opened by the request is pressed.
        assertTrue(answers.isEmpty());
        // The left button denies the camera request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_leftbutton).performClick();
        assertEquals(Arrays.asList("deny"), answers);

        // The callback records origin and allow and ignores retain.
        chrome.onGeolocationPermissionsShowPrompt("http://oa.customs.intra/",
                (origin, allow, retain) -> answers.add(origin + " " + allow));
        // Still one answer: the location prompt also waits for its dialog.
        assertEquals(1, answers.size());
        // The right button allows, so the callback gets true for the same origin.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rightbutton).performClick();
        assertEquals("http://oa.customs.intra/ true", answers.get(1));
    }

    /** A page offers the file at url to download; the screen that opens it once saved. */
    private static Intent download(String url, String disposition, String mimeType) throws Exception {
        // Opens a new browser and fires its download listener as a page would, with user agent
        // Mozilla and content length 20.
        BrowserActivity activity = BrowserTestSupport.open("http://oa.customs.intra/index", false, false).get();
        shadowOf(BrowserTestSupport.webView(activity)).getDownloadListener().onDownloadStart(url, "Mozilla",
                disposition, mimeType, 20);
        final Application app = RuntimeEnvironment.getApplication();
        // Saving and the start of the opening screen come later, so this waits for any activity
        // start on the application and then takes that intent.
        SignedInSession.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static ListView findList(View view) {
        // A depth-first search for the first ListView, returning null when there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Robolectric's web view takes no size from a layout; this one does, as on a device, so that
     * its layout listeners see its size.
     */
    @Implements(WebView.class)
    public static class SizedWebView extends ShadowWebView {
        /**
         * Robolectric injects the WebView that this shadow belongs to.
         */
        @RealObject
        private WebView real;

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            return reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
        }
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
