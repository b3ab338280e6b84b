/*
 * Shows the welcome wallpaper while the app prepares, then picks the next screen. When saved
 * credentials let login be skipped, it hands the handler to DataInitLogic and listens for
 * server-connect and login-error broadcasts, whose data goes to DataInitLogic. Otherwise it sends
 * TAG_TOAUTHCHECK to the handler at once. On that message the handler waits until the welcome
 * screen has shown for DELAY_MIN milliseconds, checks the APK checksum and device version, then
 * opens LoginActivity or MainActivity with the incoming intent. isFirstInstall is read in the
 * first onResume and feeds that final choice.
 */
package com.huawei.espace.module.start.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import com.braralio.dfht.customs.R;
import com.huawei.application.BaseApp;
import com.huawei.common.CommonVariables;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.abs.BaseData;
import com.huawei.common.abs.BaseReceiver;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.device.DeviceManager;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.extend.ApkCheckActivity;
import com.huawei.espace.extend.control.ControlUtil;
import com.huawei.espace.extend.util.ApkCheckUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.framework.util.DeviceUtil;
import com.huawei.espace.framework.util.LocalLog;
import com.huawei.espace.module.login.ui.LoginActivity;
import com.huawei.espace.module.main.logic.DataInitLogic;
import com.huawei.espace.module.main.ui.MainActivity;
import com.huawei.espace.util.CommonUtil;
import com.huawei.module.anyoffice.SvnWapper;
import com.huawei.os.ActivityStack;
import com.huawei.sharedprefer.AccountShare;
import com.huawei.utils.FileUtil;
import com.huawei.utils.img.PhotoUtil;

import java.io.File;

public class StartToLoginActivity extends BaseActivity {
    /**
     * Minimum time in milliseconds the welcome screen stays up before moving on, unless launched
     * in the background.
     */
    public static final long DELAY_MIN = 2000;

    /**
     * Serves both as the handler message code and as the request code checked in onActivityResult.
     */
    private static final int TAG_TOAUTHCHECK = 100;

    private static final int GUIDEPAGE_VERSION = 1;

    private BaseReceiver receiver;

    private boolean firstCallOnResume = true;

    private boolean isFirstInstall;

    private long loadGuidePageBeginTime;

    private ImageView wallpaperIv;

    private Bitmap bitmap;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == TAG_TOAUTHCHECK) {
                long delay = 0;
                long curTime = System.currentTimeMillis();
                // Time since initializeComposition stamped the start. For example, a message 500
                // ms later gives lastTime 500 and delay 1500; at 2500 ms the delay stays 0.
                long lastTime = curTime - loadGuidePageBeginTime;
                boolean isBackgroundLaunch = (getIntent() != null) ? getIntent()
                        .getBooleanExtra("background_launch", false)
                        : false;
                // Background launches skip the wait entirely.
                if (!isBackgroundLaunch && DELAY_MIN > lastTime) {
                    delay = DELAY_MIN - lastTime;
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toGuidePages();
                    }
                }, delay);
            }

        }
    };

    private String[] broadcasts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // needInitData is evaluated before super.onCreate, so the flag is in place when the base
        // class starts.
        setCallServiceFlag(needInitData());
        setAppIconFlag(false);
        // A background launch moves the task back before any UI is set up.
        handleBackgroundLaunch();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initializeData() {
        requestPermission();
    }

    private void registerBroadcast(){
        // clearData unregisters the receiver with this same array.
        broadcasts = new String[] { "com.huawei.espace.service.connecttoserver",
                "com.huawei.espace.service.loginACKError" };
        receiver = new StartBaseReceiver();
        LocalBroadcast.getIns().registerBroadcast(receiver, broadcasts);

    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.welcome_done);
        wallpaperIv = findViewById(R.id.welcome_custom);
        // Start stamp for the DELAY_MIN calculation in the handler.
        loadGuidePageBeginTime = System.currentTimeMillis();
        int height = DeviceManager.getScreenHeight();
        int width = DeviceManager.getScreenWidth();
        initCustomWallpaper(width, height);
    }

    /**
     * Uses the bundled wallpaper when the poster id is empty, the timestamp is not positive, the
     * file is missing, or the current time is outside the begin–end window. Only otherwise is the
     * file decoded at screen size and kept in bitmap for onDestroy to recycle.
     */
    private void initCustomWallpaper(int width, int height){
        String posterId = AccountShare.getIns().getPosterId();
        long posterTimeStamp = AccountShare.getIns().getPosterTimestamp();
        if (TextUtils.isEmpty(posterId) || posterTimeStamp <= 0){
            Logger.debug("eSpaceApp", "poster ID = " + posterId);
            wallpaperIv.setImageResource(R.drawable.wallaper_pic);
            return;
        }
        File posterDir = FileUtil.getPosterDir(this);
        File file = new File(posterDir, FileUtil.createPosterName(posterId, posterTimeStamp));
        if(!file.exists()){
            wallpaperIv.setImageResource(R.drawable.wallaper_pic);
            return;
        }
        long beginTime = AccountShare.getIns().getPosterBeginTime();
        long endTime = AccountShare.getIns().getPosterEndTime();
        long curTime = System.currentTimeMillis();
        // Both ends are inclusive: a curTime equal to beginTime or endTime still shows the poster.
        if (curTime < beginTime || curTime > endTime){
            Logger.debug("eSpaceApp", "curTime = " + curTime + "/beginTime = " + beginTime + "/endTime = " + endTime);
            wallpaperIv.setImageResource(R.drawable.wallaper_pic);
            return;
        }

        bitmap = PhotoUtil.loadBitmapFromFile(file, width, height);
        wallpaperIv.setImageBitmap(bitmap);
    }

    @Override
    protected void onResume() {
        // Only the first onResume reads isFirstInstall; later resumes keep that value.
        if(firstCallOnResume) {
            firstCallOnResume = false;
            isFirstInstall = DeviceUtil.isFirstInstall();
            Logger.debug("eSpaceApp", "->isFirstInstall="+isFirstInstall);

        }
        super.onResume();
    }

    private void toGuidePages() {
        // The checksum runs only when ControlUtil enables it. A mismatch opens ApkCheckActivity
        // with an app-verification error text and the key from getEnKey, and the flow stops.
        if (ControlUtil.openApkCrc()) {
            if (!ApkCheckUtil.checkCrc32(this)) { //检验消息结果返回：效验码不匹配
                Intent intent = new Intent();
                intent.setClass(this, ApkCheckActivity.class);
                intent.putExtra("KEY", "当前APP校验出错，请从应用商店下载官方版本");
                intent.putExtra("number", ApkCheckUtil.getEnKey());
                startActivity(intent);
                return;
            }
        }

        // The version check always runs. An unsupported device gets ApkCheckActivity saying
        // Android 4.4 or later is required, and the flow stops.
        if (ApkCheckUtil.checkDeviceVersion() != true) { //检验版本，不支持就弹窗提示
            Intent intent = new Intent();
            intent.setClass(this, ApkCheckActivity.class);
            intent.putExtra("KEY", "当前设备版本过低，app仅支持Android4.4及以上设备");
            startActivity(intent);
            return;
        } else {
            toActivity(isFirstInstall);
        }
    }

    /**
     * 判断进入到哪个页面: 登陆 or 主页<br>
     * 一部分参数会被传递给下一个activity.
     */
    private void toActivity(boolean isFirstInstall) {
        // The incoming intent is reused, so its extras reach the next screen.
        Intent intent = getIntent();
        if (null == intent) {
            intent = new Intent();
        }
        boolean isSwitchServer = SelfDataHandler.getIns().getSelfData().isShowServerSettings();
        Class<?> cls = null;
        // On a first install with server settings shown, the user goes to login even if
        // credentials are stored.
        if (isFirstInstall && isSwitchServer) {
            cls = LoginActivity.class;
        } else if (isFirstLogin()) {
            Logger.info("eSpaceService", "[SSO] To Login");
            // Stores the current version name before sending the user to login.
            SelfDataHandler.getIns().getSelfData().setVersion(getString(R.string.version_name));
            cls = LoginActivity.class;
        } else {
            Logger.info("eSpaceService", "[SSO] To Main");
            cls = MainActivity.class;
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setClass(this, cls);
        startActivity(intent);
        ActivityStack.getIns().popup(this);
    }

    /**
     * True only when this is not a first install and isFirstLogin is false. It sets the service
     * flag in onCreate and decides in requestPermission whether data is loaded from the database.
     */
    private boolean needInitData() {
        boolean isFirstDownload = DeviceUtil.isFirstInstall();
        boolean bFirstLogin = isFirstLogin();
        if (!isFirstDownload && !bFirstLogin) {
            return true;
        }
        return false;
    }

    private boolean isFirstLogin(){
        boolean isUseSSO = SelfDataHandler.getIns().getSelfData().isUseSsoLogin();
        // With SSO on a HWUC terminal and no SSO info from SvnWapper, the stored password is
        // cleared and login is forced.
        if (isUseSSO && CommonVariables.getIns().isHwucInTermialConfig() && !SvnWapper.getIns().getSSOInfoOk()) {
            CommonVariables.getIns().setPassword("");
            Logger.warn("eSpaceApp", "is HWUC sso, not get login info, to login activity");
            return true;
        }
        String account = CommonVariables.getIns().getUserAccount();
        Logger.debug("eSpaceApp", "account#" + account);
        String password = CommonVariables.getIns().getPassword();
        boolean isLogoutFalg = CommonVariables.getIns().isFirstLogin();
        // A missing account, a missing password or the first-login flag each forces the login
        // screen.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || isLogoutFalg) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clearData() {
        LocalBroadcast.getIns().unRegisterBroadcast(receiver, broadcasts);
    }

    @Override
    protected void onDestroy(){
        // Frees the poster bitmap from initCustomWallpaper; when the bundled wallpaper was used,
        // bitmap stays unset and this is skipped.
        if (null != bitmap && !bitmap.isRecycled()){
            Logger.debug("eSpaceApp", "recycle bitmap.");
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (KeyEvent.KEYCODE_BACK == keyCode)
                || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isSupportStatusTheme() {
        return false;
    }

    @Override
    public boolean supportSwipe() {
        return false;
    }

    @Override
    protected void setScreenOrientation() {
        super.setScreenOrientation();
        // On tablets CommonUtil overrides the orientation set by the base class.
        if(CommonUtil.isPad(this)) {
            CommonUtil.setScreenOrientation(this, true);
        }
    }

    private void handleBackgroundLaunch() {
        boolean isBackgroundLaunch = false;
        Intent intent = getIntent();
        if(intent != null) {
            isBackgroundLaunch = intent.getBooleanExtra("background_launch", false);
        }

        if(isBackgroundLaunch) {
            Logger.debug("eSpaceService", "Voip Push : moveTaskToBack");
            // The true argument moves the whole task back even when this is not its root activity.
            moveTaskToBack(true);
        }
    }

    private void requestPermission(){
        // Log setup happens only in the front process.
        if (BaseApp.instance().isFrontProcess()) {
            LocalLog.initializeLog();
            Logger.info("eSpaceService", "Main Process");
        }
        if(needInitData()){
                Logger.info("eSpaceService", "load data from db");
                // This branch sends no TAG_TOAUTHCHECK itself; DataInitLogic receives the handler
                // instead.
                DataInitLogic.getIns().init(handler, true,false);
                registerBroadcast();
        } else {
            Logger.info("eSpaceService", "not need to load data from db");
            handler.sendEmptyMessage(TAG_TOAUTHCHECK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with a true "data" extra opens MainActivity and pops this screen; every
        // other result ends the process.
        if (requestCode == TAG_TOAUTHCHECK) { // 从授权验证界面回来
            if (resultCode == RESULT_OK) {
                boolean isAuthCheckSuccess = data.getBooleanExtra("data", false);
                if (isAuthCheckSuccess) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.setClass(this, MainActivity.class);
                    startActivity(intent);
                    ActivityStack.getIns().popup(this);
                } else {
                    System.exit(0);
                }
            } else {
                System.exit(0);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, so it holds no reference to the activity; it only stores each broadcast's data
     * through DataInitLogic.
     */
    private static class StartBaseReceiver implements BaseReceiver {
        @Override
        public void onReceive(String action, BaseData data) {
            Logger.debug("eSpaceApp", "start activity action : " + action);
            DataInitLogic.getIns().saveDataForActivity(action, data);
        }
    }

    /**
     * JavaScript bridge. WebView calls such methods off the main thread, so the work is posted to
     * handler: it saves the guide-page version, then leaves through toActivity.
     */
    final class InJavaScript {
        @JavascriptInterface
        public void runOnAndroidJavaScript()  {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SelfDataHandler.getIns().getSelfData()
                            .setGuidePagesVerison(GUIDEPAGE_VERSION);
                    toActivity(isFirstInstall);
                }
            });
        }
    }
}
