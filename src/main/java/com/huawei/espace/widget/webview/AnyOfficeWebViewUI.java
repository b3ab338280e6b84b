package com.huawei.espace.widget.webview;

import android.content.Context;
import android.webkit.WebView;

import com.huawei.anyoffice.sdk.ui.SDKWebview;

/**
 * A WebViewUI whose web view is the AnyOffice SDK's, which loads through the VPN.
 */
public class AnyOfficeWebViewUI extends WebViewUI {
    public AnyOfficeWebViewUI(Context context) {
        super(context);
    }

    @Override
    WebView createWebView(Context context) {
        return new SDKWebview(context);
    }
}
