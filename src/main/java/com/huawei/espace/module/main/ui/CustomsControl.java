/*
 * Shows a configurable web page in an embedded WebView tab. It takes the start address from the
 * saved work URL list, or from discover params when the list is empty, and shows a retry panel
 * when no address is available. onViewLoad registers a broadcast receiver, and onDataLoad builds
 * the web view through getNeedLoadUrl and loads the first stored address. Later broadcasts, resume
 * and in-page navigation reuse shared fields such as url, noChangeUrl, isCheckUrl, isGetUrlList
 * and isCurPage to decide what to load. Links whose address contains "gridview" or "login" load in
 * place. Other links open outside this view, after a whitelist check when isCheckUrl is set. The
 * class also answers page file choosers through camera, video, audio or file pickers, and
 * downloads files to external storage before opening them with another app.
 */
package com.huawei.espace.module.main.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.huawei.contacts.PersonalContact;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.extend.js.JSToAndroidMethod;
import com.huawei.espace.extend.js.urlJsIntercept.UrlJsInterceptMethod;
import com.huawei.espace.extend.util.LogUtil;
import com.huawei.espace.extend.work.bean.WorkUrlShowDataBean;
import com.huawei.espace.extend.work.data.WorkUrlSpData;
import com.huawei.espace.extend.work.data.WorkWhiteListSpData;
import com.huawei.espace.extend.work.module.WorkInterManager;
import com.huawei.espace.extend.work.util.ExAndroidSystemUtil;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.module.lightapp.ui.ConferenceLAPPActivity;
import com.huawei.espace.module.main.data.BaseDiscoverItem;
import com.huawei.espace.module.main.logic.DiscoverParamParser;
import com.huawei.espace.module.qrcode.utils.NetworkUtils;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.util.PermissionUtils;
import com.huawei.espace.util.UIUtil;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.espace.widget.webview.AnyOfficeWebViewUI;
import com.huawei.espace.widget.webview.WebViewUI;
import com.huawei.http.HttpDownLoader;
import com.huawei.module.anyoffice.SVNUtil;
import com.huawei.module.lightApp.LightAppCache;
import com.huawei.reportstatistics.controller.EventReporter;
import com.huawei.reportstatistics.data.CapabilityEvent;
import com.huawei.reportstatistics.data.StatsEvent;
import com.huawei.service.login.NetworkInfoManager;
import com.huawei.utils.FileUtil;
import com.huawei.utils.MimeUtil;
import com.huawei.utils.permission.NewPermissionUtils;
import com.huawei.widget.EspaceToast;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Relies on AbsControl for the inherited mView and context fields and for the lifecycle hooks
 * overridden here; onViewLoad must run before onDataLoad because the receiver and user contact are
 * set up there.
 */
public class CustomsControl extends AbsControl {

    /**
     * Request code passed to startActivityForResult for the file chooser; onActivityResult returns
     * early for any other code.
     */
    private static final int SELECTED_FILE = 5;

    /**
     * Message codes that httpdDownHandler acts on; any other code is ignored.
     */
    private static final int DOWNLOAD_SUCCESS = 10000;

    private static final int DOWNLOAD_FAIL = -10000;

    /**
     * Return values of openByThirdApp; only OPENFAIL leads to the open-failed dialog.
     */
    private static final int OPENSUCESS = 101;

    private static final int OPENFAIL = -101;

    /**
     * Sent by AuthenticateImp to handler, which shows the authentication-failed dialog.
     */
    private static final int AUTHEN_FAILED = -500;

    private static final int MORE_COLLEAGUES_CIRCLE = 5;

    public static final int CODE_TONEXTPAGE = 1;

    public static final int CODE_TOBACK = 2;

    private WebViewUI mWebViewUI = null;

    /** 页面打开计时 */
    private long inWebTime;

    /**
     * Callback stored by the legacy openFileChooser overloads; it is answered once with a single
     * Uri or null, then cleared.
     */
    private ValueCallback<Uri> uploadFile;

    /**
     * Callback stored by onShowFileChooser; it is answered with a one-element array or null, then
     * cleared.
     */
    private ValueCallback<Uri[]> uploadFileAboveL;

    public WebView webView = null;

    private ProgressBar progressBar = null;

    private RelativeLayout loadingProgressBarArea = null;

    /**
     * Set the first time progress drops below 100, so the horizontal progressBar is inflated and
     * added only once.
     */
    private boolean isAdd = false;

    /**
     * Address currently in use; getUrlLoad and onPageStarted overwrite it, and loadUrl reads it
     * when the posted task runs, not when it is posted.
     */
    private String url = null;

    /**
     * Camera output path chosen each time the chooser is built; onActivityResult falls back to it
     * when the result intent carries no data.
     */
    private String mPictureFilePath;

    /**
     * Set when discover params supply an address; it makes getUrlLoad send the address through
     * postURL with log data instead of a plain GET.
     */
    private boolean secretUrl = false;

    /**
     * Chooses the web view wrapper in getNeedLoadUrl; while true, DownLoadAction only logs
     * downloads instead of saving them.
     */
    private boolean useAnyOfficeWebView = true;

    /**
     * Null until initHandler runs; loadUrl does nothing while it is null.
     */
    private Handler handler = null;

    /**
     * Bound to the looper of the thread that constructs this object; onDestroy also uses it to run
     * webView.destroy back on that thread.
     */
    private Handler httpdDownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DOWNLOAD_SUCCESS) {
                // After a successful download, the file is handed to an external viewer; a dialog
                // appears only if no app can open it.
                if (openByThirdApp() == OPENFAIL) {
                    DialogUtil.showSingleButtonDialog(context, getString(R.string.open_office_fail));
                }
            }
            else if (msg.what == DOWNLOAD_FAIL) {
                DialogUtil.showSingleButtonDialog(context, getString(R.string.file_download_failed));
            }
        }
    };

    /**
     * fileName, savePath and localMimeType are written by DownLoadAction and read by
     * openByThirdApp; savePath + fileName gives the downloaded file.
     */
    private String fileName;

    private String savePath;

    private String localMimeType;

    /**
     * Start time for the page-open duration that onPageFinished reports.
     */
    private long openUrlTime;

    // 判断数据是否获取成功：若获取成功，界面显示页面；若获取失败，界面显示错误信息
    private boolean isGetUrlList = false;

    // 判断当前页面是否是定制版页面，如果不是，则不请求URL，如果是则请求URL并显示
    private boolean isCurPage = false;

    // 判断页面是否初次加载，初次加载时，不调用onResume方法加载URL
    private boolean isFirstLoad = true;

    private RelativeLayout rlShow;

    private LinearLayout llFail;

    private ImageView ivFail;

    private ProgressBar proLoading;

    private TextView tvFail;

    // 保存没有修改过的页面，保证点击定制版Tab页时，页面刷新
    public String noChangeUrl = null;

    // 由页面JS回传的上下文信息
    private String espaceContext;

    /**
     * First 30 characters of the page text, set through the JS bridge after each page finishes.
     */
    private String webViewContext;

    /**
     * Host name that the page reports through setWebViewSource.
     */
    private String webViewSource;

    /**
     * Set to true by the first setEspaceContext call and never reset in this class.
     */
    private boolean espaceContextReady;

    /**
     * Timestamp string passed as the request tag when the retry panel asks WorkInterManager for
     * the list.
     */
    private String typeClass = String.valueOf(System.currentTimeMillis());

    /**
     * Only the first entry is used; its address becomes url and its flag sets isCheckUrl.
     */
    private List<WorkUrlShowDataBean> urlDataBeans = new ArrayList<>();

    private PersonalContact userContact;

    private SharedPreferences spWorkUrl;

    @Override
    public int getLayoutId() {
        return com.braralio.dfht.customs.R.layout.main_customs;
    }

    @Override
    void onViewLoad() {
        super.onViewLoad();
        userContact = ContactLogic.getIns().getMyContact();
        // Private preferences file opened once per view load.
        spWorkUrl = context.getSharedPreferences("sp_workUrl", Context.MODE_PRIVATE);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
    }

    @Override
    void onViewCreated() {

    }

    @Override
    void onDataLoad() {
        // Must come before getNeedLoadUrl, because the authentication callbacks registered there
        // and loadUrl both post to handler.
        initHandler();
        urlDataBeans = WorkUrlSpData.getWorkUrlList(context);
        // Binds the failure-panel views that updateNoDataUI needs, and builds the web view; any
        // address it takes from discover params is replaced below when the saved list is not
        // empty.
        getNeedLoadUrl();
        if (urlDataBeans != null && urlDataBeans.size() > 0) {
            isGetUrlList = true;
        }
        else {
            isGetUrlList = false;
        }
        if (isGetUrlList) {
            updateNoDataUI(false, "");
            url = urlDataBeans.get(0).getUrl();
            // A flag of "1" makes later outside links pass the whitelist check in toOtherBrowser.
            isCheckUrl = isCheckUrlWhiteList(urlDataBeans.get(0).getFlag());
            noChangeUrl = url;
            getUrlLoad(false, url, false);
        }
        else {
            // With no saved list, the failure panel is shown, and clicking it asks for the list
            // again.
            updateNoDataUI(true, getResources().getString(com.braralio.dfht.customs.R.string.tips_noShowData));
        }

    }

    @Override
    void onViewDestroyed() {
        super.onViewDestroyed();
    }

    @Override
    public void onDestroy() {
        // The receiver is removed and the web view detached before super.onDestroy, so no
        // broadcast or page callback reaches this object while it is being torn down.
        unregisterReceiver();
        clearHistoryAndStopLoading();
        super.onDestroy();
        // The timer fires once after the zoom-controls timeout and cancels itself; the destroy
        // call is posted back to httpdDownHandler's thread because WebView methods must run on the
        // thread that created the view.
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
        // 打开页面时长
        EventReporter.getIns().report(CapabilityEvent.ANYOFFICE_WEBPAGE_STAY_T,
                System.currentTimeMillis() - inWebTime, "");
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isGetUrlList) {
            // The first resume is skipped because onDataLoad has already started the load.
            if (isFirstLoad) {
                isFirstLoad = false;
            }
            else {

                // Later resumes only resume the web view, and only when it exists and the network
                // is up; passing false, false shows no toast and skips the away check.
                if (isOpenUrl(false, false)) {
                    webView.onResume();
                }
            }
        }
    }

    /**
     * Called once from onDataLoad. It binds the failure views, picks a discover-param address,
     * builds the web view wrapper, installs the page clients, the JS bridges and the progress
     * overlays, and attaches the wrapper to browserView.
     */
    private void getNeedLoadUrl() {
        llFail = mView.findViewById(com.braralio.dfht.customs.R.id.ll_fail_extendFailView);
        ivFail = mView.findViewById(com.braralio.dfht.customs.R.id.iv_fail_extendFailView);
        proLoading = mView.findViewById(com.braralio.dfht.customs.R.id.pro_loading_extendFailView);
        tvFail = mView.findViewById(com.braralio.dfht.customs.R.id.tv_msg_extendFailView);
        rlShow = mView.findViewById(com.braralio.dfht.customs.R.id.browserView);
        List<BaseDiscoverItem> disList = new ArrayList<BaseDiscoverItem>();
        disList.addAll(DiscoverParamParser.getDataFromParams());
        // disList is never null here, so only its size matters; a non-empty list switches to the
        // plain WebViewUI and to POST loading.
        if (disList != null && disList.size() > 0) {
            url = disList.get(0).getTargetURL();
            // Keeps any earlier noChangeUrl so that it is not overwritten by the discover-param
            // address.
            if (noChangeUrl == null) {
                noChangeUrl = url;
            }
            useAnyOfficeWebView = false;
            secretUrl = true;
        }
        registerAuthenticateStrategy();
        EventReporter.getIns()
            .report(StatsEvent.CLICK_ANYOFFICE_OPEN_URL,
                getActivity().getClass().getName(),
                getHost(url));
        inWebTime = System.currentTimeMillis();
        if (useAnyOfficeWebView) {
            // The wrapper built with the application context is used unless discover params
            // supplied an address.
            mWebViewUI = new AnyOfficeWebViewUI(LocContext.getContext());
        }
        else {
            mWebViewUI = new WebViewUI(context);
        }

        mWebViewUI.setClickable(true);
        mWebViewUI.setUseWideViewPort(true);// 自适应屏幕
        mWebViewUI.setSupportZoom(true);// 对zoom控制的支持
        mWebViewUI.setJavaScriptEnabled(true);
        mWebViewUI.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView = mWebViewUI.getWebView();
        webView.getSettings().setJavaScriptEnabled(true);

        // 用于标记登录用户信息
        webView.addJavascriptInterface(new WebViewContext(), "webView");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Light-app addresses open in ConferenceLAPPActivity instead; neither the loading
                // overlay nor the super call runs for them.
                if (url != null && LightAppCache.getIns().isLightappUrl(url)) {
                    Intent intent = new Intent(context, ConferenceLAPPActivity.class);
                    intent.putExtra("url_of_micro_app", url);
                    startActivity(intent);
                }
                else {
                    loadingProgressBarArea.setVisibility(View.VISIBLE);
                    openUrlTime = System.currentTimeMillis();
                    // Keeps the outer url field in step with the page actually starting, including
                    // redirects.
                    CustomsControl.this.url = url;
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Page script reports the page text and host name back through WebViewContext
                // after each load.
                view.loadUrl(
                    "javascript:window.webView.setWebViewContext(document.documentElement.innerText);");
                view.loadUrl(
                    "javascript:window.webView.setWebViewSource(location.hostname);");
                loadingProgressBarArea.setVisibility(View.GONE);
                EventReporter.getIns()
                    .report(CapabilityEvent.ANYOFFICE_WEBPAGE_OPEN_T,
                        System.currentTimeMillis() - openUrlTime,
                        getHost(url));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                    SslError error) {
                // The dialog receives the SslErrorHandler, so the user's choice decides whether
                // the load goes on.
                DialogUtil.showSafetyWarnDialog(getActivity(), handler);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截页面内跳转或重定向的链接地址
                LogUtil.showDebugLog("功能或者重定向的链接地址--" + url);
                // Returning true in every branch stops the WebView from loading the address
                // itself; any in-place load happens through loadURL in toOtherBrowser. Example: an
                // address containing "Login" lowercases to contain "login", so it loads in place
                // and becomes noChangeUrl.
                if (isFirstPage(url)) {
                    return toOtherBrowser(url);
                } else {
                    // Needs a web view, a network connection, and a user who is not away;
                    // otherwise a toast is shown and the link is dropped at the final return true.
                    if (isOpenUrl(true, true)) {
                        try {
                            // Non-HTTP schemes go to the module handler when UrlJsInterceptMethod
                            // recognises them, and otherwise to any app that handles ACTION_VIEW.
                            if (!url.startsWith("http://")
                                    && !url.startsWith("https://")) {
                                if (UrlJsInterceptMethod.isUrlHead(url)) {
                                    UrlJsInterceptMethod.dealModule(context, url);
                                    return true;
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(url));
                                    startActivity(intent);
                                    return true;
                                }
                            }
                        } catch (Exception e) {
                            // Any failure here, such as no app for the scheme, consumes the link
                            // without loading it.
                            return true;
                        }
                        // toOtherBrowser opens the link according to the whitelist rules.
                        if (toOtherBrowser(url)) {
                            return true;
                        } else {
                            ExAndroidSystemUtil.startSecretUrlWithOutAnyOffice(
                                    context,
                                    url, false, isCheckUrl);
                            loadURL(noChangeUrl);
                        }
                    }
                    return true;
                }

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                    final GeolocationPermissions.Callback callback) {
                // The user decides, in a dialog, whether the origin gets location access.
                DialogUtil.showGeolocationPrompt(context, origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressChanged(newProgress);
            }

            // Hidden overloads that older WebView versions call by name; there is no @Override on
            // them. They only store the callback and open the chooser.
            public void openFileChooser(ValueCallback callback,
                    String acceptType) {
                uploadFile = callback;
                chooseActivity();
            }

            public void openFileChooser(ValueCallback<Uri> callback,
                    String acceptType, String capture) {
                uploadFile = callback;
                chooseActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView view,
                    ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // Returning true takes over the request, so filePathCallback must later get a
                // value or null, either from onActivityResult or from a permission denial.
                uploadFileAboveL = filePathCallback;
                chooseActivity();
                return true;
            }

            private void chooseActivity() {
                Intent intent = createIntent();
                // Checks that some activity can take the chooser intent before asking for the
                // camera permission.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    requestPermission(intent);
                }
                else {
                    EspaceToast.showToast(context,
                        R.string.no_app_for_action);
                }

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                    JsResult result) {
                LogUtil.showDebugLog("中转的url---" + url);
                return super.onJsAlert(view, url, message, result);
            }
        });

        // The listener saves files only when the plain WebViewUI is in use.
        webView.setDownloadListener(new DownLoadAction());
        // A second bridge, visible to page script as eSpace, backed by JSToAndroidMethod.
        webView.addJavascriptInterface(
                new JSToAndroidMethod(getActivity()), "eSpace");
        // Full-size overlay (-1 means match parent in both directions) that is visible until
        // progressChanged or onPageFinished hides it.
        loadingProgressBarArea = (RelativeLayout) LayoutInflater.from(context)
                .inflate(com.braralio.dfht.customs.R.layout.progress_circle,
                        mWebViewUI, false);
        loadingProgressBarArea.setVisibility(View.GONE);
        mWebViewUI.addView(loadingProgressBarArea, -1, -1);
        RelativeLayout browserView = mView.findViewById(com.braralio.dfht.customs.R.id.browserView);
        // Index 0 puts the web view beneath any existing children of browserView.
        browserView.addView(mWebViewUI, 0, new WindowManager.LayoutParams());
        loadingProgressBarArea.setVisibility(View.VISIBLE);
        // Shows the dialog at once when an authentication failure was recorded before this view
        // was built.
        if (AuthenticateInfo.getIns().isAuthenticateFailed()) {
            DialogUtil.showSingleButtonDialog(context, getString(R.string.secureID_auth_failed));
        }
        // Removes bridge objects that some platform WebView versions add by default, so page
        // script cannot call them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.removeJavascriptInterface("accessibility");
        }

    }

    /**
     * Detaches the view and drops both clients first, so no page callback reaches this object
     * after it is torn down.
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
        if (!(webView instanceof SDKWebview)) {
            return;
        }
        ((SDKWebview) webView).sendCloseEventToTracker();

    }

    /**
     * 注册认证策略全局回调
     */
    private void registerAuthenticateStrategy() {
        // Both modules get their own AuthenticateImp; each one reports failure by posting
        // AUTHEN_FAILED to handler.
        SVNUtil.getInstance().setAuthenticateStrategy(new AuthenticateImp());
        VPNWork.getInstance().setAuthenticateStrategy(new AuthenticateImp());
    }

    /**
     * <获取url的host用于打点日志>
     */

    private String getHost(String url) {
        // For a full address this returns only the host part; an address that URL cannot parse,
        // such as one with no scheme, is returned unchanged for the report.
        try {
            URL url1 = new URL(url);
            return url1.getHost();
        } catch (MalformedURLException e) {
            Logger.error("eSpaceApp", e);
        }
        return url;
    }

    /**
     * <实现选择文件、拍照、录像、录音等>
     *
     * @return Intent
     */
    public Intent createIntent() {
        // The chooser lists the file picker from EXTRA_INTENT, and its initial intents add photo,
        // video and audio capture.
        Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileIntent.setType("*/*");
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        Intent audioIntent = new Intent(
                MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        Intent intent = createChooserIntent(createPictureIntent(), videoIntent,
                audioIntent);
        intent.putExtra(Intent.EXTRA_INTENT, fileIntent);
        return intent;
    }

    private Intent createPictureIntent() {
        // Each call picks a new output file at DCIM/browser-photos/<current millis>.jpg and
        // overwrites mPictureFilePath with it; mkdirs returns false when the folder already
        // exists, so the log line appears only on first creation.
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDataDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDataDir = new File(
                externalDataDir.getAbsolutePath()
                + File.separator + "browser-photos");
        if (cameraDataDir.mkdirs()) {
            Logger.debug("eSpaceApp", "first create");
        }
        mPictureFilePath = cameraDataDir.getAbsolutePath()
                + File.separator
                + System.currentTimeMillis() + ".jpg";
        i.putExtra(MediaStore.EXTRA_OUTPUT,
                AndroidSystemUtil.getFileUri(new File(mPictureFilePath)));
        return i;
    }

    /**
     * Only sets the initial intents; createIntent adds EXTRA_INTENT afterwards.
     */
    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        return chooser;
    }

    /**
     * At 100 or more the bar is hidden if it exists. Below that, the bar is added once, shown, set
     * to the value, and the circle overlay is hidden; for example, 35 gives a bar at 35 of 100.
     */
    private void progressChanged(int newProgress) {
        if (newProgress >= 100) {
            if (null != progressBar)
                progressBar.setVisibility(View.GONE);
        }
        else {
            if (!isAdd) {
                addProgressBar();
                isAdd = true;
            }
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
            loadingProgressBarArea.setVisibility(View.GONE);
        }

    }

    private void addProgressBar() {
        progressBar = (ProgressBar) LayoutInflater
                .from(context)
                .inflate(com.braralio.dfht.customs.R.layout.progress_horizontal,
                    mWebViewUI, false);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        // Full width and 6 pixels tall, added on top of the wrapper.
        mWebViewUI.addView(progressBar, -1, 6);
    }

    private VPNNotify getVpnNotify() {
        // Success and error both reload the address, so the page loads whatever the VPN result is.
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
     * Runs the load on handler's thread and does nothing before initHandler has run.
     */
    private void loadUrl() {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {

            @Override
            public void run() {
                loadURL(url);

            }
        });
    }

    /**
     * Resets the open timer and applies settings before every GET load.
     */
    private void loadURL(String url) {
        openUrlTime = System.currentTimeMillis();
        setWebViewSettings();
        webView.loadUrl(url);

    }

    private void postURL(String url) {
        openUrlTime = System.currentTimeMillis();
        setWebViewSettings();
        String logData = CommonVariables.getIns().getLogData();
        // Sends the log data from CommonVariables as the POST body, encoded in the platform
        // default charset.
        webView.postUrl(url, logData.getBytes(Charset.defaultCharset()));
    }

    /**
     * Reapplied before every load; saved passwords and form data are turned off, while storage,
     * caching, pop-up windows and geolocation are turned on.
     */
    private void setWebViewSettings() {
        webView.getSettings().setJavaScriptEnabled(true); // 是否允许Javascript执行，默认为false
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);// 自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setSavePassword(false);// 是否保存密码，默认为true
        webView.getSettings().setSaveFormData(false);// 是否保存表单数据，默认为true
        webView.getSettings().setAppCacheEnabled(true);// 应用缓存，默认为false
        webView.getSettings().setDatabaseEnabled(true);// 数据库缓存，默认为false
        webView.getSettings().setDomStorageEnabled(true);
        // 是否用JS打开新窗口，及JS window.open，默认为false
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the file chooser are handled here.
        if (requestCode != SELECTED_FILE) {
            return;
        }
        Uri result = null;
        if (resultCode == Activity.RESULT_OK) {
            // A picked item wins; otherwise the camera output file is used if it exists. A cancel
            // or an empty result sends null, so the page's file input is released.
            if (data != null && data.getData() != null) {
                result = data.getData();
            }
            else if (mPictureFilePath != null && new File(mPictureFilePath).exists()) {
                result = AndroidSystemUtil.getFileUri(new File(mPictureFilePath));
            }
        }
        if (uploadFile != null) {
            uploadFile.onReceiveValue(result);
            uploadFile = null;
        }
        if (uploadFileAboveL != null) {
            // The newer callback expects an array, so one result becomes a one-element array and a
            // missing result stays null.
            uploadFileAboveL.onReceiveValue(result == null ? null : new Uri[] {result});
            uploadFileAboveL = null;
        }
    }

    /**
     * Only the camera permission is requested before the chooser starts, even when the user picks
     * a plain file.
     */
    private void requestPermission(final Intent intent) {
        NewPermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(new NewPermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        startActivityForResult(intent, SELECTED_FILE);
                    }

                    @Override
                    public void onDenied() {
                        Logger.info("eSpaceApp", "camera permission denied");
                        // On denial both pending callbacks get null, so the WebView does not keep
                        // waiting on its file input.
                        if (uploadFile != null) {
                            uploadFile.onReceiveValue(null);
                            uploadFile = null;
                        }
                        if (uploadFileAboveL != null) {
                            uploadFileAboveL.onReceiveValue(null);
                            uploadFileAboveL = null;
                        }
                        PermissionUtils.showNoPermissionDialog(R.string.apply_for_camera_permission, 0);
                    }
                }).request();

    }

    /**
     * 使用第三方应用打开文件
     *
     * @return 打开成功/失败
     */
    private int openByThirdApp() {
        // Opens the downloaded file at savePath + fileName with another app, using the server's
        // MIME type or, when that is empty, a type guessed from the file suffix.
        try {
            Intent filterIntent = new Intent(Intent.ACTION_VIEW);
            filterIntent.addCategory(Intent.CATEGORY_DEFAULT);
            File filePath = FileUtil.newFile(savePath + fileName);
            if (TextUtils.isEmpty(localMimeType)) {
                localMimeType = MimeUtil.getMimeTypeByFileSuffix(filePath);
            }
            filterIntent.setDataAndType(AndroidSystemUtil.getFileUri(filePath),
                    localMimeType);
            // NO_HISTORY keeps the viewer out of the back stack; from Android N on, the viewer is
            // also granted read access to the URI.
            filterIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                filterIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivity(filterIntent);
            return OPENSUCESS;

        } catch (ActivityNotFoundException e) {
            Logger.error("eSpaceApp", e.toString());
            // Only a missing handling activity is caught; it becomes OPENFAIL.
            return OPENFAIL;
        }

    }

    /**
     * Download handler for the plain WebViewUI; quick repeat clicks are ignored through
     * DeviceManager.isFastClick.
     */
    class DownLoadAction implements DownloadListener {

        @Override
        public void onDownloadStart(final String url, String userAgent,
                String contentDisposition, String mimetype, long contentLength) {
            if (useAnyOfficeWebView) {
                Logger.debug("eSpaceService", "DownloadListener:" + url + ", mimeType:" + mimetype + ",contentLength:" + contentLength);
            }
            else if (!DeviceManager.isFastClick()) {
                try {
                    // The name is the last path segment, URL-decoded. File.getName keeps only the
                    // final part, so an encoded slash cannot reach outside savePath; for example,
                    // "a%2Fb.pdf" decodes to "a/b.pdf" and yields "b.pdf".
                    fileName = new File(URLDecoder.decode(url.substring(url.lastIndexOf("/") + 1),
                            "UTF-8")).getName();
                } catch (UnsupportedEncodingException e) {
                    Logger.error("eSpaceService", e);
                    fileName = url.substring(url.lastIndexOf("/") + 1);
                }
                savePath = Environment.getExternalStorageDirectory() + "/eSpace/eSpace/";

                // Creates the folder on first use, so HttpDownLoader can write into it.
                if (!FileUtil.isFileExist(savePath)) {
                    Logger.info("savePath = " + savePath + "  is not exist!");
                    FileUtil.createPath(savePath);
                }
                localMimeType = mimetype;
                // Runs the download on the thread pool; HttpDownLoader receives httpdDownHandler,
                // which handles the finished message.
                ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {

                    @Override
                    public void run() {
                        HttpDownLoader down = new HttpDownLoader(
                                httpdDownHandler, url,
                                savePath + fileName);
                        down.download(false);
                    }
                });
            }
        }

    }

    /**
     * JS bridge exposed as window.webView; the WebView calls these methods on its own background
     * thread, not on the UI thread.
     */
    class WebViewContext {

        @JavascriptInterface
        public void setEspaceContext(String str) {
            Logger.debug("eSpaceService", "light App set EspaceContext");
            // Keeps at most 30 characters; for example, a 45-character string is cut to its first
            // 30, and null is stored as null.
            if (str != null && str.length() > 30) {
                espaceContext = str.substring(0, 30);
            }
            else {
                espaceContext = str;
            }
            espaceContextReady = true;
        }

        @JavascriptInterface
        public void setWebViewContext(String str) {
            Logger.debug("eSpaceService", "light App set WebViewContext");
            // Same 30-character cap as setEspaceContext, applied to the page text that
            // onPageFinished sends.
            if (str != null && str.length() > 30) {
                webViewContext = str.substring(0, 30);
            }
            else {
                webViewContext = str;
            }
        }

        @JavascriptInterface
        public void setWebViewSource(String host) {
            webViewSource = host;
        }
    }

    private class AuthenticateImp implements AuthenticateStrategy {

        @Override
        public void authenticateFailedCallBack() {
            // Posts to handler instead of showing the dialog here, so the dialog runs on handler's
            // thread.
            handler.sendEmptyMessage(AUTHEN_FAILED);
        }

    }

    private void initHandler() {
        // Built on the calling thread's looper; only AUTHEN_FAILED triggers a dialog.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == AUTHEN_FAILED) {
                    DialogUtil.showSingleButtonDialog(context, getString(R.string.secureID_auth_failed));
                }
                super.handleMessage(msg);
            }

        };
    }

    private ChangeReceiver changeReceiver;

    /**
     * Dispatches on the intent action. The url-change, connectivity and login actions load only
     * when canLoadUrl allows it; refreshPage reloads noChangeUrl without that check.
     */
    class ChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.dfht.customs.urlchange")) {
                if (!TextUtils.isEmpty(intent.getStringExtra("action"))) {
                    String urlStr = intent.getStringExtra("action");
                    // isCheckUrl takes the "check" extra even when the load below is skipped.
                    isCheckUrl = intent.getBooleanExtra("check", false);
                    if (canLoadUrl()) {
                        noChangeUrl = urlStr;
                        getUrlLoad(true, urlStr, false);
                        LogUtil.showDebugLog("url链接跳转--" + urlStr);
                    }
                }
            }
            else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (canLoadUrl()) {
                    // Connectivity changes and login success both reload the last unchanged
                    // address.
                    getUrlLoad(false, noChangeUrl, false);
                }
            }
            // 用户登录成功，重新加载页面
            else if (action.equals("com.dfht.login.success")) {
                if (canLoadUrl()) {
                    getUrlLoad(false, noChangeUrl, false);
                }
            }
            // 获取最新的定制版数据
            else if (action.equals("com.dfht.getUrlDataFromDB")) {
                urlDataBeans = WorkUrlSpData.getWorkUrlList(context);
                // Shows the failure panel with its icon first; updateNoDataUI below then shows the
                // browser again if the new list has entries.
                updateLoadingUI(false, getResources().getString(com.braralio.dfht.customs.R.string.tips_noShowData));
                if (urlDataBeans != null && urlDataBeans.size() > 0) {
                    updateNoDataUI(false, "");
                    url = urlDataBeans.get(0).getUrl();
                    isCheckUrl = isCheckUrlWhiteList(urlDataBeans.get(0).getFlag());
                    noChangeUrl = url;
                } else {
                    updateNoDataUI(true, getResources().getString(com.braralio.dfht.customs.R.string.tips_noShowData));
                }
                // Loads only when the list has just gone from empty to non-empty before any load
                // happened, as when onDataLoad found no data.
                if (!isGetUrlList && urlDataBeans != null && urlDataBeans.size() > 0) {
                    isGetUrlList = true;
                    if (isFirstLoad) {
                        getUrlLoad(true, url, false);
                        isFirstLoad = false;
                    }
                }
            }
            else if (action.equals("com.dfht.refreshPage")) {
                // Calls getUrlLoad directly, so it needs webView to exist.
                getUrlLoad(true, noChangeUrl, true);
            }
        }
    }

    /**
     * True when the current list entry's flag is "1" or the url-change broadcast sets "check"; it
     * turns on the whitelist check in toOtherBrowser.
     */
    private boolean isCheckUrl = false;

    /**
     * Attached only while updateNoDataUI shows the failure panel. A click switches the panel to
     * loading and asks WorkInterManager for the list, keyed by the user's number.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == com.braralio.dfht.customs.R.id.ll_fail_extendFailView) {
                updateLoadingUI(true, getResources().getString(com.braralio.dfht.customs.R.string.tips_loadingData));
                Map<String, String> mapRequestBody = new HashMap<String, String>();
                mapRequestBody.put("loginName", userContact.getEspaceNumber());
                WorkInterManager.getCustomsListSata(context, typeClass, mapRequestBody);
            }
        }
    };

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        // 更换标签页
        filter.addAction("com.dfht.customs.urlchange");
        // 网络变化导致的页面刷新
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 用户登录成功
        filter.addAction("com.dfht.login.success");
        // 更新定制版数据
        filter.addAction("com.dfht.getUrlDataFromDB");
        // 刷新页面
        filter.addAction("com.dfht.refreshPage");
        // 修改定制版白名单
        filter.addAction("com.dfht.h5.urlWhiteList");
        // The connectivity action is a system broadcast, so it still arrives when the receiver is
        // not exported.
        changeReceiver = new ChangeReceiver();
        // other apps may not send these (a url change would load any address in the workbench)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(changeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(changeReceiver, filter);
        }
    }

    private void unregisterReceiver() {
        // Works only after registerReceiver; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        context.unregisterReceiver(changeReceiver);
    }

    /**
     * <判断URL能否打开>
     */
    private boolean isOpenUrl(boolean isShowNetToast, boolean isNeedTokey) {
        // Checks, in order, that the web view exists, that the network is connected, and, when
        // isNeedTokey is set, that the user is not away. Toasts appear only when isShowNetToast is
        // set.
        if (webView == null) {
            return false;
        }

        if (!NetworkUtils.isConnectivityAvailable()) {
            if (isShowNetToast) {
                DialogUtil.showToast(context, getResources().getString(R.string.connectnettimefail));
            }
            return false;
        }

        if (isNeedTokey) {
            if (PersonStatusUtil.isUserAway()) {
                if (isShowNetToast) {
                    DialogUtil.showToast(context, "当前处于离线状态，请登陆后重试");
                }
                return false;
            }
        }
        return true;
    }

    private void getUrlLoad(boolean isType, String url, boolean isIntoUrl) {
        LogUtil.showDebugLog("url--" + url);
        // Stores the address first, because a deferred VPN load reads this.url when it runs.
        this.url = url;
        // When the "svn_info" network is not open and the view is an SDKWebview, the load waits
        // for the VPN callback; every other case loads at once, by POST when secretUrl is set and
        // by GET otherwise.
        if (!NetworkInfoManager.getIns().isNetworkOpen("svn_info")) {
            if (webView instanceof SDKWebview) {
                VPNWork.getInstance()
                        .doWhenVpnConnect(getVpnNotify());
            }
            else if (secretUrl) {
                postURL(url);
            }
            else {
                loadURL(url);
            }
        }
        else if (secretUrl) {
            postURL(url);
        }
        else {
            loadURL(url);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.showDebugLog("界面显示--" + isVisibleToUser);
        // Records tab visibility, which canLoadUrl requires before a broadcast can trigger a load.
        if (isVisibleToUser) {
            isCurPage = true;
        }
        else {
            isCurPage = false;
        }
        if (!isShownCb()) {
            return;
        }
    }

    /**
     * <判断URL是否可以加载>
     */
    private boolean canLoadUrl() {
        // A load needs a built web view, a non-empty URL list and a visible tab.
        if (webView != null && isGetUrlList && isCurPage) {
            return true;
        }
        return false;
    }

    /**
     * <更改网络请求成功界面>
     */
    private void updateNoDataUI(boolean isFail, String msg) {
        // Needs the views that getNeedLoadUrl binds. The failed state shows the message panel with
        // its click-to-retry listener; otherwise the browser is shown and the listener is removed.
        if (isFail) {
            rlShow.setVisibility(View.GONE);
            llFail.setVisibility(View.VISIBLE);
            ivFail.setVisibility(View.GONE);
            proLoading.setVisibility(View.GONE);
            tvFail.setText(msg);
            llFail.setOnClickListener(onClickListener);
        }
        else {
            rlShow.setVisibility(View.VISIBLE);
            llFail.setVisibility(View.GONE);
            ivFail.setVisibility(View.GONE);
            proLoading.setVisibility(View.GONE);
            tvFail.setText(msg);
            llFail.setOnClickListener(null);
        }

    }

    /**
     * <设置网络失败加载界面>
     */
    private void updateLoadingUI(boolean isLoading, String msg) {
        // Both states keep the browser hidden. Loading shows the spinner and disables clicks; the
        // other state shows the icon and enables clicks again.
        if (isLoading) {
            rlShow.setVisibility(View.GONE);
            llFail.setVisibility(View.VISIBLE);
            ivFail.setVisibility(View.GONE);
            proLoading.setVisibility(View.VISIBLE);
            tvFail.setText(msg);
            llFail.setEnabled(false);
        }
        else {
            rlShow.setVisibility(View.GONE);
            llFail.setVisibility(View.VISIBLE);
            ivFail.setVisibility(View.VISIBLE);
            proLoading.setVisibility(View.GONE);
            tvFail.setText(msg);
            llFail.setEnabled(true);
        }
    }

    /**
     * <跳转到第三方浏览器>
     */
    private boolean toOtherBrowser(String url) {
        LogUtil.showDebugLog("是否为定制版--" + isCheckUrl);
        // First pages load in place and become the page restored by later reloads; every path
        // returns true.
        if (isFirstPage(url)) {
            loadURL(url);
            noChangeUrl = url;
        }
        else {
            if (isCheckUrl) {
                LogUtil.showDebugLog("需要校验");
                // With checking on, only whitelisted addresses open; any other address only gets a
                // toast.
                if (WorkWhiteListSpData.canUrlLoad(context, url)) {
                    LogUtil.showDebugLog("校验通过");
                    ExAndroidSystemUtil.startSecretUrlWithOutAnyOffice(context, url,
                            false, isCheckUrl);
                }
                else {
                    DialogUtil.showToast(context, getResources().getString(com.braralio.dfht.customs.R.string.tips_notApplyModule));
                }
            }
            else {
                LogUtil.showDebugLog("不需要校验");
                // With checking off, the address opens through AndroidSystemUtil without any
                // whitelist check.
                AndroidSystemUtil.startSecretUrlWithOutAnyOffice(context, url,
                        false);
            }
        }
        return true;
    }

    private boolean isFirstPage(String url) {
        // A case-insensitive substring match anywhere in the address, query included; for example,
        // an address ending "?next=LOGIN" counts as a first page.
        if (url.toLowerCase().contains("gridview") || url.toLowerCase().contains("login")) {
            return true;
        }
        return false;
    }

    private boolean isCheckUrlWhiteList(String flag) {
        // Only the exact string "1" turns on checking; null or any other value leaves it off.
        if (flag != null && flag.equals("1")) {
            return true;
        }
        return false;
    }
}
