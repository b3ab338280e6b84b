/*
 * Checks the update screen under Robolectric. The activity must load a fixed update page into its
 * web view. The test then plays the page's download listener, using package URLs served by a local
 * HttpServer. A URL carrying the running app's version must start nothing. A higher version must
 * be fetched, written to the app's external downloads folder and handed on in an ACTION_VIEW
 * intent for an Android package. The second download is awaited by polling against a deadline
 * while the main looper is advanced.
 */
package com.huawei.espace.extend.updateApp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The software update page: it loads the update page, and a newer package it offers is
 * downloaded and opened.
 */
@RunWith(RobolectricTestRunner.class)
public class ExUpdateAppActivityTest {

    @Test
    public void loadsTheUpdatePageAndDownloadsANewerPackage() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // The payload the server returns for every path. The saved file is compared with this
        // exact array at the end, and its length matches the 7 passed as contentLength.
        final byte[] apk = {0x50, 0x4b, 0x03, 0x04, 1, 2, 3};
        // Port 0 lets the system pick a free loopback port, read back later through getAddress. A
        // backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The length is declared before the body, so the reply has a fixed Content-Length
            // rather than chunked encoding.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        try {
            ExUpdateAppActivity activity = Robolectric.buildActivity(ExUpdateAppActivity.class).setup().get();
            WebView page = findWebView(activity.getWindow().getDecorView());
            // The activity loads a fixed address, so the check compares the exact string, port and
            // path included.
            assertEquals("http://updates.example:2197/Package/downinfo.html", shadowOf(page).getLastLoadedUrl());

            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/Package/";
            // version 22 is this one: nothing to download
            shadowOf(page).getDownloadListener().onDownloadStart(base + "customs_app_22.apk", "", "", "", 7);
            // Running pending main-thread work first means the null below shows that nothing was
            // started, not that it had not run yet.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(app).peekNextStartedActivity());

            shadowOf(page).getDownloadListener().onDownloadStart(base + "customs_app_23.apk", "", "", "", 7);
            // The deadline is 15 seconds. Each pass sleeps 20 ms of real time for the download and
            // advances the main looper by 100 ms so posted callbacks run.
            long end = System.currentTimeMillis() + 15000;
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at.
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The package must be saved under the app's external Downloads directory, named after
            // the last path segment of its URL.
            File saved = new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "customs_app_23.apk");
            assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        } finally {
            // Stopping with delay 0 frees the port at once, even when an assertion above failed.
            server.stop(0);
        }
    }

    /** The first web view in the view tree. */
    public static WebView findWebView(View view) {
        // A depth-first search in child order that checks the view itself and then each child
        // subtree. It returns null when the tree holds no WebView.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
