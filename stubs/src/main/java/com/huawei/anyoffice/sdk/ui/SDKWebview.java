// Stand-in for the Huawei AnyOffice SDK (com.huawei.anyoffice.sdk): the SDK's web view, which
// loads through the VPN. Here a plain WebView, as the stand-in VPN is always up.
package com.huawei.anyoffice.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SDKWebview extends WebView {
    public SDKWebview(Context context) {
        super(context);
    }

    public SDKWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The SDK reports the page's close to its usage tracker; the stand-in has no tracker. */
    public void sendCloseEventToTracker() {
    }
}
