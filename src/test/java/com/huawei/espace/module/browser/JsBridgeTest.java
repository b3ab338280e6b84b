/*
 * Calls methods of the JSToAndroidMethod bridge that BrowserActivity registers as eSpace, the way
 * page script would, and checks the effect of each. Replies to the page are read as the last URL
 * loaded into the web view, which is the javascript: call the activity makes back into the page.
 * The open helper signs in, opens the browser and stores the activity and web view in fields that
 * pageCall and the tests read, so it must be called first. Asynchronous outcomes are awaited with
 * SignedInSession.waitFor. The speech-text system property is cleared after every test.
 */
package com.huawei.espace.module.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.common.CommonVariables;
import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.espace.SignedInSession;
import com.huawei.espace.extend.hwscan.HWScanActivity;
import com.huawei.espace.extend.js.JSToAndroidMethod;
import com.huawei.espace.extend.newsign.ui.NewSignActivity;
import com.huawei.espace.extend.other.emailPreview.H5EmailPreviewActivity;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;
import com.huawei.espace.module.sharemessage.ui.ShareMessageStartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The JS bridge of the in-app browser: each method a page calls on window.eSpace, and what comes
 * back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    /**
     * Set by open() and null until then, like webView below.
     */
    private BrowserActivity activity;

    private WebView webView;

    private JSToAndroidMethod open() {
        BrowserTestSupport.signIn("10001", "Zw10001!");
        activity = BrowserTestSupport.open("http://oa.customs.intra/index", false, false).get();
        webView = BrowserTestSupport.webView(activity);
        // The bridge is fetched from the web view's shadow under the name eSpace and cast, so any
        // other registered type would fail here.
        return (JSToAndroidMethod) shadowOf(webView).getJavascriptInterface("eSpace");
    }

    private String pageCall() {
        // The last URL loaded into the web view. After a bridge reply this is the javascript: call
        // back into the page.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @After
    public void tearDown() {
        // Clears the speech-text property so a value set by one test does not carry into another.
        System.clearProperty("baidu.speech.text");
    }

    @Test
    public void appInfoVersionsAndEncryptedPassword() throws Exception {
        JSToAndroidMethod js = open();
        // The password that getPassword must return encrypted, as checked below by decrypting it
        // with the private key.
        CommonVariables.getIns().setPassword("Zw10001!");
        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);

        JsonObject app = JsonParser.parseString(js.getAppInfo()).getAsJsonObject();
        assertEquals("Android", app.get("platform").getAsString());
        assertEquals(activity.getString(com.huawei.R.string.app_name), app.get("appName").getAsString());
        // appBuild and appVersion must match the installed package's versionCode and versionName,
        // and so must the two getters.
        assertEquals(info.versionCode, app.get("appBuild").getAsInt());
        assertEquals(info.versionName, app.get("appVersion").getAsString());
        assertEquals(info.versionCode, js.getAPPVersionCode());
        assertEquals(info.versionName, js.getAPPVersionName());

        String password = js.getPassword();
        // The returned string must not contain the plain password, yet must decrypt back to it.
        assertFalse(password.contains("Zw10001!"));
        assertEquals("Zw10001!", SafeKeyUtil.decryptDataByPriKey(password));
    }

    @Test
    public void goHomeClosesThePageAndRefreshesTheWorkbench() {
        JSToAndroidMethod js = open();
        js.goHome(true);
        assertTrue(activity.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        boolean refreshed = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Any broadcast with this action counts, and |= keeps the result true once it has been
            // seen.
            refreshed |= "com.dfht.refreshPage".equals(sent.getAction());
        }
        assertTrue(refreshed);
    }

    @Test
    public void switchesTheScreenOrientation() throws Exception {
        JSToAndroidMethod js = open();
        // the browser is declared portrait; the system applies that (Robolectric does not)
        ActivityInfo declared = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, declared.screenOrientation);
        // Applying the declared orientation makes the first switch start from portrait.
        activity.setRequestedOrientation(declared.screenOrientation);

        // Each call toggles the orientation: portrait to landscape, then back again.
        js.switchScressnOrientation();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        js.switchScressnOrientation();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void galleryPictureGoesBackToThePage() {
        JSToAndroidMethod js = open();
        js.getImageFromNative();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A pick from external images. The path of the chosen file URI is passed to
        // getImageWithPath in quotes.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/DCIM/goods.jpg")));
        assertEquals("javascript:getImageWithPath(\"/sdcard/DCIM/goods.jpg\")", pageCall());
    }

    @Test
    public void scannerResultGoesBackToThePage() {
        // The camera permission is granted before open, so openQRCodeScan can start the scanner in
        // this test.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JSToAndroidMethod js = open();
        js.openQRCodeScan("onScanned");
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(HWScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("jsToAndroid", scan.getStringExtra("id"));

        // The result carries the callback name and the scanned text, and the page receives that
        // text Base64-encoded with NO_WRAP.
        shadowOf(activity).receiveResult(scan, BrowserActivity.RESULTCODE_QRCODE,
                new Intent().putExtra("name", "onScanned").putExtra("data", "CN-2024-0001"));
        // getBytes uses the platform charset, and this ASCII text encodes the same in any common
        // one.
        String encoded = Base64.encodeToString("CN-2024-0001".getBytes(), Base64.NO_WRAP);
        assertEquals("javascript:onScanned(\"" + encoded + "\")", pageCall());
    }

    @Test
    public void opensAttendanceAndFilePreviewButNotTheAuthCheck() {
        JSToAndroidMethod js = open();
        js.launchAttendance();
        assertEquals(NewSignActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        js.previewFile("MAIL-7/attach-2");
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5EmailPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The key passes through unchanged, and uid is an empty string rather than absent.
        assertEquals("MAIL-7/attach-2", preview.getStringExtra("KEY"));
        assertEquals("", preview.getStringExtra("uid"));

        // the customs control keeps the re-authentication off
        assertFalse(js.openAuthCheck());
        // With the check off, no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void speechRecognitionTextGoesBackToThePage() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The recognition result text for this test, read from a system property and cleared in
        // tearDown.
        System.setProperty("baidu.speech.text", "查验集装箱");
        JSToAndroidMethod js = open();
        js.openSpeechRecognition();
        // A dialog shows while listening and must be dismissed once the text reaches the page.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Recognition finishes asynchronously, so the test waits for the page callback before
        // checking the exact text.
        SignedInSession.waitFor(() -> pageCall().startsWith("javascript:getSpeechCheck"));
        assertEquals("javascript:getSpeechCheck(\"查验集装箱\")", pageCall());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        JSToAndroidMethod js = open();
        js.alipayForOrderFlagKey("RSA2", "HB-1", "app_id=2021&amp;biz_content=x&amp;sign=y");
        // The payment flow ends with the cancel toast, and waiting for that toast shows the flow
        // has finished.
        SignedInSession.waitFor(() -> "用户中途取消".equals(SignedInSession.lastToast()));
        // no alipaySuccessed() for the page
        assertEquals("http://oa.customs.intra/index", pageCall());
    }

    @Test
    public void sharesAScreenshotCardToAContact() throws Exception {
        JSToAndroidMethod js = open();
        // Finishing the page and setting its source on the webView interface supply the share
        // card's sourceUrl and source fields.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://oa.customs.intra/index");
        ((BrowserActivity.WebViewContext) shadowOf(webView).getJavascriptInterface("webView"))
                .setWebViewSource("oa.customs.intra");
        js.shareToContact();

        final Application app = RuntimeEnvironment.getApplication();
        // The share screen starts later, so the test waits for any activity start and then takes
        // that intent.
        SignedInSession.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareMessageStartActivity.class.getName(), share.getComponent().getClassName());
        MediaResource card = (MediaResource) share.getSerializableExtra("mediaResource");
        // The card's JSON content names the page source and URL, and imgUrl must be a file: URI
        // for the screenshot saved on the device.
        JsonObject body = JsonParser.parseString(card.getOriginalContent()).getAsJsonObject();
        assertEquals("oa.customs.intra", body.get("source").getAsString());
        assertEquals("http://oa.customs.intra/index", body.get("sourceUrl").getAsString());
        assertTrue(body.get("imgUrl").getAsString().startsWith("file:"));
    }
}
