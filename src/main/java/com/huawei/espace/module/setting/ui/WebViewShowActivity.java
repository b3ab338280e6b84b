/*
 * Shows a web page whose title and address come from the "TITLE" and "URL" extras, reusing the
 * version-history layout. initializeData must run first, because initializeComposition reads both
 * fields and loads the page.
 */
package com.huawei.espace.module.setting.ui;

import android.content.Intent;
import android.webkit.WebView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.framework.ui.base.BaseActivity;

public class WebViewShowActivity extends BaseActivity {
    private WebView webView;
    private String title;
    private String url;

    @Override
    public void clearData() {

    }

    @Override
    public void initializeData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        url = intent.getStringExtra("URL");
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.version_history);
        setTitle(title);
        webView = findViewById(R.id.history_version_content);
        /* 屏蔽该接口规避Android系统漏洞*/
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // JavaScript is turned on only after the three named bridge objects have been removed from
        // the view.
        webView.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        webView.getSettings().setJavaScriptEnabled(true);//开启javascript
        webView.getSettings().setSavePassword(false);//禁止WebView保存密码

        webView.loadUrl(url);
    }
}
