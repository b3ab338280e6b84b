/*
 * Opens BrowserActivity on the clearance module page of a local CustomsServer, signed in as 10003
 * with audio and storage permissions granted, and calls openSpeechRecognition on the JS interface
 * the page registers as "eSpace". The text the recognizer returns is taken from the speech-text
 * system property. When that property is set, the dialog must show the text, close, and load
 * AndroidToJSMethod.speechCheck of it into the WebView. When it is unset, the dialog must stay
 * open with the 3101 no-speech message and the loaded URL must not change. Delays pass only by
 * idling the main looper.
 */
package com.huawei.espace.extend.bjcustoms.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.espace.extend.js.AndroidToJSMethod;
import com.huawei.espace.extend.js.JSToAndroidMethod;
import com.huawei.espace.extend.sign.SignTestSupport;
import com.huawei.espace.extend.updateApp.ExUpdateAppActivityTest;
import com.huawei.espace.module.browser.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.customs.CustomsServer;

/**
 * Speech input of a module page: the page asks the JS bridge for speech recognition, the dialog
 * hears what the microphone (the speech stand-in's baidu.speech.text) gives and hands the text to
 * the page.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechRecognitionDialogTest {

    private CustomsServer customs;

    private ActivityController<BrowserActivity> browser;

    private WebView webView;

    @Before
    public void setUp() throws Exception {
        customs = SignTestSupport.startServer();
        SignTestSupport.signIn("10003", "Wq10003!");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the module page as the grid opens it
        String pageUrl = customs.baseUrl().replace("/UCC_eSpaceAPI", "/bj/clearance");
        Intent intent = new Intent().setClassName(app, BrowserActivity.class.getName()).putExtra("url", pageUrl)
                .putExtra("webViewType", false).putExtra("secretUrl", true);
        browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        // Idling 100 ms lets the page setup posted on the main looper run; only after that is the
        // WebView searched for in the decor view.
        idle(100);
        webView = ExUpdateAppActivityTest.findWebView(browser.get().getWindow().getDecorView());
    }

    @After
    public void tearDown() {
        // The property is global to the JVM, so it is cleared after every test; otherwise the
        // silence test could hear text left by the other test. The activity is taken down before
        // its server stops.
        System.clearProperty("baidu.speech.text");
        browser.pause().stop().destroy();
        SignTestSupport.stopServer(customs);
    }

    @Test
    public void theHeardTextGoesToThePage() {
        // Set before the dialog opens, because this value is what the recognizer reports as heard.
        System.setProperty("baidu.speech.text", "进口报关单查询");
        bridge().openSpeechRecognition();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // 100 ms is enough for the heard text to appear; a further second lets the dialog close
        // and pass the text to the page.
        idle(100);
        assertEquals("进口报关单查询", message(dialog));
        idle(1000);
        assertFalse(dialog.isShowing());
        assertEquals(AndroidToJSMethod.speechCheck("进口报关单查询"), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void silenceIsShownAndNothingGoesToThePage() {
        // Recorded before the call so the last assertion can show that nothing new was loaded.
        String loaded = shadowOf(webView).getLastLoadedUrl();
        bridge().openSpeechRecognition();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(1000);
        assertTrue(dialog.isShowing());
        assertEquals("未检测到语音，请重试(3101)", message(dialog));
        assertEquals(loaded, shadowOf(webView).getLastLoadedUrl());
    }

    private JSToAndroidMethod bridge() {
        // The bridge object the page script would call; the test calls its method directly rather
        // than through JavaScript.
        return (JSToAndroidMethod) shadowOf(webView).getJavascriptInterface("eSpace");
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(com.huawei.media.R.id.dialog_message)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
