/*
 * Runs an in-app browser screen for the address passed in the launching intent. It wraps one of
 * two web-view classes, then wires in page and chrome callbacks, two JavaScript bridges, a
 * download listener and a share menu. Page navigation passes through a WebViewClient that hands
 * some addresses to another screen, blocks loads when offline or away, checks an optional allow
 * list, and sends non-web schemes to interceptors or other apps. Sharing has page script push text
 * back through the "webView" bridge. The screen is then captured to a temp JPEG and a message goes
 * to the handler built in initHandler. File inputs park the page's ValueCallback in uploadFile or
 * uploadFileAboveL until a picker result or a permission denial answers it and clears it.
 */
package com.huawei.espace.module.browser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.R;
import com.huawei.anyoffice.sdk.ui.SDKWebview;
import com.huawei.browser.AuthenticateInfo;
import com.huawei.browser.AuthenticateStrategy;
import com.huawei.browser.VPNNotify;
import com.huawei.browser.VPNWork;
import com.huawei.common.CommonVariables;
import com.huawei.common.res.LocContext;
import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.ContactLogic;
import com.huawei.data.unifiedmessage.JsonMultiUniMessage;
import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.data.unifiedmessage.TxtUniMessage;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.data.constant.IntentData;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.control.ControlUtil;
import com.huawei.espace.extend.file.file.bean.FileDataBean;
import com.huawei.espace.extend.file.file.ui.ExFileChooseActivity;
import com.huawei.espace.extend.file.file.ui.ExFileTypeActivity;
import com.huawei.espace.extend.file.picture.ui.ExPictureMainActivity;
import com.huawei.espace.extend.js.AndroidToJSMethod;
import com.huawei.espace.extend.js.JSToAndroidMethod;
import com.huawei.espace.extend.js.urlJsIntercept.UrlJsInterceptMethod;
import com.huawei.espace.extend.sign.view.SingleProgressDialog;
import com.huawei.espace.extend.util.Base64Util;
import com.huawei.espace.extend.util.ExFileUtil;
import com.huawei.espace.extend.util.FilePrewiewUtil;
import com.huawei.espace.extend.util.LogUtil;
import com.huawei.espace.extend.util.PayUtil;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.extend.work.data.WorkWhiteListSpData;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.lightapp.ui.ConferenceLAPPActivity;
import com.huawei.espace.module.qrcode.utils.NetworkUtils;
import com.huawei.espace.module.sharemessage.ui.ShareMessageStartActivity;
import com.huawei.espace.module.topic.ui.TopicNewActivity;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.util.PermissionUtils;
import com.huawei.espace.util.UIUtil;
import com.huawei.espace.util.WaterMarkUtil;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.espace.widget.dialog.NoticeBox;
import com.huawei.espace.widget.dialog.NoticeParams;
import com.huawei.espace.widget.dialog.adapter.PopupWindowItemData;
import com.huawei.espace.widget.webview.AnyOfficeWebViewUI;
import com.huawei.espace.widget.webview.WebViewUI;
import com.huawei.factory.ResourceGenerator;
import com.huawei.http.HttpDownLoader;
import com.huawei.module.anyoffice.SVNUtil;
import com.huawei.module.lightApp.LightAppCache;
import com.huawei.module.um.MediaRetriever;
import com.huawei.module.um.UmUtil;
import com.huawei.msghandler.json.body.BaseCardJsonBody;
import com.huawei.msghandler.json.body.LinkDataJsonBody;
import com.huawei.os.ActivityStack;
import com.huawei.reportstatistics.controller.EventReporter;
import com.huawei.reportstatistics.data.CapabilityEvent;
import com.huawei.reportstatistics.data.StatsEvent;
import com.huawei.service.login.NetworkInfoManager;
import com.huawei.utils.FileUtil;
import com.huawei.utils.img.PhotoUtil;
import com.huawei.utils.permission.NewPermissionUtils;
import com.huawei.widget.EspaceToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BrowserActivity extends BaseActivity {
    /**
     * Id of a page element. Its inner text, when the page has one, is used as the share digest
     * ahead of the whole page text.
     */
    private static final String ESPACE_SHARE_CONTENT = "eSpaceShareContent";

    /**
     * Handler message code posted by AuthenticateImp. It is negative, so it stays clear of the
     * menu codes 0 to 5 and the codes 1 and 2 that the same handler also switches on.
     */
    private static final int AUTHEN_FAILED = -500;

    public static final int MAX_PHOTOSELECT_COUNT = 1;

    /**
     * Request code for the scan screen. A result with RESULTCODE_QRCODE carries "name" and "data"
     * extras that are forwarded to page script.
     */
    public static final int REQUESTCODE_QRCODE = 1001;

    public static final int RESULTCODE_QRCODE = 1002;

    /**
     * These positions serve both as menu item ids and as handler message codes.
     * MORE_COLLEAGUES_CIRCLE never appears in a menu; the circle item posts it so the handler
     * takes the zoom-and-card path.
     */
    private static final int MORE_SHARE_CONTACT = 0;

    private static final int MORE_SHARE_CIRCLE = 1;

    private static final int MORE_SHARE_URL = 2;

    private static final int MORE_SHARE_OPEN = 3;

    private static final int MORE_CAPTURE_SHARE_CIRCLE = 4;

    private static final int MORE_COLLEAGUES_CIRCLE = 5;

    /**
     * Request code for the file and camera pickers. It has the same value as
     * MORE_COLLEAGUES_CIRCLE, but one travels through onActivityResult and the other through the
     * handler, so the two never meet.
     */
    private static final int SELECTED_FILE = 5;

    /**
     * Request code for the media picker in showMediaActivity. Its result carries the selection in
     * extras, not in a data URI.
     */
    private static final int CODE_BROWSER_INPUT = 1009;

    /**
     * Compared against the value returned by openFileResult. Only OPENFAIL leads to an error
     * dialog.
     */
    private static final int OPENSUCESS = 101;

    private static final int OPENFAIL = -101;

    /**
     * Outcome codes that httpdDownHandler switches on after a background download.
     */
    private static final int DOWNLOAD_SUCCESS = 10000;

    private static final int DOWNLOAD_FAIL = -10000;

    /**
     * Text of the share element, cut to 30 characters by the bridge. pickDigest prefers it over
     * webViewContext.
     */
    private String espaceContext;

    /**
     * First 30 characters of the whole page text, pushed by script after each page finishes and
     * before a contact share.
     */
    private String webViewContext;

    /**
     * Host name of the current page, reported by script. The contact share card shows "unKnown"
     * when it is empty.
     */
    private String webViewSource;

    private WebViewUI mWebViewUI = null;

    private WebView webView = null;

    /**
     * Starts as the intent extra and is replaced in onPageStarted by each page that begins
     * loading. Share, copy and open-elsewhere therefore use the current page.
     */
    private String url = null;

    /**
     * When true, the first load is a POST whose body is the log data string, instead of a plain
     * GET.
     */
    private boolean secretUrl = false;

    /**
     * Set by the bridge when the share element text arrives and cleared by pickDigest. A contact
     * share waits an extra 500 ms while it is false.
     */
    private boolean espaceContextReady;

    /**
     * Stays null until initHandler runs. loadUrl and captureShareToCircle return early while it is
     * null.
     */
    private Handler handler = null;

    /**
     * Path of the most recent screen capture, or its thumbnail for circle shares. It is deleted
     * after the screenshot share screen returns OK.
     */
    private String capturePath;

    private ProgressBar progressBar = null;

    private RelativeLayout loadingProgressBarArea = null;

    /**
     * Ensures the progress bar is inflated and added to the web-view wrapper only once.
     */
    private boolean isAdd = false;

    /**
     * Picks AnyOfficeWebViewUI over WebViewUI. When true, the download listener only logs and
     * downloads nothing.
     */
    private boolean useAnyOfficeWebView = true;

    /**
     * Output file named in the camera intent. It is read when the camera returns without a data
     * URI, then set back to null.
     */
    private String mPictureFilePath;

    /**
     * Bound to the thread that constructs the activity. It handles the download outcome and also
     * runs the delayed webView.destroy posted from onDestroy.
     */
    private Handler httpdDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DOWNLOAD_SUCCESS) {
                if (fileLoadingDialog != null) {
                    fileLoadingDialog.dismiss();
                }
                // The downloaded file at savePath + fileName is opened. Only an OPENFAIL result is
                // reported to the user.
                int result = openFileResult();
                if (result == OPENFAIL) {
                    DialogUtil.showSingleButtonDialog(BrowserActivity.this,
                            getString(R.string.open_office_fail));
                }
            } else if (msg.what == DOWNLOAD_FAIL) {
                if (fileLoadingDialog != null) {
                    fileLoadingDialog.dismiss();
                }
                DialogUtil.showSingleButtonDialog(BrowserActivity.this,
                        getString(R.string.file_download_failed));
            }
        }
    };

    /**
     * Start time of the current page load, used to report open duration in onPageFinished.
     */
    private long openUrlTime;

    /**
     * savePath, fileName and localMimeType are set when a download starts and read when it
     * finishes. A second download started before the first ends overwrites them.
     */
    private String savePath;

    private String fileName;

    private String localMimeType;

    private WebReceiver webReceiver;

    private SingleProgressDialog fileLoadingDialog;

    /**
     * Full-size layout params shared by the fullscreen holder and the view it hosts.
     */
    private FrameLayout.LayoutParams webParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * customView is non-null only while a page element such as a video is shown fullscreen.
     * fullscreenContainer is the holder attached to the decor view meanwhile.
     */
    private FrameLayout fullscreenContainer;

    private WebChromeClient.CustomViewCallback customViewCallback;

    private View customView;

    private PopupWindow popupWindow;

    private ImageView more;

    private boolean isSelectedMenu = false;

    private TextView titleText;

    private LinearLayout titleLayout;

    /**
     * From the "check" intent extra. When true, navigations other than to the payment-page prefix
     * must pass WorkWhiteListSpData.
     */
    private boolean isCheckUrl = false;

    /**
     * Pending upload callback from the older openFileChooser path. It takes a single Uri.
     */
    private ValueCallback<Uri> uploadFile;

    /**
     * Pending upload callback from onShowFileChooser. It takes an array; the screen passes one
     * Uri, or several from the picture picker.
     */
    private ValueCallback<Uri[]> uploadFileAboveL;

    /**
     * Time the screen started showing a page. onDestroy reports the elapsed stay time.
     */
    private long inWebTime;

    @Override
    protected void setScreenOrientation() {
        // 不设置屏幕旋转
    }

    @Override
    protected void onPause() {
        // The web view is paused before super.onPause so page timers and media stop with the
        // screen.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onBack() {
        // SDK web views are told the page is closing before the base class handles back.
        if (webView != null && webView instanceof SDKWebview) {
            ((SDKWebview) webView).sendCloseEventToTracker();
        }

        LogUtil.showDebugLog("回退数据");
        super.onBack();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: drop the receiver, close the loading dialog, then detach the web view
        // and stop its loading before super.onDestroy.
        ReceiverUtil.unregisterReceiver(this, webReceiver);
        if (fileLoadingDialog != null) {
            fileLoadingDialog.dismiss();
        }
        clearHistoryAndStopLoading();
        super.onDestroy();
        // The web view is destroyed only after the zoom-controls timeout. The timer thread sends
        // the close event, cancels itself, and posts destroy back through httpdDownHandler so
        // destroy runs on that handler's thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (webView != null && webView instanceof SDKWebview) {
                    ((SDKWebview) webView).sendCloseEventToTracker();
                    Logger.info("eSpaceApp", "destroy");
                }
                timer.cancel();
                httpdDownHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null) {
                            webView.destroy();
                        }
                    }
                });
            }
        }, ViewConfiguration.getZoomControlsTimeout());
        // Reports milliseconds spent on the screen since onCreate set inWebTime.
        EventReporter.getIns().report(CapabilityEvent.ANYOFFICE_WEBPAGE_STAY_T,
                System.currentTimeMillis() - inWebTime, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ControlUtil.openScreenLimit()) {
            // 开启截屏限制
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The receiver is registered before the url check. The early return through onBack
        // therefore still leaves it registered for onDestroy to remove.
        webReceiver = new WebReceiver();
        ReceiverUtil.registerReceiver(this, new String[] {
                "com.dfht.alipayCallBack",
                "com.dfht.h5.urlWhiteList",
                "com.dfht.voiceToString",
                "com.dfht.h5.shareUrlToContact"
        }, webReceiver);
        initLoadingDialog();
        Intent intent = getIntent();
        if (intent != null) {
            // Intent extras: "url" is required, "secretUrl" selects a POST load, "webViewType"
            // defaults to the SDK wrapper, and "check" enables allow-list filtering.
            url = intent.getStringExtra("url");
            secretUrl = intent.getBooleanExtra("secretUrl", false);
            useAnyOfficeWebView = intent.getBooleanExtra("webViewType", true);
            isCheckUrl = intent.getBooleanExtra("check", false);
        }
        // Without an address there is nothing to show, so the screen closes before any layout or
        // web view is created.
        if (url == null) {
            onBack();
            return;
        }
        // Authentication failures from the VPN and tunnel layers are routed to this screen's
        // handler from here on.
        registerAuthenticateStrategy();
        EventReporter.getIns().report(StatsEvent.CLICK_ANYOFFICE_OPEN_URL,
                getClassName(), getHost(url));
        inWebTime = System.currentTimeMillis();
        setContentView(com.braralio.dfht.customs.R.layout.browser);

        initTitleLayout();

        // The SDK wrapper is built with the application context and the plain wrapper with this
        // activity. Both expose the same settings calls used below.
        if (useAnyOfficeWebView) {
            mWebViewUI = new AnyOfficeWebViewUI(
                    LocContext.getContext());
        } else {
            mWebViewUI = new WebViewUI(this);
        }
        mWebViewUI.setClickable(true);
        mWebViewUI.setUseWideViewPort(true);
        mWebViewUI.setSupportZoom(true);
        // 提供放大缩小的按钮
        mWebViewUI.setBuiltInZoomControls(false);
        mWebViewUI.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network instead of the HTTP cache.
        mWebViewUI.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView = mWebViewUI.getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes WebViewContext to page script as window.webView. The scripts run after page
        // finish and before contact shares report through it.
        webView.addJavascriptInterface(new WebViewContext(), "webView");
        titleText = findViewById(com.braralio.dfht.customs.R.id.title_text);
        titleText.setText("");
        titleText.setVisibility(View.VISIBLE);
        ImageView backView = findViewById(com.braralio.dfht.customs.R.id.back_iv);
        backView.setImageResource(com.braralio.dfht.customs.R.mipmap.icon_cancel);
        // The cancel icon closes the whole screen, while the back text steps back through page
        // history first and closes only when there is none.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeCloseCommand();
            }
        });
        TextView backText = findViewById(com.braralio.dfht.customs.R.id.tv_back_browserTitle);
        backText.setText("返回");
        backText.setVisibility(View.VISIBLE);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    ActivityStack.getIns().popup(BrowserActivity.this);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Addresses known to LightAppCache are handed to ConferenceLAPPActivity and this
                // screen is popped. Otherwise the load is timed and becomes the current url.
                if (url != null && LightAppCache.getIns().isLightappUrl(url)) {
                    Intent intent = new Intent(BrowserActivity.this,
                            ConferenceLAPPActivity.class);
                    intent.putExtra("url_of_micro_app", url);
                    startActivity(intent);
                    ActivityStack.getIns().popup(BrowserActivity.this);
                }
                else {
                    openUrlTime = System.currentTimeMillis();
                    BrowserActivity.this.url = url;
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The more button is hidden only when ControlUtil disables URL sharing for web
                // pages.
                if (ControlUtil.closeH5ShareUrl()){
                    more.setVisibility(View.INVISIBLE);
                }else {
                    more.setVisibility(View.VISIBLE);
                }
                // Replaces the listener set in onCreate. After the first page finishes, the menu
                // is built by generateMoreData, which adds contact and circle items to the items
                // genDataUnload offers.
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMoreMenu(v, generateMoreData());
                    }
                });
                // The two scripts call back through the bridge with the first 30 characters of
                // page text and the host name. The callbacks arrive later, not before loadUrl
                // returns.
                view.loadUrl("javascript:window.webView.setWebViewContext(document.documentElement.innerText);");
                view.loadUrl("javascript:window.webView.setWebViewSource(location.hostname);");
                EventReporter.getIns().report(CapabilityEvent.ANYOFFICE_WEBPAGE_OPEN_T,
                        System.currentTimeMillis() - openUrlTime, getHost(
                                url));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // The handler is passed to the warning dialog, which decides whether the load
                // proceeds or is cancelled.
                DialogUtil.showSafetyWarnDialog(BrowserActivity.this, handler);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.showDebugLog("二级界面数据--" + url);
                // Returning true cancels the navigation. It happens when the web view is gone, the
                // network is down or the user is away, and a toast explains why.
                if (!isOpenUrl(true)) {
                    return true;
                }
                // Addresses with this payment-page prefix skip the allow list. Network addresses
                // return false so the web view loads them itself.
                if (url.startsWith("https://wx.tenpay.com")) {
                    LogUtil.showDebugLog("进入校验--" + url);
                    if (URLUtil.isNetworkUrl(url)){
                        return false;
                    }
                } else {
                    // With checking on, an address WorkWhiteListSpData rejects is cancelled with a
                    // toast. An allowed http or https address is left to the web view.
                    if (isCheckUrl) {
                        boolean ret = WorkWhiteListSpData.canUrlLoad(
                                BrowserActivity.this, url);
                        if (!ret) {
                            DialogUtil
                                    .showToast(
                                            BrowserActivity.this,
                                            getResources()
                                                    .getString(
                                                            com.braralio.dfht.customs.R.string.tips_notApplyModule));
                            return true;
                        }
                        if (URLUtil.isNetworkUrl(url)){
                            return false;
                        }
                    } else {
                        LogUtil.showDebugLog("不校验--" + url);
                        if (URLUtil.isNetworkUrl(url)){
                            return false;
                        }
                    }
                }

                // Addresses that are neither http nor https go to UrlJsInterceptMethod when it
                // recognises the scheme, and otherwise to any app that can view them. For example,
                // a "tel:" address would open the dialer.
                try {
                    if (!url.startsWith("http://")
                            && !url.startsWith("https://")) {
                        if (UrlJsInterceptMethod.isUrlHead(url)) {
                            UrlJsInterceptMethod.dealModule(BrowserActivity.this, url);
                            return true;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // Failures here, such as no app being able to view the address, are swallowed
                    // and the navigation is cancelled.
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // PermissionRequest exists from API 21. Deny refuses everything and allow grants
                // every requested resource, so the page never gets part of what it asked for.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // the page gets the camera or microphone only when the user allows it
                    DialogUtil.showConfirmDialog(BrowserActivity.this, "拒绝", "允许",
                            request.getOrigin() + " 请求使用摄像头或麦克风", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    request.deny();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    request.grant(request.getResources());
                                }
                            });
                } else {
                    super.onPermissionRequest(request);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 隐藏标题中的IP地址
                if (ContactLogic.getIns().getMyOtherInfo()
                        .isForbiddenShareUrl()) {
                    String ip_regex = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?[1-9])))(\\:\\d*)?)";
                    title = title.replaceAll(ip_regex, "****");
                }
                titleText.setText(title);
            }


            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                DialogUtil.showGeolocationPrompt(BrowserActivity.this, origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The title is refreshed on every progress tick, with the same IP masking, so it
                // follows the page even before onReceivedTitle fires.
                progressChanged(newProgress);
                String title = webView.getTitle();
                if (title != null && ContactLogic.getIns().getMyOtherInfo()
                        .isForbiddenShareUrl()) {
                    String ip_regex = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?[1-9])))(\\:\\d*)?)";
                    title = title.replaceAll(ip_regex, "****");
                }
                titleText.setText(title);
            }

            // Not overrides: older WebView builds find these methods by name. Both ignore the
            // accept type and capture hint and go through getChooseData with the single-Uri
            // callback.
            public void openFileChooser(ValueCallback<Uri> uploadFile,
                                        String acceptType) {
                getChooseData(uploadFile, null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile,
                                        String acceptType, String capture) {
                getChooseData(uploadFile, null);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // getChooseData returns true, which tells the web view the callback will be
                // answered later.
                return getChooseData(null, filePathCallback);

            }

            // Opens the chooser built by createIntent behind a camera permission check. It only
            // shows a toast when no app can take the intent.
            private void chooseActivity() {
                Intent intent = createIntent();
                PackageManager pm = getPackageManager();
                if (intent.resolveActivity(pm) != null) {
                    requestPermission(intent);
                } else {
                    EspaceToast.showToast(BrowserActivity.this,
                            R.string.no_app_for_action);
                }
            }

            @Override
            public void onShowCustomView(View view,
                                         CustomViewCallback callback) {
                // A second fullscreen request while one is showing is refused by telling its
                // callback the view is already hidden.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // The holder is added to the decor view, so it covers the whole window including
                // the title bar. The holder swallows touches meant for views beneath.
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                fullscreenContainer = new FullscreenHolder(BrowserActivity.this);
                fullscreenContainer.addView(view, webParams);
                decor.addView(fullscreenContainer, webParams);
                customView = view;
                customViewCallback = callback;
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                // Ignored when nothing is fullscreen. Otherwise the holder is removed before the
                // callback is told, and the web view is made visible again.
                if (customView == null) {
                    return;
                }
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                decor.removeView(fullscreenContainer);
                fullscreenContainer = null;
                customView = null;
                customViewCallback.onCustomViewHidden();
                webView.setVisibility(View.VISIBLE);
                super.onHideCustomView();
            }
        });

        webView.setDownloadListener(new DownLoadAction());

        // A second bridge carrying the app's page-callable methods. It is added to the same web
        // view as "webView" above.
        webView.addJavascriptInterface(new JSToAndroidMethod(this), "eSpace");
        RelativeLayout layout = (RelativeLayout) this
                .findViewById(com.braralio.dfht.customs.R.id.browserView);
        // Index 0 places the web view beneath the layout's other children, so they draw over it.
        layout.addView(mWebViewUI, 0, new WindowManager.LayoutParams());
        // Loads straight away when the tunnel network is open or a plain WebView is used.
        // Otherwise it waits for the VPN, and both connect success and error call loadUrl, so the
        // page loads either way.
        if (NetworkInfoManager.getIns().isNetworkOpen("svn_info")
                || !(webView instanceof SDKWebview)) {
            if (secretUrl) {
                postURL(url);
            } else {
                loadURL(url);
            }
        } else {
            VPNWork work = VPNWork.getInstance();
            work.doWhenVpnConnect(getVpnNotify());
        }

        // Until the first page finishes, the menu only has the screenshot share and open-elsewhere
        // items from genDataUnload.
        more = findViewById(com.braralio.dfht.customs.R.id.more_iv);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = genDataUnload();
                showMoreMenu(v, list);
            }
        });
        if (AuthenticateInfo.getIns().isAuthenticateFailed()) {
            DialogUtil.showSingleButtonDialog(this,
                    getString(R.string.secureID_auth_failed));
        }
        // On every layout pass the web view's background is made transparent and a watermark sized
        // to the web view is set on the layer behind it, so rotations and resizes get a matching
        // watermark.
        if (ControlUtil.openH5WaterMark() && ControlUtil.isBjCustoms()) {
            final RelativeLayout rlWater = findViewById(com.braralio.dfht.customs.R.id.rl_waterMark_browser);
            webView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            webView.setBackgroundColor(0);
                            Drawable drawable = null;
                            drawable = WaterMarkUtil.getWaterMarkBackgroundEx(
                                    null, webView.getWidth(),
                                    webView.getHeight(), "");
                            if (drawable != null) {
                                UIUtil.setBackground(rlWater, drawable);
                            }
                        }
                    });
        }

        // On API 11 to 18 the system WebView adds these three interfaces itself, so they are
        // removed to keep only the two bridges added above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.removeJavascriptInterface("accessibility");
        }
    }

    /**
     * The main intent picks any openable file. Photo capture, video capture and sound recording
     * are offered alongside it as initial intents. Building the photo intent also sets
     * mPictureFilePath.
     */
    public Intent createIntent() {
        Intent chooserIntent = null;
        Intent intentArray[] = null;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");


        Intent takeVideoIntent = new Intent(
                MediaStore.ACTION_VIDEO_CAPTURE);

        Intent recl = new Intent("android.provider.MediaStore.RECORD_SOUND");
        intentArray = new Intent[]{createPictureIntent(), takeVideoIntent,
                recl};
        chooserIntent = createChooserIntent(intentArray);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        return chooserIntent;
    }

    /**
     * The photo goes to a "browser-photos" folder under the public DCIM directory, named by the
     * current millisecond time plus ".jpg". mkdirs returns true only on the call that creates the
     * folder.
     */
    private Intent createPictureIntent() {
        Intent takePhotoIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        File firstFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File photoDir = new File(firstFile.getAbsolutePath() + File.separator + "browser-photos");
        if (photoDir.mkdirs()) {
            Logger.debug("eSpaceApp", "first create");
        }
        mPictureFilePath = photoDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        File photoFile = new File(mPictureFilePath);
        Uri uri = AndroidSystemUtil.getFileUri(photoFile);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return takePhotoIntent;
    }

    /**
     * Wraps the given intents as extra choices. Callers put the main intent in EXTRA_INTENT
     * afterwards.
     */
    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        return chooser;
    }

    /**
     * Each layer gets its own AuthenticateImp, but both post the same AUTHEN_FAILED message to the
     * handler.
     */
    private void registerAuthenticateStrategy() {
        SVNUtil.getInstance().setAuthenticateStrategy(new AuthenticateImp());
        VPNWork.getInstance().setAuthenticateStrategy(
                new AuthenticateImp());
    }

    private class AuthenticateImp implements AuthenticateStrategy {
        @Override
        public void authenticateFailedCallBack () {
            handler.sendEmptyMessage(AUTHEN_FAILED);
        }
    }

    /**
     * Stops the page before popping the screen, so nothing keeps loading once the close button is
     * used.
     */
    private void executeCloseCommand() {
        clearHistoryAndStopLoading();
        ActivityStack.getIns().popup(this);
    }

    /**
     * Clearing both clients after detaching the view keeps later page callbacks from reaching this
     * closing activity. The tracker close event is sent only for SDK web views.
     */
    private void clearHistoryAndStopLoading() {
        if (webView == null) {
            return;
        }
        UIUtil.removeFromParent(webView);
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.clearHistory();
        webView.stopLoading();
        if (!(webView instanceof SDKWebview)){
            return;
        }
        ((SDKWebview) webView).sendCloseEventToTracker();
    }

    private String getHost(String url) {
        try {
            URL location = new URL(url);
            return location.getHost();
        } catch (MalformedURLException e) {
            Logger.error("eSpaceApp", e);
        }
        return url;
    }

    /**
     * At 100 or more the bar is hidden. Below that it is inflated once, shown, and set, so
     * progress 40 shows a bar at 40 out of 100.
     */
    private void progressChanged(int progress) {
        if (progress >= 100) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            if (!isAdd) {
                addProgressBar();
                isAdd = true;
            }
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through page history. Only when there is none does the key reach the
        // base class and close the screen.
        if (KeyEvent.KEYCODE_BACK == keyCode && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The bar spans the wrapper's width and is 6 pixels tall. It is added after the web view, so
     * it draws on top.
     */
    private void addProgressBar() {
        progressBar = (ProgressBar) getLayoutInflater().inflate(com.braralio.dfht.customs.R.layout.progress_horizontal, mWebViewUI, false);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        mWebViewUI.addView(progressBar, ViewGroup.LayoutParams.MATCH_PARENT, 6);
    }

    private void showMoreMenu(View anchor, List<Object> list) {
        NoticeParams noticeParams = new NoticeParams(this,
                11);
        noticeParams
                .setListViewItemListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Items are matched by the position stored in PopupWindowItemData, not by
                        // list index. This works because the list omits entries depending on
                        // abilities.
                        PopupWindowItemData itemData = (PopupWindowItemData) parent
                                .getAdapter().getItem(position);
                        if (null != itemData) {
                            switch (itemData.getItemPos()) {
                                case MORE_SHARE_CONTACT:
                                    Logger.debug("eSpaceService", "light app click");
                                    // Before a contact share, the two scripts refresh the share
                                    // element text and page text so pickDigest has current values
                                    // when the capture's message arrives.
                                    webView.loadUrl("javascript:window.webView.setEspaceContext(document.getElementById('"
                                            + ESPACE_SHARE_CONTENT + "').innerText);");
                                    webView.loadUrl("javascript:window.webView.setWebViewContext(document.documentElement.innerText);");
                                    captureShareToCircle(MORE_SHARE_CONTACT);
                                    break;

                                case MORE_SHARE_CIRCLE:
                                    // The circle item posts MORE_COLLEAGUES_CIRCLE, so the handler
                                    // shrinks the capture and opens the composer with a link card.
                                    captureShareToCircle(MORE_COLLEAGUES_CIRCLE);
                                    break;

                                case MORE_SHARE_URL:
                                    copyUrl();
                                    break;

                                case MORE_SHARE_OPEN:
                                    AndroidSystemUtil.startBrowser(BrowserActivity.this, url);
                                    break;
                                case MORE_CAPTURE_SHARE_CIRCLE:
                                    captureShareToCircle(MORE_CAPTURE_SHARE_CIRCLE);
                                    break;

                                default:
                                    break;
                            }
                        }
                        // The popup closes after any item is clicked, including entries that match
                        // no case.
                        closeMoreWindow();
                    }
                });
        noticeParams.setAnchor(anchor);
        noticeParams.setData(list);
        popupWindow = NoticeBox.showPopupWindow(noticeParams);
    }

    /**
     * Dismisses the popup only if it is showing, and always drops the reference so the next menu
     * starts fresh.
     */
    private void closeMoreWindow() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
    }

    private List<Object> genDataUnload() {
        List<Object> list = new ArrayList<Object>();

        // The screenshot share needs circle and message abilities, and is left out when the user
        // may not share URLs.
        if (ContactLogic.getIns().getAbility().isCircleEnable()
                && (ContactLogic.getIns().getAbility().isUmAbility())
                && ContactLogic.getIns().getAbility().isUmAbility()) {
            if (ContactLogic.getIns().getMyOtherInfo()
                    .isForbiddenShareUrl()) {
                // 不设置分享到Circle等
            } else {
                addMoreItemEntity(com.braralio.dfht.customs.R.drawable.browser_share_screenshot,
                        R.string.capture_share_to_circle, MORE_CAPTURE_SHARE_CIRCLE,
                        list);
            }
        }

        // Opening in another browser is offered only when URL sharing is allowed. With sharing
        // forbidden, the pre-load menu is empty.
        if (ContactLogic.getIns().getMyOtherInfo()
                .isForbiddenShareUrl()) {
        } else {
            addMoreItemEntity(com.braralio.dfht.customs.R.drawable.browser_browser,
                    R.string.other_browser_open, MORE_SHARE_OPEN, list);
        }

        return list;
    }

    /**
     * Builds up to four items in this order: contact share, circle share, screenshot share, open
     * elsewhere. Only the last two depend on the URL-sharing flag.
     */
    private List<Object> generateMoreData() {
        List<Object> list = new ArrayList<Object>();

            if ((ContactLogic.getIns().getAbility().isIMAbility())
                    && (ContactLogic.getIns().getAbility().isUmAbility())) {
                addMoreItemEntity(com.braralio.dfht.customs.R.drawable.browser_share_message,
                        R.string.share_to_contact, MORE_SHARE_CONTACT, list);
            }

            if (ContactLogic.getIns().getAbility().isCircleEnable()) {
                addMoreItemEntity(com.braralio.dfht.customs.R.drawable.browser_share_circle,
                        R.string.share_to_circle, MORE_SHARE_CIRCLE, list);
            }
            if (ContactLogic.getIns().getAbility().isCircleEnable()
                    && ContactLogic.getIns().getAbility().isUmAbility()) {
                if (ContactLogic.getIns().getMyOtherInfo()
                        .isForbiddenShareUrl()) {
                    // 不设置分享到Circle等
                } else {
                    addMoreItemEntity(com.braralio.dfht.customs.R.drawable.browser_share_screenshot,
                            R.string.capture_share_to_circle, MORE_CAPTURE_SHARE_CIRCLE,
                            list);
                }
            }

            if (ContactLogic.getIns().getMyOtherInfo()
                    .isForbiddenShareUrl()) {
                // 仅保留URL链接
            } else {
                addMoreItemEntity(com.braralio.dfht.customs.R.drawable.browser_browser,
                        R.string.other_browser_open, MORE_SHARE_OPEN, list);
            }
        return list;
    }

    /**
     * Stores the icon, text and position an item click later switches on.
     */
    private void addMoreItemEntity(int drawLeft, int textId, int pos,
                                   List<Object> list) {
        PopupWindowItemData moreItemEntity = new PopupWindowItemData();
        moreItemEntity.setTextId(textId);
        moreItemEntity.setItemPos(pos);
        moreItemEntity.setLeftResId(drawLeft);
        list.add(moreItemEntity);
    }

    /**
     * A null resource, as makeResourceForContact returns when the capture or web view is missing,
     * shares nothing. REORDER_TO_FRONT reuses an existing share screen.
     */
    private void shareToContact(MediaResource mMediaResource) {
        if (mMediaResource == null) {
            return;
        }
        Intent intent = new Intent(ActivityStack.getIns().getActivity(0),
                ShareMessageStartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("mediaResource", mMediaResource);
        startActivity(intent);
    }

    /**
     * The card takes the thumbnail path, current title and url. A title that is empty or appears
     * inside the url, as when a page is titled with its own address, is blanked.
     */
    private void shareToCircle() {
        LinkDataJsonBody body = new LinkDataJsonBody();
        body.imgUrl = capturePath;
        body.title = webView.getTitle();
        if (TextUtils.isEmpty(body.title) || url.contains(body.title)) {
            body.title = "";
        }
        body.sourceUrl = url;

        Intent intent = new Intent(this, TopicNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("mediaResource", new TxtUniMessage(url));
        intent.putExtra("colleagues circle card", body);
        startActivity(intent);
    }

    private void copyUrl() {
        AndroidSystemUtil.setCopy(url);
    }

    /**
     * Creates the handler and makes sure the temp folder exists, since captureShareToCircle writes
     * its JPEG there with createTempFile.
     */
    @Override
    public void initializeData() {
        initHandler();
        FileUtil.createPath(UmUtil.TEMP_PATH, false);
    }

    @Override
    public void initializeComposition() {
        Logger.debug("eSpaceApp", "do nothing");
    }

    @Override
    public void clearData() {
        Logger.debug("eSpaceApp", "do nothing");
    }

    /**
     * Success and error both load the page, so a failed VPN connect still tries the address.
     */
    private VPNNotify getVpnNotify() {
        return new VPNNotify() {
            @Override
            public void onConnectSuccess() {
                loadUrl();
            }

            @Override
            public void onConnectError() {
                loadUrl();
            }
        };
    }

    /**
     * The VPN callback's thread is not fixed here, so the load is posted to the handler. Nothing
     * happens if initHandler has not run yet.
     */
    private void loadUrl() {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable(){
            @Override
            public void run() {
                loadURL(url);
            }
        });
    }

    /**
     * Applies the settings right before loading, which overrides anything the wrappers set earlier
     * for these options.
     */
    private void loadURL(String url) {
        openUrlTime = System.currentTimeMillis();
        setWebViewSettings();
        webView.loadUrl(url);
    }

    /**
     * The POST body is the log data string encoded in the platform's default charset.
     */
    private void postURL(String url) {
        openUrlTime = System.currentTimeMillis();
        setWebViewSettings();
        String logData = CommonVariables.getIns().getLogData();
        byte[] postData = logData.getBytes(Charset.defaultCharset());
        webView.postUrl(url, postData);
    }

    /**
     * Zoom is turned off here even though onCreate enabled it on the wrapper, because this runs
     * later. Saved passwords and form data are disabled.
     */
    private void setWebViewSettings() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // Switches on both the menu codes posted by captureShareToCircle and the payment result
        // code 1 posted by PayUtil. AUTHEN_FAILED comes from the authentication strategies.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                MediaResource mResource = null;
                Bundle bundel = null;
                String path = null;
                switch (msg.what) {
                    // Contact share: shrink the capture to a thumbnail, wrap it with digest,
                    // source and title in a share card, then open the share screen.
                    case MORE_SHARE_CONTACT:
                        bundel = msg.getData();
                        capturePath = bundel.getString("capturePath");
                        path = zoomCapture(capturePath);
                        mResource = makeResourceForContact(path);
                        shareToContact(mResource);
                        break;
                    // Screenshot share passes the full-size capture. The screen starts for a
                    // result, so onActivityResult can delete the capture when it returns OK.
                    case MORE_CAPTURE_SHARE_CIRCLE:
                        bundel = msg.getData();
                        capturePath = bundel.getString("capturePath");
                        Intent intent = new Intent(ActivityStack.getIns()
                                .getActivity(0),
                                TopicNewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("mediaResource", new TxtUniMessage(url));
                        intent.putExtra("pic_path", capturePath);
                        startActivityForResult(intent, MORE_CAPTURE_SHARE_CIRCLE);
                        break;
                    case MORE_COLLEAGUES_CIRCLE:
                        bundel = msg.getData();
                        capturePath = bundel.getString("capturePath");
                        // capturePath is replaced by the thumbnail path before shareToCircle reads
                        // it into the card.
                        capturePath = zoomCapture(capturePath);
                        shareToCircle();
                        break;
                    case MORE_SHARE_OPEN:
                        break;
                    case 1:
                        // 支付宝支付结果
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        String resultStatus = result.get("resultStatus");
                        String resultCode = result.get("result");
                        String tipMsg = result.get("memo");
                        if (Integer.parseInt(resultStatus) == 9000) {
                            webView.loadUrl(AndroidToJSMethod.alipaySuccess());
                        } else {
                            DialogUtil.showToast(BrowserActivity.this, tipMsg);
                        }
                        break;
                    case AUTHEN_FAILED:
                        DialogUtil.showSingleButtonDialog(BrowserActivity.this, getString(R.string.secureID_auth_failed));
                        break;
                    case 2:
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Writes a thumbnail at UmUtil's thumbnail path and returns it. The size is half of
     * umPicWidth, so a 300 px dimension gives 150.
     */
    private String zoomCapture(String path) {
        String targetPath = UmUtil.getThumbnailPath(path);
        Resources resources = getResources();
        int size = resources
                .getDimensionPixelSize(R.dimen.umPicWidth)
                / 2;
        PhotoUtil.zoomPicture(path, targetPath, UmUtil.isSavePng(path), size);
        return targetPath;
    }

    private MediaResource makeResourceForContact(String path) {
        // Returns null when there is no capture path or no web view, and shareToContact then does
        // nothing.
        if (TextUtils.isEmpty(path) || webView == null) {
            return null;
        }
        ResourceGenerator mediaResource = new ResourceGenerator(path, 3);
        MediaResource mResource = mediaResource.parseMediaResource(null, -1);
        if (mResource == null) {
            return null;
        }
        BaseCardJsonBody body = new BaseCardJsonBody();
        String digest = pickDigest();
        Logger.debug("eSpaceService", "light App get" + digest);
        // Falls back to the share_link string for the digest and to "unKnown" for the source when
        // the bridge reported nothing.
        body.digest = TextUtils.isEmpty(digest) ? getString(R.string.share_link) : digest;
        body.source = TextUtils.isEmpty(webViewSource) ? "unKnown" : webViewSource;
        body.sourceUrl = url;
        body.title = webView.getTitle();
        body.imgUrl = mResource.toLocalString(mResource.getLocalPath());
        return JsonMultiUniMessage.createShare(body, mResource);
    }

    /**
     * Prefers the share element text and falls back to the page text. Clearing the ready flag
     * makes the next contact share wait again for fresh text.
     */
    private String pickDigest() {
        String digest = TextUtils.isEmpty(espaceContext) ? webViewContext : espaceContext;
        espaceContextReady = false;
        return digest;
    }

    public void captureShareToCircle(final int shareCode) {
        if (handler == null) {
            return;
        }
        // Runs 100 ms later on the handler's thread. It draws the root view from its drawing
        // cache, crops off the status bar, saves a JPEG and posts the path under shareCode.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                View dView = findViewById(android.R.id.content).getRootView();
                dView.setDrawingCacheEnabled(true);
                dView.buildDrawingCache();
                Bitmap bmp = dView.getDrawingCache();

                Rect frame = new Rect();
                BrowserActivity.this.getWindow().getDecorView()
                        .getWindowVisibleDisplayFrame(frame);
                int statusBarHeight = frame.top;
                int width = 0;
                int height = 0;
                Point point = new Point();
                getWindowManager().getDefaultDisplay().getSize(point);
                width = point.x;
                // The crop starts below the status bar and is display width by display height
                // minus the bar. With a 2340 px display, an 80 px bar and a 2200 px bitmap, the
                // height is cut from 2260 to 2120.
                height = point.y - statusBarHeight;
                if (bmp == null) {
                    return;
                }
                if (height > bmp.getHeight() - statusBarHeight){
                    height = bmp.getHeight() - statusBarHeight;
                }
                Bitmap bitmap = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height);

                // The cache is released once the cropped copy exists, since createBitmap does not
                // need it afterwards.
                dView.destroyDrawingCache();

                FileOutputStream fos = null;
                try {
                    File file = File.createTempFile("capture", ".jpg",
                            new File(UmUtil.TEMP_PATH));
                    fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                    Message msg = Message.obtain();
                    msg.what = shareCode;
                    Bundle bundel = new Bundle();
                    bundel.putString("capturePath", file.getPath());
                    msg.setData(bundel);
                    // A contact share waits 500 ms more when the bridge has not yet reported the
                    // share element text. This gives the scripts sent from the menu time to
                    // answer.
                    if (MORE_SHARE_CONTACT == shareCode){
                        if (espaceContextReady) {
                            handler.sendMessage(msg);
                        } else {
                            handler.sendMessageDelayed(msg, 500);
                        }
                    } else {
                        handler.sendMessage(msg);
                    }
                } catch (IOException e) {
                    Logger.error("eSpaceApp", e.toString());
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            Logger.error("eSpaceService", e);
                        }
                    }

                }
            }
        },100);
    }

    /**
     * Handles the album pick, then the scan result, then non-OK results. Only OK results reach the
     * share, file and media cases.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 相册选图返回
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_CANCELED) {
                return;
            }

            String path = FileUtil.getPath(this, data.getData());
            // The album photo's file path is handed to the page through the script built by
            // AndroidToJSMethod.
            webView.loadUrl(AndroidToJSMethod.albumPhotoPath(path));
        }

        if (requestCode == REQUESTCODE_QRCODE && resultCode == RESULTCODE_QRCODE) {
            String callBackName = data.getStringExtra("name");
            String resultStr = data.getStringExtra("data");
            // The scan text is Base64 encoded before it goes into the callback script named by the
            // "name" extra.
            String encodedStr = Base64Util.encode(resultStr.getBytes());
            webView.loadUrl(AndroidToJSMethod.toJSMathod(callBackName, encodedStr));
        }

        // Any scan result that is not RESULT_OK, including RESULTCODE_QRCODE, answers pending
        // uploads with null and returns. An OK result passes its "data" boolean to the page's auth
        // check script.
        if (requestCode == REQUESTCODE_QRCODE) {

            if (resultCode != Activity.RESULT_OK) {
                if (uploadFile != null) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }

                if (uploadFileAboveL != null) {
                    uploadFileAboveL.onReceiveValue(null);
                    uploadFileAboveL = null;
                }
                return;
            }
            boolean code = data.getBooleanExtra("data", false);
            webView.loadUrl(AndroidToJSMethod.authCheck(code));
        }

        // A cancelled or failed file or media pick answers the pending upload with null, so the
        // page's file input is released. Then the method returns without calling super.
        if (resultCode != Activity.RESULT_OK) {

            if (SELECTED_FILE == requestCode) {
                if (uploadFile != null) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }

                if (uploadFileAboveL != null) {
                    uploadFileAboveL.onReceiveValue(null);
                    uploadFileAboveL = null;
                }
            } else if (CODE_BROWSER_INPUT == requestCode) {
                if (uploadFile != null) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }

                if (uploadFileAboveL != null) {
                    uploadFileAboveL.onReceiveValue(null);
                    uploadFileAboveL = null;
                }
            }
            return;
        }

        if (MORE_CAPTURE_SHARE_CIRCLE == requestCode) {
            // The screenshot share screen returned OK, so the temporary capture is removed.
            deleteTempScreenShotPic();
        } else if (SELECTED_FILE == requestCode) {
            Uri uri = null;
            // a camera may answer with an empty intent; its photo is then in mPictureFilePath
            if (data == null || data.getData() == null && mPictureFilePath != null && new File(mPictureFilePath).exists()){
                File photoFile = new File(mPictureFilePath);
                if (photoFile.exists()) {
                    uri = AndroidSystemUtil.getFileUri(photoFile);
                    mPictureFilePath = null;
                }
            } else {
                uri = data.getData();
            }

            // The in-app pickers return their selection in extras, not as a data URI. "is_video"
            // chooses between the single video path and the picture list.
            if (data != null && uri == null){
                boolean isVideo = data.getBooleanExtra("is_video",false);
                if (isVideo){
                    uploadVideoData(data);
                }else {
                    uploadPictureData(data);
                }
                return;
            }
            // Content URIs whose last segment has no extension are turned into file URIs, so the
            // page sees a name with an extension.
            uri = dealFileUriStyle(uri);

            LogUtil.showDebugLog("文件的uri--" + uri.toString());

            if (uploadFile != null) {
                uploadFile.onReceiveValue(uri);
                uploadFile = null;
            }

            if (uploadFileAboveL != null) {
                uploadFileAboveL.onReceiveValue(new Uri[]{uri});
                uploadFileAboveL = null;
            }
        } else if (CODE_BROWSER_INPUT == requestCode){
            boolean isVideo = data.getBooleanExtra("is_video",false);
            if (isVideo){
                uploadVideoData(data);
            }else {
                uploadPictureData(data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void deleteTempScreenShotPic() {
        if (capturePath == null) {
            return;
        }
        File screenPic = new File(capturePath);
        FileUtil.deleteFile(screenPic);
    }

    /**
     * Camera permission is needed because the chooser offers photo and video capture. A denial
     * releases any pending upload with null before showing the no-permission dialog.
     */
    private void requestPermission(final Intent intent) {
        NewPermissionUtils.permission(Manifest.permission.CAMERA).callback(new NewPermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                startActivityForResult(intent, SELECTED_FILE);
            }

            @Override
            public void onDenied() {
                Logger.info("eSpaceApp", "camera permission denied");
                if (uploadFile != null) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }

                if (uploadFileAboveL != null) {
                    uploadFileAboveL.onReceiveValue(null);
                    uploadFileAboveL = null;
                }

                PermissionUtils.showNoPermissionDialog(R.string.apply_for_camera_permission,
                                                            0);
            }
        }).request();
    }

    /**
     * Returns false when there is no web view, no connectivity, or the user is away. promptStatus
     * decides whether a toast explains why.
     */
    private boolean isOpenUrl(boolean promptStatus) {
        if (webView == null) {
            return false;
        }

        if (!NetworkUtils.isConnectivityAvailable()) {
            if (promptStatus) {
                DialogUtil.showToast(BrowserActivity.this, getResources()
                        .getString(R.string.connectnettimefail));
            }

            return false;
        }

        if (PersonStatusUtil.isUserAway()) {
            if (promptStatus) {
                DialogUtil
                        .showToast(
                                BrowserActivity.this,
                                getResources()
                                        .getString(
                                                R.string.offlinetip_click2relogin));
            }

            return false;
        }

        return true;
    }

    /**
     * Only the plain WebView path downloads. It resolves a file name, saves into the app's
     * documents folder on a pool thread and opens the file when httpdDownHandler hears success.
     */
    class DownLoadAction implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {

            LogUtil.showDebugLog("文件下载链接--" + url);
            LogUtil.showDebugLog("文件补充信息--" + contentDisposition);
            LogUtil.showDebugLog("文件类型--" + mimetype);
            LogUtil.showDebugLog("文件长度--" + contentLength);


            if (useAnyOfficeWebView) {
                Logger.debug("eSpaceService", "DownloadListener:" + url
                        + ", mimeType:" + mimetype + ",contentLength:"
                        + contentLength);
            } else {
                if (fileLoadingDialog != null && !fileLoadingDialog.isShowing()) {
                    fileLoadingDialog.show();
                }
                // isFastClick comes from the base class. When it reports a repeat, the download is
                // skipped.
                if (isFastClick()){
                    return;
                }
                String endlocalString = "";
                // The name is first taken from the last path segment. A segment "report%20v2.pdf"
                // has a dot and decodes to "report v2.pdf".
                endlocalString = url.substring(url.lastIndexOf("/") + 1);

                if (endlocalString.lastIndexOf(".") >= 0) {
                    fileName = decodeFileName(endlocalString);
                    if (fileName == null) {
                        fileName = endlocalString;
                    }
                }

                // With no dot in the segment, the Content-Disposition header is used. "attachment;
                // filename=\"a b.docx\"; size=10" gives "a b.docx" once the nine characters of
                // "filename=", the later parameters and the quotes are stripped.
                if (endlocalString.lastIndexOf(".") < 0 && !TextUtils.isEmpty(contentDisposition)) {
                    if (contentDisposition.toLowerCase().contains("filename")) {
                        int start = contentDisposition.toLowerCase().indexOf("filename=");
                        // the name as sent, without its quotes and the parameters after it
                        String needName = contentDisposition.substring(start + 9).split(";")[0].replace("\"", "").trim();
                        fileName = needName;
                    } else {
                        fileName = url.substring(url.lastIndexOf("/") + 1);
                    }

                    fileName = decodeFileName(fileName);
                    if (fileName == null) {
                        fileName = endlocalString;
                    }
                }

                if (fileName != null) {
                    // Only the part after the last separator is kept, so "dir/x.pdf" is saved as
                    // "x.pdf" directly inside savePath.
                    fileName = new File(fileName).getName();
                }

                savePath = getExternalFilesDir(
                        Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/";
                localMimeType = mimetype;

                // A server that sends no MIME type gets one guessed from the file name.
                if (TextUtils.isEmpty(localMimeType)) {
                    localMimeType = ExFileUtil.getFileMimeTypeNew(fileName);
                }

                try {
                    // The download runs off the main thread. httpdDownHandler reacts to the
                    // DOWNLOAD_SUCCESS and DOWNLOAD_FAIL codes it receives.
                    ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
                        @Override
                        public void run() {

                            HttpDownLoader loader = new HttpDownLoader(
                                    httpdDownHandler, url, savePath + fileName);
                            loader.download(false);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The MIME type is recomputed from the saved path. When ControlUtil enables in-app preview, a
     * display name matching the type list ExFileUtil returns for 1012 is opened in the preview
     * helper; other files go to another app.
     */
    private int openFileResult() {
        String filePath = savePath + fileName;
        String mimeType = ExFileUtil.getFileMimeTypeNew(filePath);
        File file = new File(filePath);
        long fileSize = file.length();
        if (ControlUtil.openAPPTBSFilePreview()) {
            FileDataBean fileDataBean = new FileDataBean(fileName, mimeType,
                    filePath, fileSize);
            String showKey = fileDataBean.getDisplayName();
            boolean isTbs = ExFileUtil.isFilePreview(showKey,
                    ExFileUtil.getFileTypeArray(1012));
            if (isTbs) {
                return FilePrewiewUtil.openFileByTBS(this, mimeType, filePath);
            } else {
                return FilePrewiewUtil.openFileByTiredApp(this, mimeType,
                        filePath);
            }
        }
        return FilePrewiewUtil.openFileByTiredApp(this, mimeType, filePath);
    }

    /**
     * A URI whose last segment has a dot is returned as is. Otherwise FileUtil resolves its file
     * path, which becomes a file URI; the original is kept when no path is found.
     */
    private Uri dealFileUriStyle(Uri localUri) {
        String newPath = "";
        newPath = localUri.toString();
        String judegePath = newPath.substring(newPath.lastIndexOf("/") + 1);
        if (judegePath.lastIndexOf(".") != -1) {
            return localUri;
        } else {
            String filePath = FileUtil.getPath(this, localUri);
            if (filePath == null) {
                return localUri;
            }
            File file = new File(filePath);
            localUri = Uri.fromFile(file);
            return localUri;
        }
    }

    /**
     * URLDecoder throws for malformed escapes such as "%zz" or an unknown charset. Each of these
     * helpers turns that into null.
     */
    private String decodeUTF8(String url) {
        String input = null;
        try {
            input = URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            return null;
        }
        return input;
    }

    private String decodeGBK(String url) {
        String input = null;
        try {
            input = URLDecoder.decode(url, "GBK");
        } catch (Exception e) {
            return null;
        }
        return input;
    }

    private String decodeGB2312(String url) {
        String input = null;
        try {
            input = URLDecoder.decode(url, "GB2312");
        } catch (Exception e) {
            return null;
        }
        return input;
    }

    /**
     * Uses the deprecated overload, which decodes with the platform's default charset.
     */
    private String decodeNo(String url) {
        String input = null;
        try {
            input = URLDecoder.decode(url);
        } catch (Exception e) {
            return null;
        }
        return input;
    }

    /**
     * Empty input gives "". Otherwise the first decoder that does not throw wins. A name with a
     * bad escape such as "a%zz" fails all four and is returned unchanged.
     */
    private String decodeFileName(String fileName) {

        if (TextUtils.isEmpty(fileName)) {
            return "";
        }

        String newFileName = decodeUTF8(fileName);
        if (newFileName != null) {
            return newFileName;
        }
        newFileName = decodeGBK(fileName);
        if (newFileName != null) {
            return newFileName;
        }
        newFileName = decodeGB2312(fileName);
        if (newFileName != null) {
            return newFileName;
        }
        newFileName = decodeNo(fileName);
        if (newFileName != null) {
            return newFileName;
        }
        return fileName;
    }

    /**
     * Black backing for fullscreen page content. onTouchEvent returns true so touches that reach
     * it go no further.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(
                    android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    class WebReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String className = intent
                    .getStringExtra("class");
            InterDataSendBean msg = (InterDataSendBean) intent
                    .getSerializableExtra("data");

            // Broadcasts carry the target screen's class name in "class". Any broadcast naming
            // another class is ignored here.
            if (className.equals(BrowserActivity.this.getClass().getName())) {
                if (action
                        .equals("com.dfht.alipayCallBack")) {
                    // Type 1001 carries a message to show. Any other type carries the order string
                    // handed to PayUtil, which reports back through the handler.
                    if (msg.getType() == 1001) {
                        DialogUtil.showToast(BrowserActivity.this,
                                String.valueOf(msg.getObj()));
                    } else {
                        PayUtil.toAlipay(BrowserActivity.this,
                                String.valueOf(msg.getObj()), handler);
                    }
                } else if (action
                        .equals("com.dfht.webViewPwd")) {
                    final String pwd = (String) msg.getObj();
                    webView.loadUrl(AndroidToJSMethod.webViewPwd(pwd));
                } else if (action
                        .equals("com.dfht.voiceToString")) {
                    // Type 1001 results are dropped, and only other types send the recognised text
                    // to the page.
                    if (msg.getType() == 1001) {
                        return;
                    }
                    final String data = (String) msg.getObj();
                    webView.loadUrl(AndroidToJSMethod.speechCheck(data));
                } else if (action
                        .equals("com.dfht.h5.shareUrlToContact")) {
                    // Repeats the menu's contact share: refresh both texts through the bridge,
                    // then capture and share.
                    webView.loadUrl("javascript:window.webView.setEspaceContext(document.getElementById('"
                            + ESPACE_SHARE_CONTENT + "').innerText);");
                    webView.loadUrl("javascript:window.webView.setWebViewContext(document.documentElement.innerText);");
                    captureShareToCircle(MORE_SHARE_CONTACT);
                }
            }
        }
    }

    /**
     * Its methods are called from page script on the web view's bridge thread, not the main
     * thread. They write fields the share path reads later.
     */
    class WebViewContext {
        @JavascriptInterface
        public void setEspaceContext(String content) {
            Logger.debug("eSpaceService", "light App set EspaceContext");
            // Text longer than 30 characters keeps only the first 30, so a 45-character heading
            // becomes its first 30. Null is stored as is.
            if (content != null && content.length() > 30) {
                espaceContext = content.substring(0, 30);
            } else {
                espaceContext = content;
            }
            espaceContextReady = true;
        }

        @JavascriptInterface
        public void setWebViewContext(String content) {
            Logger.debug("eSpaceService", "light App set WebViewContext");
            if (content != null && content.length() > 30) {
                webViewContext = content.substring(0, 30);
            } else {
                webViewContext = content;
            }
        }

        @JavascriptInterface
        public void setWebViewSource(String source) {
            webViewSource = source;
        }
    }

    /**
     * Hides the title bar when the screen starts in landscape. onConfigurationChanged keeps it in
     * step with later rotations.
     */
    private void initTitleLayout() {
        titleLayout = findViewById(R.id.title_layout);
        Configuration mConfiguration = this.getResources().getConfiguration(); // 获取设置的配置信息
        int ori = mConfiguration.orientation; // 获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            titleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title bar and portrait shows it. Other orientation values leave it
        // unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleLayout.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Built once so the download listener and httpdDownHandler can show and dismiss the same
     * dialog.
     */
    private void initLoadingDialog() {
        fileLoadingDialog = new SingleProgressDialog(this);
        fileLoadingDialog.addToCache(true);
    }

    /**
     * The picker learns whether to pick videos and the user's number. Its result comes back under
     * CODE_BROWSER_INPUT.
     */
    private void showMediaActivity(boolean isVideo){
        Intent intent = new Intent(this, ExPictureMainActivity.class);
        intent.putExtra("is_video",isVideo);
        intent.putExtra("account_name",ContactLogic.getIns().getMyContact().getEspaceNumber());
        intent.putExtra("from_activity", IntentData.SourceAct.IM_CHAT.ordinal());
        startActivityForResult(intent, CODE_BROWSER_INPUT);
    }

    /**
     * File picks come back under SELECTED_FILE, the same code the system chooser uses.
     */
    private void showFileActivity(boolean fileTabShow, int type){
        Intent intentFile = new Intent(this, ExFileChooseActivity.class);
        intentFile.putExtra("file_tabShow",fileTabShow);
        intentFile.putExtra("file_type",type);
        startActivityForResult(intentFile, SELECTED_FILE);
    }

    private void uploadPictureData(Intent data){
        // The picker returns MediaRetriever items in "selectpaths". An empty or missing list
        // leaves the pending callback waiting.
        List<MediaRetriever.Item> paths = (ArrayList<MediaRetriever.Item>) data.getSerializableExtra("selectpaths");

        if (paths == null || paths.isEmpty()) {
            Logger.debug("eSpaceApp", "Don't choose picture.");
            return;
        }
        List<Uri> lists = new ArrayList<Uri>();
        for (int i = 0; i < paths.size(); i++) {
            Uri uri = AndroidSystemUtil.getFileUri(new File(paths.get(i).getFilePath()));
            lists.add(uri);
        }
        LogUtil.showDebugLog("文件的uri--photo:" + lists.get(0).toString());

        Uri[] result = new Uri[lists.size()];
        lists.toArray(result);
        // The single-Uri callback gets only the first selection, while the array callback gets all
        // of them.
        if (uploadFile != null) {
            uploadFile.onReceiveValue(result[0]);
            uploadFile = null;
        }

        if (uploadFileAboveL != null) {
            uploadFileAboveL.onReceiveValue(result);
            uploadFileAboveL = null;
        }
    }

    private void uploadVideoData(Intent data){
        // An empty or missing "videoPath" returns early and leaves any pending callback
        // unanswered.
        String path = data.getStringExtra("videoPath");
        if (path == null || path.isEmpty()) {
            return;
        }
        Uri uri = null;
        LogUtil.showDebugLog("文件的uri--video:" + path);
        uri = AndroidSystemUtil.getFileUri(new File(path));

        if (uploadFile != null) {
            uploadFile.onReceiveValue(uri);
            uploadFile = null;
        }

        if (uploadFileAboveL != null) {
            uploadFileAboveL.onReceiveValue(new Uri[]{uri});
            uploadFileAboveL = null;
        }
    }

    private boolean getChooseData(ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> filePathCallback){
        // Only a non-null argument replaces the stored callback, so a call for one kind leaves a
        // pending callback of the other kind in place.
        if (uploadFile != null) {
            this.uploadFile = uploadFile;
        }
        if (filePathCallback != null) {
            uploadFileAboveL = filePathCallback;
        }
        // When the page cannot be used, the input is released at once with null. True is still
        // returned, since the callback has been answered.
        if (!isOpenUrl(true)) {
            if (this.uploadFile != null) {
                this.uploadFile.onReceiveValue(null);
                this.uploadFile = null;
            }

            if (uploadFileAboveL != null) {
                uploadFileAboveL.onReceiveValue(null);
                uploadFileAboveL = null;
            }

            return true;
        }

        // With storage permission, API 29 and later go to ExFileTypeActivity and earlier versions
        // to the system chooser. Both report back under SELECTED_FILE.
        if (NewPermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent intent = new Intent();
                intent.setClass(BrowserActivity.this, ExFileTypeActivity.class);
                startActivityForResult(intent, SELECTED_FILE);
            } else {
                exChooseActivity();
            }

        } else {
            NewPermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new NewPermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent intent = new Intent();
                        intent.setClass(BrowserActivity.this, ExFileTypeActivity.class);
                        startActivityForResult(intent, SELECTED_FILE);
                    } else {
                        exChooseActivity();
                    }
                }

                @Override
                public void onDenied() {
                    // Denial explains the missing permission and releases both pending callbacks
                    // with null.
                    DialogUtil.showToast(BrowserActivity.this, getString(com.braralio.dfht.customs.R.string.permission_apply_external));
                    if (BrowserActivity.this.uploadFile != null) {
                        BrowserActivity.this.uploadFile.onReceiveValue(null);
                        BrowserActivity.this.uploadFile = null;
                    }

                    if (uploadFileAboveL != null) {
                        uploadFileAboveL.onReceiveValue(null);
                        uploadFileAboveL = null;
                    }
                }
            }).request();


        }
        return true;
    }

    /**
     * Same flow as chooseActivity in the chrome client: the chooser goes through the camera
     * permission check, and a toast shows when no app can handle it.
     */
    private void exChooseActivity() {
        Intent intent = createIntent();
        PackageManager pm = getPackageManager();
        if (intent.resolveActivity(pm) != null) {
            requestPermission(intent);
        } else {
            EspaceToast.showToast(BrowserActivity.this,
                    R.string.no_app_for_action);
        }
    }

    private void checkUrlForMore(String url) {
        // Hides the more button on addresses containing the mail preview path and shows it
        // elsewhere.
        if (url.contains("ANEmail/previewFile")) {
            more.setVisibility(View.INVISIBLE);
        } else {
            more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the first cookie pair containing "LoginInfo", with any space left by splitting on
     * ";". "a=1; LoginInfo=x" gives " LoginInfo=x", and null means no such pair.
     */
    private String getCookie() {
        String url = webView.getUrl();
        CookieManager mgr = CookieManager.getInstance();
        String result = mgr.getCookie(url);
        String[] resultArr = result.split(";");
        String rs = null;
        for (int i = 0; i < resultArr.length; i++) {
            if (resultArr[i].contains("LoginInfo")) {
                rs = resultArr[i];
                break;
            }
        }
        return rs;
    }
}
