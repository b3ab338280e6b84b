/*
 * A titled HTML text, loaded into a WebView, with a button that closes the dialog.
 */
package com.huawei.espace.widget.dialog;

import android.content.Context;
import android.webkit.WebView;

import com.braralio.dfht.customs.R;

/**
 * A title over an HTML text with one button that closes it.
 */
public class SimpleWebViewDialog extends BaseDialog {

    public SimpleWebViewDialog(Context context, String title, String htmlString) {
        super(context);
        setContentView(R.layout.dialog_simple_webview);
        initButtons();
        setTitle(title);
        WebView webView = findViewById(R.id.dialog_webview);
        // A null text is replaced by an empty string, so the page loads blank instead of failing.
        webView.loadDataWithBaseURL(null, htmlString == null ? "" : htmlString, "text/html",
                "utf-8", null);
    }
}
