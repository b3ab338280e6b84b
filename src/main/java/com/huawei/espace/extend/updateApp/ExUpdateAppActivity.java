/*
 * Software-update screen that loads a download page into a WebView. When the page starts a
 * download, the version in the file name decides whether to fetch it. A newer package is
 * downloaded on a pool thread by HttpDownLoader into the app's external Downloads folder. Results
 * come back through httpdDownHandler, which hides the progress dialog and either opens the file
 * with another app or shows a failure dialog. saveFilePath is shared between the download listener
 * and the handler, so the handler opens the most recently started download.
 */
package com.huawei.espace.extend.updateApp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.huawei.R;
import com.huawei.concurrent.ThreadManager;
import com.huawei.espace.extend.sign.view.SingleProgressDialog;
import com.huawei.espace.extend.util.ExFileUtil;
import com.huawei.espace.extend.util.FilePrewiewUtil;
import com.huawei.espace.extend.util.LogUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.espace.widget.webview.WebViewUI;
import com.huawei.http.HttpDownLoader;

public class ExUpdateAppActivity extends BaseActivity {
    private Context context;
    private String saveFilePath;
    private WebView webView;
    private RelativeLayout rlShow;
    private RelativeLayout loadingProhressArea =null;
    private SingleProgressDialog downloadDialog;

    /**
     * Message codes acted on by httpdDownHandler; OPENFAIL is compared with the result of
     * FilePrewiewUtil.openFileByTiredApp.
     */
    private final static int DOWNLOAD_FAIL = -10000;
    private static final int DOWNLOAD_SUCCESS = 10000;
    private static final int OPENFAIL = -101;
    @Override
    public void initializeData() {
        context = this;
    }

    @Override
    public void initializeComposition() {
        setContentView(com.braralio.dfht.customs.R.layout.extend_aty_updateapp);
        initView();
        initData();
    }

    private void initView(){
        rlShow = findViewById(com.braralio.dfht.customs.R.id.rl_show_updateApp);
        downloadDialog = new SingleProgressDialog(context);
        downloadDialog.setCanceledOnTouchOutside(false);
    }


    private void initData(){
        initTitle();
        initWebview();

    }

    private void initTitle(){
        setTitle("软件更新");
    }

    private void initWebview(){
        WebViewUI webViewUI = new com.huawei.espace.widget.webview.WebViewUI(context);
        webViewUI.setClickable(true);
        webViewUI.setUseWideViewPort(true);
        webViewUI.setSupportZoom(true);
        webViewUI.setBuiltInZoomControls(true);
        webViewUI.setJavaScriptEnabled(true);
        webViewUI.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView = webViewUI.getWebView();

        WebSettings wsSettings = webView.getSettings();
        wsSettings.setJavaScriptEnabled(true);

        webView.setInitialScale(100);
        // The spinner is added over the WebView to fill it (-1 is MATCH_PARENT) and stays visible
        // until onPageFinished hides it.
        loadingProhressArea = (RelativeLayout) getLayoutInflater().inflate(
                com.braralio.dfht.customs.R.layout.progress_circle, webViewUI, false);
        loadingProhressArea.setVisibility(View.GONE);
        webViewUI.addView(loadingProhressArea, -1, -1);
        // Index 0 places the web view beneath any other children of rlShow.
        rlShow.addView(webViewUI,0,new WindowManager.LayoutParams());
        loadingProhressArea.setVisibility(View.VISIBLE);

        webView.loadUrl("http://updates.example:2197/Package/downinfo.html");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);//加载结束
                loadingProhressArea.setVisibility(View.GONE);

            }
        });
        // Downloads started by the page go to downloadListener instead of being handled by the
        // WebView.
        webView.setDownloadListener(downloadListener);
    }

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {

            // Worked example: a URL ending in "/pkg_app_23.apk" gives filename "pkg_app_23.apk",
            // filenamenofuffix "pkg_app_23" and version 23, which is above 22 and is downloaded;
            // "pkg_app_22.apk" stops with a toast instead.
            String filename = url.substring(url.lastIndexOf("/")+1);
            LogUtil.showDebugLog("filename--"+filename);
            String filenamenofuffix = filename.substring(0,filename.lastIndexOf("."));
            LogUtil.showDebugLog("filenamenofuffix--"+filenamenofuffix);
            // the third "_"-separated part of the file name is the package version
            int version = Integer.parseInt( filenamenofuffix.split("_")[2] );
            if( version <= 22){
                DialogUtil.showToast(context,"当前软件版本为最新版");
                return;
            }


            // The file keeps its name from the URL inside the app-specific Downloads directory.
            saveFilePath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()+
                    "/"+filename;
            LogUtil.showDebugLog("类型--"+mimetype);
            LogUtil.showDebugLog("获取类型--"+ExFileUtil.getFileMimeTypeNew(saveFilePath));
            // The progress dialog appears before the background download starts and stays up until
            // the handler receives a success or failure code.
            updateDownloadDialog(true);
            DialogUtil.showToast(context,"正在下载中...");
            try {
                ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        // The handler delivers HttpDownLoader's result message on the thread that
                        // created it, the activity's thread, not on this pool thread.
                        HttpDownLoader httpDownLoader = new HttpDownLoader(httpdDownHandler,url,saveFilePath);
                        httpDownLoader.download(false);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }


        }
    };

    private Handler httpdDownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only DOWNLOAD_SUCCESS and DOWNLOAD_FAIL are acted on; any other message code is
            // ignored.
            if(msg.what == DOWNLOAD_SUCCESS){
                updateDownloadDialog(false);
                // The MIME type is derived from saveFilePath so the chosen app matches the
                // downloaded file's type.
                int openCode = FilePrewiewUtil.openFileByTiredApp(context,
                        ExFileUtil.getFileMimeTypeNew(saveFilePath),saveFilePath);
                if(openCode == OPENFAIL){
                    DialogUtil.showSingleButtonDialog( context, getString(R.string.open_office_fail) );
                }
            }else if(msg.what == DOWNLOAD_FAIL ){
                updateDownloadDialog(false);
                DialogUtil.showSingleButtonDialog(context, getString(R.string.file_download_failed));
            }
        }
    };

    private void updateDownloadDialog(final boolean isLoading){
        // Posting to the UI thread lets this be called from the download listener or the handler
        // alike; the isShowing checks make repeated show or dismiss calls harmless.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isLoading){
                    if(downloadDialog !=null && !downloadDialog.isShowing()){
                        downloadDialog.show();
                    }
                }else {
                    if(downloadDialog !=null && downloadDialog.isShowing()){
                        downloadDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void clearData() {

    }
}
