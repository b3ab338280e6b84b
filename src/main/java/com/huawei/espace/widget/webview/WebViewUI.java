/*
 * The frame builds its web view through createWebView while it is being constructed and fills
 * itself with that view. The setters forward to that view's WebSettings.
 */
package com.huawei.espace.widget.webview;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * A web view in a frame (the frame also holds the page's progress and loading views), with the
 * settings the app's pages use.
 */
public class WebViewUI extends FrameLayout {
    private final WebView webView;

    public WebViewUI(Context context) {
        super(context);
        // createWebView runs inside this constructor, before a subclass's own fields are set. An
        // override such as AnyOfficeWebViewUI's may therefore rely only on the context it is
        // given.
        webView = createWebView(context);
        addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    WebView createWebView(Context context) {
        return new WebView(context);
    }

    public WebView getWebView() {
        return webView;
    }

    public void setUseWideViewPort(boolean use) {
        webView.getSettings().setUseWideViewPort(use);
    }

    public void setSupportZoom(boolean support) {
        webView.getSettings().setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        webView.getSettings().setBuiltInZoomControls(enabled);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        webView.getSettings().setJavaScriptEnabled(enabled);
    }

    public void setCacheMode(int mode) {
        webView.getSettings().setCacheMode(mode);
    }
}
