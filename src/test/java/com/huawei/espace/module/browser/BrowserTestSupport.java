/*
 * Static helpers shared by the browser test classes. signIn runs a real ServiceProxy login against
 * a short-lived local IM server. open builds BrowserActivity with the intent extras the app sends
 * and drains the main looper. webView finds the page view in the window's tree. serve, base and
 * utf8 start a loopback HTTP server, give its address and build its body; the server answers any
 * path with one fixed body. The caller owns the returned server and has to stop it.
 */
package com.huawei.espace.module.browser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.huawei.contacts.SelfDataHandler;
import com.huawei.service.ServiceProxy;
import com.huawei.service.login.NetworkInfoData;
import com.huawei.service.login.NetworkInfoManager;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stubs.im.ImServer;

/**
 * What the browser tests share: the signed-in user, the browser opened as the app opens it, and
 * a web server on loopback for the files a page offers.
 */
final class BrowserTestSupport {
    private BrowserTestSupport() {
    }

    /** Logs in to the IM stand-in as the login screen does; the stand-in stops after the reply. */
    static void signIn(String account, String password) {
        try {
            // Port 0 lets the server take a free port, and the login is pointed at it through the
            // saved aut_server_info entry.
            ImServer im = ImServer.start(0);
            NetworkInfoManager.getIns().saveNetworkInfoData("aut_server_info", new NetworkInfoData("127.0.0.1", im.port()));
            new ServiceProxy().login(account, password);
            im.stop();
        } catch (IOException e) {
            // An IOException from starting the server is rethrown unchecked, so callers need no
            // throws clause.
            throw new UncheckedIOException(e);
        }
        // Connected self data after the server has stopped shows that the login reply was handled.
        assertTrue(SelfDataHandler.getIns().getSelfData().isConnect());
    }

    /** BrowserActivity with the extras AndroidSystemUtil and the workbench send. */
    static ActivityController<BrowserActivity> open(String url, boolean anyOffice, boolean check) {
        // The explicit package and class name make the intent resolve to BrowserActivity.
        // secretUrl is always false here.
        Intent intent = new Intent().setClassName("com.braralio.dfht.customs", BrowserActivity.class.getName())
                .putExtra("url", url).putExtra("webViewType", anyOffice).putExtra("secretUrl", false)
                .putExtra("check", check);
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        // Idling the main looper runs the work posted during setup before the test inspects the
        // web view.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static WebView webView(BrowserActivity activity) {
        // The search starts at the decor view, so views outside the content layout are covered
        // too.
        return findWebView(activity.getWindow().getDecorView());
    }

    private static WebView findWebView(android.view.View view) {
        // A depth-first search in child order that returns the first WebView found, or null.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Serves body under any path of http://127.0.0.1:port/. */
    static HttpServer serve(final byte[] body) throws IOException {
        // Bound to loopback only, on a port the system chooses, with the default backlog.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Status 200 with the exact length, for any method and path, because the only context
            // is the root path.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static String base(HttpServer server) {
        // There is no trailing slash, so callers append a path starting with a slash.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    static byte[] utf8(String text) {
        // UTF-8 is explicit, so the bytes do not depend on the platform's default charset.
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
