package com.huawei.espace.module.setting.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.google.gson.Gson;
import com.huawei.common.CommonVariables;
import com.huawei.config.PackageConfiguration;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.espace.data.constant.IntentData;
import com.huawei.espace.extend.appversion.bean.AppUpdateBean;
import com.huawei.espace.extend.appversion.bean.AppUpdateShowBean;
import com.huawei.espace.extend.appversion.view.AppUpdateDialog;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.control.ControlUtil;
import com.huawei.espace.extend.download.DownFileProgressListener;
import com.huawei.espace.extend.download.DownloadFileData;
import com.huawei.espace.extend.download.DownloadRunnable;
import com.huawei.espace.extend.other.module.OtherInterManager;
import com.huawei.espace.extend.tempPermission.TempManagerActivity;
import com.huawei.espace.extend.util.AppUtil;
import com.huawei.espace.extend.util.ExFileUtil;
import com.huawei.espace.extend.util.FilePrewiewUtil;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.extend.work.data.AppVersionUpdateSpData;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.setting.entity.UpgradeEntity;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.espace.widget.dialog.UpgradeAsyncTask;
import com.huawei.os.ActivityStack;
import com.huawei.utils.permission.NewPermissionUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AboutActivity extends BaseActivity implements OnClickListener {
    /**
     * The logo click count at which the build string is shown; counting starts at 0, so this is
     * reached on the seventh tap.
     */
    private static final int CRITICAL_COUNT = 6;
    /**
     * Period in milliseconds of the timer that resets the logo tap count; it is used both as the
     * first delay and as the repeat interval.
     */
    private static final int TIMER_DELAY = 300;
    /**
     * Value of the shared upgrade flag that marks an upgrade as available in showUpgradeVersion.
     */
    private static final int UPGRADE_STATUS = 2;
    private TextView versionNumber;
    private TextView versionNumberQrCode;
    private RelativeLayout versionHistory;
    private RelativeLayout privacyStatement;
    private ImageView aboutLogo;
    private View titleLeft;
    private LinearLayout mainBelowLayout;
    private LinearLayout copyrightBelowLayout;
    private LinearLayout qrCodeBelowLayout;

    /**
     * Number of logo taps in the current burst; it is guarded by the activity's monitor because
     * the reset timer changes it from another thread.
     */
    private int clickCount = 0;
    /**
     * Set by each logo tap after the first and cleared on every timer tick, so a tick that finds
     * it false means no tap came in the last period.
     */
    private boolean isClicked = false;
    /**
     * Once true, returning from a sub-panel no longer re-enables the logo tap listener.
     */
    private boolean versionDetailShown = false;
    private boolean isAboutSubView = false;
    private boolean whetherUpgrade = false;
    private boolean startBeforeLogin;
    private Button btnTestData;
    private AboutReceiver aboutReceiver;

    /**
     * Taps on the QR image itself, which is separate from the QR row; the long-press handler reads
     * it and resets it.
     */
    private int qrClickCount = 0;

    private OnClickListener onExClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.qrcode) {
                qrClickCount++;
            }
        }
    };

    private View.OnLongClickListener onExLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (view.getId() == R.id.qrcode) {
                if (ControlUtil.openTempPermissionManager()) {
                    if (qrClickCount == 4) {
                        qrClickCount = 0;
                        startActivity(new Intent(AboutActivity.this, TempManagerActivity.class));
                    }
                }
            }
            // Returning true consumes the long press, so the image's click listener does not also
            // fire for it.
            return true;
        }
    };

    @Override
    public void initializeData() {
        // This extra decides whether the update row, the update badge and the version history are
        // hidden.
        startBeforeLogin = this.getIntent().getBooleanExtra("start_before_login", false);
        aboutReceiver = new AboutReceiver();
        // The receiver is unregistered in clearData; it only handles the update-version action.
        ReceiverUtil.registerReceiver(this, new String[] {"com.dfht.app.updateVersion"}, aboutReceiver);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.about);
        setTitle(getString(com.huawei.R.string.about));
        initLogoImage();
        initLowerView();
        initTestEnvironment();
    }

    @Override
    public void onClick(View view) {
        // Logo taps skip the fast-click guard below, so a quick burst of taps is counted in full.
        if (view.getId() == R.id.logoabout) {
            logoImageClickHandler();
            return;
        }

        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.upgrade_version_layout:
                showAppVersionUpdateMsg(AboutActivity.this);
                break;
            case R.id.grcodeLayout:
                qrCodeClickHandler();
                break;
            case R.id.aboutsharelinkLayout:
                shareToFriendClickHandler();
                break;
            case R.id.aboutcopyrightlinkLayout:
                copyrightClickHandler();
                break;
            case R.id.aboutversionhistoryLayout:
                startHistoryVersionActivity();
                break;
            case R.id.privacy_statement_Layout:
                startPrivacyStatementActivity();
                break;
            case R.id.aboutopensourcelinkLayout:
                startOpenSourceActivity();
                break;
            case R.id.left_layout:
                leftTitleClickHandler();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the title's left button: it closes an open sub-panel first and only then
        // leaves the screen.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            leftTitleClickHandler();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void clearData() {
        // The dialog exists only after the update row has been tapped with cached update data,
        // hence the null check.
        if (updateDialog != null) {
            updateDialog.dismissDialog();
        }
        ReceiverUtil.unregisterReceiver(this, aboutReceiver);
    }

    private void initLogoImage() {
        aboutLogo = findViewById(R.id.logoabout);
        aboutLogo.setOnClickListener(this);
    }

    private void initLowerView() {
        titleLeft = findViewById(R.id.left_layout);
        // The listener is cleared and then set again, so this activity is the only click handler
        // on the left title view.
        titleLeft.setOnClickListener(null);
        titleLeft.setOnClickListener(this);
        mainBelowLayout = findViewById(R.id.about_main);
        qrCodeBelowLayout = findViewById(R.id.about_qrcode);
        copyrightBelowLayout = findViewById(R.id.about_copyright);

        versionNumber = findViewById(R.id.about_version_main);
        versionNumberQrCode = findViewById(R.id.about_version_qrcode);
        // The main and QR panels each have their own version label, so both are filled with the
        // same text.
        versionNumber.setText(getString(com.huawei.R.string.current_version) + getString(R.string.version_name));
        versionNumberQrCode.setText(getString(com.huawei.R.string.current_version) + getString(R.string.version_name));
        if (ControlUtil.openServerIPSetting()) {
            // With the server IP setting enabled, only the main label gets the test-version
            // prefix; the QR panel label keeps the plain text.
            versionNumber.setText(getString(com.huawei.R.string.current_version) + "测试版本_" + getString(R.string.version_name));
        }
        RelativeLayout layout = findViewById(R.id.upgrade_version_layout);
        // Hiding the row here is superseded by the check below, which sets the final visibility.
        if (startBeforeLogin) {
            layout.setVisibility(View.GONE);
        }
        layout.setOnClickListener(this);
        // The update row is shown only when update checking is enabled and the screen was not
        // started before login; the same condition gates the query below.
        if(ControlUtil.openAppVersionUpdate() && !startBeforeLogin){
            layout.setVisibility(View.VISIBLE);
        }else{
            layout.setVisibility(View.GONE);

        }

        // The QR row opens the QR panel, while tapping the QR image itself is handled by the
        // separate listeners set in showGooglePlayQrCodeIfNeed.
        RelativeLayout qrcode = findViewById(R.id.grcodeLayout);
        qrcode.setOnClickListener(this);
        RelativeLayout shareToFriend = findViewById(R.id.aboutsharelinkLayout);
        shareToFriend.setOnClickListener(this);
        //默认不支持
        shareToFriend.setVisibility(View.GONE);

        RelativeLayout copyright = findViewById(R.id.aboutcopyrightlinkLayout);
        copyright.setOnClickListener(this);
        versionHistory = findViewById(R.id.aboutversionhistoryLayout);
        versionHistory.setOnClickListener(this);
        versionHistory.setVisibility(View.GONE);
        privacyStatement = findViewById(R.id.privacy_statement_Layout);
        privacyStatement.setOnClickListener(this);
        RelativeLayout openSource = findViewById(R.id.aboutopensourcelinkLayout);
        openSource.setOnClickListener(this);
        // Starting the query here means isCheckAppUpdating stays true until the receiver gets a
        // reply for this instance's typeClass.
        if(ControlUtil.openAppVersionUpdate() && !startBeforeLogin) {
            loadAppUpdateVersionData();
        }
        showGooglePlayQrCodeIfNeed();
    }

    /**
     * Shows the upgrade badge when the shared upgrade flag equals UPGRADE_STATUS, unless the
     * screen was started before login, and records the pending upgrade in UpgradeEntity.
     */
    private void showUpgradeVersion() {
        View upgradeVersion = findViewById(R.id.upgrade_version);

        if (UPGRADE_STATUS == CommonVariables.getIns().getUpgradeFlag()) {
            whetherUpgrade = true;
        }
        if (whetherUpgrade && !startBeforeLogin) {
            upgradeVersion.setVisibility(View.VISIBLE);
            UpgradeEntity.setIsUpgrade(true);
        } else {
            upgradeVersion.setVisibility(View.GONE);
        }
    }

    private void showVersionHistoryIfNeed() {
        // Version history is shown only when the contact ability enables it and the user is past
        // login.
        boolean isEnabled = ContactLogic.getIns().getAbility().isVersionHistoryEnable() && !startBeforeLogin;
        versionHistory.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    private void showGooglePlayQrCodeIfNeed() {
        ImageView view = findViewById(R.id.qrcode);
        view.setImageResource(R.drawable.extend_ic_qrcode_logo);
        view.setOnClickListener(onExClickListener);
        view.setOnLongClickListener(onExLongClickListener);
    }

    private void qrCodeClickHandler() {
        setTitle(getString(com.huawei.R.string.qrcode));
        qrCodeBelowLayout.setVisibility(View.VISIBLE);
        mainBelowLayout.setVisibility(View.GONE);
        isAboutSubView = true;
        titleLeft.setOnClickListener(this);
    }

    private void shareToFriendClickHandler() {
        String upgradeURL = CommonVariables.getIns().getUpgradeUrl();
        // An empty upgrade URL falls back to the built-in download URL before the link is added to
        // the SMS text.
        String urlForDownload = TextUtils.isEmpty(upgradeURL) ? IntentData.DOWNLOAD_URL : upgradeURL;
        AndroidSystemUtil.sendSms("", this, getString(com.huawei.R.string.about_share_content) + urlForDownload);
    }

    private void copyrightClickHandler() {
        setTitle(getString(com.huawei.R.string.copyright));
        copyrightBelowLayout.setVisibility(View.VISIBLE);
        mainBelowLayout.setVisibility(View.GONE);
        isAboutSubView = true;
        titleLeft.setOnClickListener(this);
        aboutLogo.setOnClickListener(null);
    }

    private void startHistoryVersionActivity() {
        Intent intent = new Intent(this, VersionHistoryActivity.class);
        AboutActivity.this.startActivity(intent);
    }

    private void startPrivacyStatementActivity() {
        Intent intent = new Intent(this, WebViewShowActivity.class);
        intent.putExtra("TITLE", getString(com.huawei.R.string.privacy_statement));
        String privacyStatementAddress = PackageConfiguration.getPrivacyStatementUrl();
        intent.putExtra("URL", privacyStatementAddress);
        startActivity(intent);
    }

    private void startOpenSourceActivity() {
        Intent intent = new Intent(this, WebViewShowActivity.class);
        intent.putExtra("TITLE", getString(com.huawei.R.string.open_source_use_notice));
        intent.putExtra("URL", "file:///android_asset/opensoftware.html");
        startActivity(intent);
    }

    private void downloadAndInstallClickHandler() {

        // A download already in progress stops here with a toast, so a second task is not started.
        if (UpgradeEntity.isDownloadingOrNot()) {
            DialogUtil.showToast(this, com.huawei.R.string.downloding);
            return;
        }

        if (UpgradeEntity.isNeedUpgrade()) {
            UpgradeAsyncTask ut = new UpgradeAsyncTask(this);
            ut.execute();
            // The flag is cleared after the task starts, so another click before a new upgrade
            // flag is set does not start a second task.
            UpgradeEntity.setIsUpgrade(false);
        }

        if (!UpgradeEntity.isNeedUpgrade() && !whetherUpgrade) {
            DialogUtil.showToast(this, com.huawei.R.string.already_new_version);
        }
    }

    private void leftTitleClickHandler() {
        if (isAboutSubView) {
            setTitle(getString(com.huawei.R.string.about));
            qrCodeBelowLayout.setVisibility(View.GONE);
            copyrightBelowLayout.setVisibility(View.GONE);
            mainBelowLayout.setVisibility(View.VISIBLE);
            isAboutSubView = false;
            if (!versionDetailShown) {
                aboutLogo.setOnClickListener(this);
            }
        } else {
            // On the main panel, leaving means popping this activity from the app's activity
            // stack.
            ActivityStack.getIns().popup(this);
        }
    }

    /**
     * Counts a burst of logo taps: the first tap starts the reset timer, and the seventh shows the
     * build string. For example, seven taps each within about 300 ms of the last reach count 6 and
     * call showSubVersion; a 300 ms gap with no tap lets the timer set the count back to 0.
     */
    private synchronized void logoImageClickHandler() {
        switch (clickCount) {
            case 0:
                startClickTimer();
                break;
            case CRITICAL_COUNT:
                showSubVersion();
                break;
            default:
                isClicked = true;
                break;
        }
        // The count is increased after the switch, so the first tap sees 0 and the seventh sees
        // CRITICAL_COUNT.
        clickCount++;
    }

    private void startClickTimer() {
        // A new timer is made for each burst and cancels itself once a full period passes with no
        // tap.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread takes the activity's monitor, the same lock as the synchronized
                // tap handler, so the reset and the increment cannot interleave.
                synchronized (AboutActivity.this) {
                    if (!isClicked) {
                        clickCount = 0;
                        timer.cancel();
                        timer.purge();
                    }
                    isClicked = false;
                }
            }
        }, TIMER_DELAY, TIMER_DELAY);
    }

    private void showSubVersion() {
        versionNumber.setText(getString(com.huawei.R.string.current_version) + getString(R.string.version_name) + " "
            + getString(R.string.build));
        versionNumberQrCode.setText(getString(com.huawei.R.string.current_version) + getString(R.string.version_name) + " "
            + getString(R.string.build));
        versionDetailShown = true;
        // Removing the logo listener ends the gesture once the build string is visible.
        aboutLogo.setOnClickListener(null);
    }

    private void initTestEnvironment () {
        btnTestData = findViewById(R.id.btn_test_about);
        btnTestData.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The test button opens a bundled HTML asset through the system helper, and the
                // button is shown only when the control flag enables it.
                AndroidSystemUtil.startSecretUrlWithOutAnyOffice(AboutActivity.this, "file:///android_asset/H5JS.html", false);
            }
        });
        if (ControlUtil.openTestBtnForAboutActivity()) {
            btnTestData.setVisibility(View.VISIBLE);
        } else {
            btnTestData.setVisibility(View.GONE);
        }
    }

    /**
     * The creation time in milliseconds is a per-instance tag; it is sent with the version query,
     * and the receiver ignores broadcasts whose class extra does not match it.
     */
    private String typeClass = String.valueOf(System.currentTimeMillis());
    /**
     * Starts true and is set to false by any reply the receiver handles; until then tapping the
     * update row only shows a please-wait toast.
     */
    private boolean isCheckAppUpdating = true;
    private AppUpdateDialog updateDialog;
    /**
     * The cache is cleared before each query, so a failed or no-update reply leaves nothing for
     * showAppVersionUpdateMsg to find.
     */
    private void loadAppUpdateVersionData() {
        //每次请求之前先清除SP里缓存的数据
        AppVersionUpdateSpData.clearAppVersionSpData(AboutActivity.this);

        PersonalContact mine = ContactLogic.getIns().getMyContact();

        Map<String, String> map = new HashMap<String, String>();
        map.put("account",mine.getEspaceNumber());
        map.put("platform", String.valueOf(2));
        // The installed version code is sent so the server can compare it with the latest release.
        map.put("version", String.valueOf(AppUtil.getAPPVersionCode(this)));

        OtherInterManager.getAppUpdateVersionData(this,typeClass, map);
    }

    class AboutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String classType = intent.getStringExtra("class");
            InterDataSendBean bean = (InterDataSendBean) intent.getSerializableExtra("data");

            // Replies for other requests that share this action are dropped by comparing the class
            // extra with this instance's tag.
            if ((!classType.equals(AboutActivity.this.typeClass))) {
                return;
            }
            if ((!action.equals("com.dfht.app.updateVersion"))) {
                return;
            }

            // A reply of type 1001 clears the cache and ends the wait without showing the badge.
            if (bean.getType() == 1001) {
                //请求服务器失败
                AppVersionUpdateSpData.clearAppVersionSpData(context);
                isCheckAppUpdating = false;
                return;
            }

            AppUpdateBean appData = (AppUpdateBean) bean.getObj();
            // An update type of 0 means no update is cached, so tapping the row later shows the
            // no-update toast.
            if (appData.getData().getUpdateType() == 0) {
                //没有版本更新，清除本地缓存的spData,表示没有版本更新
                AppVersionUpdateSpData.clearAppVersionSpData(context);
                isCheckAppUpdating = false;
                return;
            }
            //有新版本,缓存版本数据到本地SP里
            AppVersionUpdateSpData.saveAppVersionDataToSp(context, new Gson().toJson(appData));
            isCheckAppUpdating = false;
            View view = findViewById(R.id.upgrade_version);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击版本更新
     */
    private void showAppVersionUpdateMsg(final Context context) {
        if (isCheckAppUpdating) {
            DialogUtil.showToast(context, "正在查询软件版本信息，请稍后...");
            return;
        }
        // The update data comes only from the cache filled by AboutReceiver, not from a new
        // request.
        final AppUpdateShowBean showBean = AppVersionUpdateSpData.getAppVersionSpData(context);
        //不显示废弃版本的内容
        if ((showBean != null) && (showBean.getGoneVersionBean() != null)) {
            showBean.getGoneVersionBean().setGoneVersionVisible(false);
        }
        if (showBean == null) {
            //当前暂无需要更新的版本
            DialogUtil.showToast(context, context.getResources().getString(R.string.tips_noAppVersionUpdate));
            return;
        }

        // A new dialog is built on each tap; its first listener only closes it, and the second
        // starts the download path.
        updateDialog = null;
        updateDialog = new AppUpdateDialog(context, showBean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismissDialog();
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog switches to its progress view before the URL is checked, and each
                // early return below dismisses it.
                updateDialog.switchProgressView(true);
                updateDialog.switchBtnView(false);

                // A URL whose last path part has no file extension cannot be saved under a file
                // name, so it is opened in the system browser instead; an empty URL only gets a
                // toast.
                if (!checkDownloadUrl(showBean.getDownUrl())) {
                    //下载地址未包含后缀名，跳转到浏览器进行下载
                    updateDialog.dismissDialog();
                    if (TextUtils.isEmpty(showBean.getDownUrl())) {
                        DialogUtil.showToast(context, "下载地址不正确，请联系管理员处理");
                    } else {
                        AndroidSystemUtil.startSystemBrowser(context, showBean.getDownUrl());
                    }
                    return;
                }

                // The target file is created before the permission request, so a path that cannot
                // be made stops here with a toast.
                final String filePath = getFilePath(showBean.getDownUrl());
                if (filePath == null) {
                    DialogUtil.showToast(context, "文件写入受限，请检查文件写入权限是否开启");
                    updateDialog.dismissDialog();
                    return;
                }
                NewPermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .callback(new NewPermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // The download starts only after write permission is granted; on
                            // denial a dialog asks for storage permission and the update dialog
                            // stays open.
                            DownloadFileData downFileData = new DownloadFileData(showBean.getDownUrl(), filePath);
                            downloadNewVersion(context, downFileData, filePath);
                        }

                        @Override
                        public void onDenied() {
                            DialogUtil.showSingleButtonDialog(AboutActivity.this,
                                AboutActivity.this.getResources()
                                    .getString(com.huawei.R.string.apply_for_storage_permission));
                            return;
                        }
                    }).request();
            }
        }, null);

        if (updateDialog != null)
            updateDialog.showDialog();
    }

    private boolean checkDownloadUrl(String downUrl) {
        if (downUrl == null) {
            return false;
        }
        int index = downUrl.lastIndexOf("/");
        if (index == -1) {
            return false;
        }
        String fileFullName = downUrl.substring(index + 1);
        if (fileFullName.lastIndexOf(".") == -1) {
            return false;
        }
        return true;
    }

    private String getFilePath(String downUrl) {
        try {
            int index = downUrl.lastIndexOf("/");
            String fileFullName = downUrl.substring(index + 1);
            String filePath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + System.currentTimeMillis() + "_" + fileFullName;
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            } else {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            }
            return filePath;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The download runs on a new thread; each progress callback updates the dialog, and the
     * completion step is posted to the UI thread.
     */
    private void downloadNewVersion(final Context context, final DownloadFileData downFileData, final String filePath) {
        new Thread(new DownloadRunnable(downFileData, context, new DownFileProgressListener() {
            @Override
            public void onProgress(long pro, long total) {
                updateDialog.setProgress(context, pro, total);
                // Progress at or past the total means the download is done, so the dialog is
                // closed and the file is opened with a MIME type taken from its path.
                if (pro >= total) {
                    //表示已经完成下载，关闭弹出框并打开文件
                    //主线程更新界面
                    AboutActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (updateDialog != null) {
                                updateDialog.dismissDialog();
                            }
                            int result = FilePrewiewUtil.openFileByTiredApp(context, ExFileUtil.getFileMimeTypeNew(filePath), filePath);
                            // A result of -101 from the file opener shows the open-failed toast;
                            // other results show nothing.
                            if (result == -101) {
                                DialogUtil.showToast(context, context.getResources().getString(com.huawei.R.string.open_office_fail));
                            }
                        }
                    });
                }
            }
        })).start();
    }
}
