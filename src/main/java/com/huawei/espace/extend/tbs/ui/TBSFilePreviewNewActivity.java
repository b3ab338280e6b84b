/*
 * Shows a preview of the local file whose path arrives in the "data" intent extra, using the TBS
 * reader view from QbSdk. Startup runs initializeData, then initializeComposition, which binds the
 * views and then checks the path. When the path is valid, checkX5 either opens the file at once or
 * waits for the reader core. The file is opened by a broadcast from TbsService, by a manual load
 * after a permission grant, or directly when the core can already load. All screen states go
 * through switchViewShow, and clearData stops the reader and unregisters the receiver.
 */
package com.huawei.espace.extend.tbs.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.control.ControlUtil;
import com.huawei.espace.extend.tbs.service.TbsService;
import com.huawei.espace.extend.util.AppUtil;
import com.huawei.espace.extend.util.ExFileUtil;
import com.huawei.espace.extend.util.FilePrewiewUtil;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.util.UIUtil;
import com.huawei.espace.util.WaterMarkUtil;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.espace.widget.dialog.NoticeBox;
import com.huawei.espace.widget.dialog.NoticeParams;
import com.huawei.espace.widget.dialog.adapter.PopupWindowItemData;
import com.huawei.os.ActivityStack;
import com.huawei.utils.FileUtil;
import com.huawei.utils.permission.NewPermissionUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the BaseActivity hooks: initializeData and initializeComposition at startup,
 * clearData at teardown.
 */
public class TBSFilePreviewNewActivity extends BaseActivity {

    private PopupWindow popupWindow;

    private FrameLayout frameTbs;

    /**
     * Stays null until openFile runs; the broadcast receiver and transPageStyle both treat null as
     * "no reader yet".
     */
    private TbsReaderView tbsReaderView;

    private LinearLayout llLoading;

    private ProgressBar proLoading;

    private TextView tvMsg;

    private TextView tvLoadModule;

    private TextView tvUseOtherApp;

    private TextView tvShowToolbar;

    private Intent intent;

    private Context context;

    private LinearLayout llBrowserTitle;

    /**
     * Set only after the path checks pass and registerReceiver has run, so clearData never
     * unregisters a receiver that was never registered.
     */
    private boolean receiverRegistered;

    /**
     * The load-module button starts the permission and core-load path. The toolbar button shows or
     * hides the title bar and swaps its own label to the opposite action.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_loadModule_tbsFile:
                    requestFilePermission();
                    break;
                case R.id.tv_showToolbar_tbsFile:
                    if (llBrowserTitle.getVisibility() == View.VISIBLE) {
                        llBrowserTitle.setVisibility(View.GONE);
                        tvShowToolbar.setText("显示标题栏");
                    } else {
                        llBrowserTitle.setVisibility(View.VISIBLE);
                        tvShowToolbar.setText("隐藏标题栏");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Item positions stored in each PopupWindowItemData and matched by getItemPos in the menu
     * click handler.
     */
    private static final int MORE_SHARE_OTHERAPP = 0;

    private static final int SWITCH_DISPLAY = 1;

    @Override
    public void initializeData() {
        this.intent = getIntent();
        this.context = this;
    }

    @Override
    public void initializeComposition() {
        // With the preview display switch on, the requested orientation follows the sensor and the
        // user's rotation setting, so rotation reaches onConfigurationChanged.
        if (ControlUtil.openFilePreviewDisplaySwitch()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        setContentView(R.layout.extend_aty_tbs_file);

        initView();

        // Must follow initView, because initData can call switchViewShow at once, and that reads
        // llLoading, tvMsg and the other views bound there.
        initData();
    }

    @Override
    public void clearData() {
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }

        // Only a screen that found its file registered the receiver.
        if (receiverRegistered) {
            ReceiverUtil.unregisterReceiver(this, tbsReceiver);
        }
    }

    private void initView() {
        llLoading = findViewById(R.id.ll_reload_tbsFile);
        proLoading = findViewById(R.id.progress_loading_tbsFile);
        tvMsg = findViewById(R.id.tv_msg_tbsFile);
        tvLoadModule = findViewById(R.id.tv_loadModule_tbsFile);
        tvLoadModule.setOnClickListener(onClickListener);

        tvUseOtherApp = findViewById(R.id.tv_useOtherApp_tbsFile);

        llBrowserTitle = findViewById(R.id.ll_browser_title);
        tvShowToolbar = findViewById(R.id.tv_showToolbar_tbsFile);
        tvShowToolbar.setVisibility(View.VISIBLE);
        tvShowToolbar.setOnClickListener(onClickListener);
    }

    private void initData() {
        // A missing extra or a missing file stops here, before the receiver is registered or the
        // title is set, leaving only the message panel.
        if (intent.getStringExtra("data") == null) {
            switchViewShow(false, "未查找到文件", false, false);
            return;
        }

        File file = new File(intent.getStringExtra("data"));
        if (!file.exists()) {
            switchViewShow(false, "文件不存在，请重试", false, false);
            return;
        }

        // Registered before checkX5, so that a preview broadcast sent while the core is still
        // loading reaches tbsReceiver, which then opens the file.
        ReceiverUtil.registerReceiver(this, new String[] {"com.dfht.tbs.filePreview"},
                tbsReceiver);
        receiverRegistered = true;
        setTitle();

        checkX5();
    }

    private void checkX5() {
        // A running TbsService means a load is already underway, so the screen only shows the
        // waiting message and relies on the broadcast to open the file.
        if (AppUtil.isServiceRunning(this, TbsService.class.getName())) {
            switchViewShow(true, "文件预览服务正在加载中，请稍后", false, false);
            return;
        }

        // If the core can be loaded now, the message panel is hidden and the file opens directly.
        // Otherwise TbsService is started and the receiver waits for its broadcast.
        if (QbSdk.canLoadX5FirstTimeThirdApp(this)) {
            switchViewShow(false, null, false, false);
            openFile();
        } else {
            switchViewShow(true, "文件预览服务正在加载中，请稍后", false, false);
            // From API 26 a service started from the app must use startForegroundService; older
            // versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, TbsService.class));
            } else {
                startService(new Intent(this, TbsService.class));
            }
        }
    }

    private void setTitle() {
        TextView tvTitle = findViewById(R.id.title_text);
        tvTitle.setText(intent.getStringExtra("fileName"));

        LinearLayout back = findViewById(R.id.left_layout);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the reader before the activity is popped from ActivityStack, as clearData
                // also does.
                if (tbsReaderView != null) {
                    tbsReaderView.onStop();
                }

                ActivityStack.getIns().popup(TBSFilePreviewNewActivity.this);
            }
        });
    }

    private void showToolbarMenu() {
        // Reveals the overflow icon and opens the popup menu with the item list from getMenuData.
        final ImageView ivMore = findViewById(R.id.more_iv);
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuView(ivMore, getMenuData());
            }
        });
    }

    /**
     * Resets QbSdk state and allows the core to download over mobile data, then initialises it.
     * The finish callback posts to the UI thread, because switchViewShow and openFile add and
     * change views.
     */
    private void loadX5() {
        QbSdk.reset(context);
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d("数据加载", "onViewInitFinished: 加载完成");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switchViewShow(false, null, false, false);
                        openFile();
                    }
                });
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
    }

    /**
     * On grant, shows the first-load message with a spinner and starts loadX5. On denial, only a
     * toast appears and the current panel stays as it was.
     */
    private void requestFilePermission() {
        NewPermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE).callback(
                new NewPermissionUtils.SimpleCallback() {

                    @Override
                    public void onGranted() {
                        switchViewShow(true, getString(R.string.tips_firstLoadX5Data), false, false);
                        loadX5();
                    }

                    @Override
                    public void onDenied() {
                        DialogUtil.showToast(context, "读取文件失败，请开启文件读写权限后重试");
                    }
                }).request();
    }

    /**
     * Posts to the UI thread so it can be called from SDK callbacks and the receiver. A null msg
     * hides the whole panel and ignores the three flags. For example, (true, text, false, false)
     * shows the spinner and the text and hides both buttons.
     */
    private void switchViewShow(final boolean loadingShow, final String msg,
            final boolean loadModuleShow, final boolean useOtherAppShow) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Made visible first, so that an earlier null call, which hid the panel, does not
                // keep a new message hidden.
                llLoading.setVisibility(View.VISIBLE);

                if (msg == null) {
                    llLoading.setVisibility(View.GONE);
                    return;
                }

                tvMsg.setText(msg);
                if (loadingShow) {
                    proLoading.setVisibility(View.VISIBLE);
                } else {
                    proLoading.setVisibility(View.GONE);
                }
                if (loadModuleShow) {
                    tvLoadModule.setVisibility(View.VISIBLE);
                } else {
                    tvLoadModule.setVisibility(View.GONE);
                }
                if (useOtherAppShow) {
                    tvUseOtherApp.setVisibility(View.VISIBLE);
                } else {
                    tvUseOtherApp.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the open bundle from the file path and a temp folder, "tbsPlugin", under the app's
     * external documents directory.
     */
    private void openFile() {
        String filePath = intent.getStringExtra("data");
        Bundle localeBundle = new Bundle();
        localeBundle.putString("filePath", filePath);
        localeBundle.putString("tempPath",
                getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/tbsPlugin");
        // The reader callback ignores every action.
        tbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer actionType, Object args1, Object args2) {

            }
        });

        frameTbs = findViewById(R.id.framelayout_tbsFile);
        // The reader is attached full size before preOpen. If preOpen rejects the file suffix, the
        // failure message is shown over it and openFile is not called.
        frameTbs.addView(tbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (tbsReaderView.preOpen(FilePrewiewUtil.fileSuffix(filePath), false)) {
            tbsReaderView.openFile(localeBundle);
        } else {
            switchViewShow(false, "文件预览失败，请检查文件是否存在", false, false);
        }

        // 水印设置
        if (ControlUtil.openFileWaterMark() && ControlUtil.isBjCustoms()) {
            RelativeLayout rlWater = findViewById(R.id.rl_waterMark_tbsFile);
            tbsReaderView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Drawable mBackgroundDrawable =
                                    WaterMarkUtil.getWaterMarkBackgroundEx(null,
                                            frameTbs.getWidth(), frameTbs.getHeight(), "");
                            if (mBackgroundDrawable != null) {
                                UIUtil.setBackground(rlWater, mBackgroundDrawable);
                            }
                        }
                    });
        }
    }

    private BroadcastReceiver tbsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check stops a repeated broadcast from creating and adding a second reader
            // view.
            if (intent.getAction().equals("com.dfht.tbs.filePreview") && tbsReaderView == null) {
                switchViewShow(false, null, false, false);
                openFile();
            }
        }
    };

    /**
     * Keeps the returned popup in popupWindow so that closeMenuView can dismiss it after any
     * non-null item is clicked.
     */
    private void showMenuView(View anchor, List<Object> menuData) {
        // 11: popup menu notice type
        NoticeParams noticeParams = new NoticeParams(this, 11);
        noticeParams.setAnchor(anchor);
        noticeParams.setData(menuData);
        noticeParams.setListViewItemListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopupWindowItemData result =
                        (PopupWindowItemData) parent.getAdapter().getItem(position);
                if (result != null) {
                    switch (result.getItemPos()) {
                        case MORE_SHARE_OTHERAPP:
                            shareFile();
                            break;

                        case SWITCH_DISPLAY:
                            // Swaps only between explicit portrait and explicit landscape. Any
                            // other requested orientation, such as the USER value set in
                            // initializeComposition, is left unchanged.
                            if (((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            } else if (((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                            break;
                        default:
                            break;
                    }
                    closeMenuView();
                }
            }
        });
        popupWindow = NoticeBox.showPopupWindow(noticeParams);
    }

    /**
     * Returns a one-item list holding just the share entry, at position MORE_SHARE_OTHERAPP.
     */
    private List<Object> getMenuData() {
        List<Object> moreMenuList = new ArrayList<>();
        addMoreItemEntity(R.string.share_to_otherapp, R.drawable.browser_share_message,
                MORE_SHARE_OTHERAPP, moreMenuList);
        return moreMenuList;
    }

    private void addMoreItemEntity(int titleResId, int leftIcon, int pos, List<Object> menuList) {
        PopupWindowItemData moreItemEntity = new PopupWindowItemData();
        moreItemEntity.setTextId(titleResId);
        moreItemEntity.setItemPos(pos);
        moreItemEntity.setLeftResId(leftIcon);
        menuList.add(moreItemEntity);
    }

    private void closeMenuView() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Cleared even when the popup was not showing, so the next showMenuView starts fresh.
        popupWindow = null;
    }

    private void shareFile() {
        shareFileToApp(intent.getStringExtra("data"));
    }

    /**
     * A missing file gives a toast and no chooser. Otherwise a SEND intent is built with the MIME
     * type from ExFileUtil and a URI from AndroidSystemUtil. The read-grant flag lets the chosen
     * app open that URI, and any exception on the way ends in an error toast.
     */
    private void shareFileToApp(String path) {
        try {
            if (!FileUtil.isFileExist(path)) {
                DialogUtil.showToast(this, "分享文件失败，请重试");
                return;
            }

            String mReportMIMEType = ExFileUtil.getFileMimeTypeNew(path);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType(mReportMIMEType);
            File shareFile = new File(path);
            Uri fileUri = AndroidSystemUtil.getFileUri(shareFile);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            startActivity(Intent.createChooser(intent, "分享文件"));
        } catch (Exception e) {
            DialogUtil.showToast(this, "分享文件出现异常，请重试");
        }
    }

    /**
     * Does nothing before openFile has created the reader. Otherwise it detaches the reader,
     * passes it the current display size in pixels, and re-attaches it full size so its pages are
     * laid out for the new dimensions.
     */
    private void transPageStyle(int orientation) {
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        if (null != frameTbs && null != tbsReaderView) {
            frameTbs.removeAllViews();
            tbsReaderView.onSizeChanged(dm.widthPixels, dm.heightPixels);
            frameTbs.addView(tbsReaderView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The superclass handler runs first, then the reader is relaid out for the new
        // configuration.
        super.onConfigurationChanged(newConfig);
        transPageStyle(newConfig.orientation);
    }
}
