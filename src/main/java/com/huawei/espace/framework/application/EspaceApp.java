/*
 * Wires the app together when its process starts: it loads extra dex files, registers background
 * and foreground hooks, sets up the shared singletons, database strategies, error listeners, local
 * and system broadcast receivers, and finally the map SDK. doOnCreate runs in every process, but a
 * process for which BaseApp.isFrontProcess() is false stops after installing an uncaught-exception
 * handler. Everything after that point, along with onTrimMemory and onConfigurationChanged, only
 * acts in the front process. The class also serves as the shared listener for request and response
 * errors, login callbacks and call choices. Those callbacks turn each event into a toast, a
 * dialog, a navigation step or a call into ApplicationHandler.
 */
package com.huawei.espace.framework.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.braralio.dfht.customs.R;
import com.huawei.anyoffice.sdk.network.NetworkReceiver;
import com.huawei.anyoffice.sdk.network.ScreenOnReceiver;
import com.huawei.application.BaseApp;
import com.huawei.common.LocalBroadcast;
import com.huawei.common.os.BadgeCountNew;
import com.huawei.common.os.EventHandler;
import com.huawei.common.os.LogoUnreadUtil;
import com.huawei.common.res.LocContext;
import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.MyAbility;
import com.huawei.dao.ConferenceShift;
import com.huawei.dao.DbEncryptChecker;
import com.huawei.dao.DbEncryptionHelper;
import com.huawei.dao.DbVindicate;
import com.huawei.dao.impl.ConferenceDao;
import com.huawei.dao.impl.ConferenceMemberDao;
import com.huawei.device.DeviceManager;
import com.huawei.dispatcher.OprCmdConsumer;
import com.huawei.dispatcher.OprCmdConsumers;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.common.CrashExceptionHandler;
import com.huawei.espace.common.DeleteThumbnailTask;
import com.huawei.espace.common.OnRequestError;
import com.huawei.espace.common.OnResponseError;
import com.huawei.espace.common.RequestErrorCodeHandler;
import com.huawei.espace.common.ResponseErrorCodeHandler;
import com.huawei.espace.data.proc.CommonCallback;
import com.huawei.espace.data.proc.CommonProc;
import com.huawei.espace.data.proc.DataProc;
import com.huawei.espace.data.proc.LoginProc;
import com.huawei.espace.extend.util.AppFontBackHelper;
import com.huawei.espace.extend.util.ExNotificationUtil;
import com.huawei.espace.framework.SelfServiceInvoker;
import com.huawei.espace.framework.common.ExitServices;
import com.huawei.espace.framework.util.DeviceUtil;
import com.huawei.espace.framework.util.LocalLog;
import com.huawei.espace.framework.util.MediaUtil;
import com.huawei.espace.function.CallFunc;
import com.huawei.espace.function.ConferenceFunc;
import com.huawei.espace.function.ImFunc;
import com.huawei.espace.function.NotificationFunc;
import com.huawei.espace.function.OprMsgFunc;
import com.huawei.espace.function.RecentConversationFunc;
import com.huawei.espace.module.chat.logic.ImageLoaderFactory;
import com.huawei.espace.module.chat.ui.ChatActivity;
import com.huawei.espace.module.main.ui.MainActivity;
import com.huawei.espace.module.oprcmd.LogCollectionOprCmdConsumer;
import com.huawei.espace.receiver.AnyOfficeQuitReceiver;
import com.huawei.espace.receiver.LaunchEspaceReceiver;
import com.huawei.espace.receiver.PhoneListenerReceiver;
import com.huawei.espace.receiver.ThirdPartyInvokeReceiver;
import com.huawei.espace.util.OnCallChooseListener;
import com.huawei.espace.util.SpannableStringParser;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.http.HttpCloudHandler;
import com.huawei.lang.EncryptObj;
import com.huawei.module.opr.ImOprCmdConsumer;
import com.huawei.module.um.SystemMediaManager;
import com.huawei.network.TcpCirChannel;
import com.huawei.os.ActivityStack;
import com.huawei.push.ExceptionHandler;
import com.huawei.reportstatistics.controller.EventReporter;
import com.huawei.service.CallInvoker;
import com.huawei.service.CheckRootService;
import com.huawei.service.EspaceService;
import com.huawei.service.login.EC6LoginInvoker;
import com.huawei.service.login.EC6LoginStrategyOn;
import com.huawei.service.login.LoginRequester;
import com.huawei.uportal.ConferenceAbilityEC6;
import com.huawei.uportal.TcpSocketFactoryEC6;
import com.huawei.uportal.TokenAndAutoStrategyEC6;
import com.huawei.utils.FileUtil;
import com.huawei.utils.ZipUtil;
import com.huawei.voip.TLS;

import java.io.File;
import java.io.IOException;

/**
 * Application start here.
 */
public class EspaceApp extends Application implements OnRequestError, OnResponseError, CommonCallback,
		OnCallChooseListener {

	/**
	 * Package name handed to BaseApp.initState, which must receive it before isFrontProcess() can
	 * tell the processes apart.
	 */
	private static final String FRONT_PKG = "com.braralio.dfht.customs";

    /**
     * Number of entries the extracted conference resource directory must hold exactly for
     * initDataConfRes to skip unzipping again.
     */
    private static final int EXPECTED_FILE_LENGTH = 7;

    /**
     * A single shared instance, so that onRequestError can remove a tip that is still queued
     * before posting it again.
     */
    private static Runnable showErrorTaskTip;

    /**
     * Shows the generic request-failed toast using the global context, so it needs no activity.
     */
    private static class ShowErrorTaskTip implements Runnable {
        @Override
        public void run() {
            DialogUtil.showToast(LocContext.getContext(), com.huawei.R.string.request_failed);
        }
    }

    /**
     * Shows desc in a one-button dialog on whichever activity is on top when the runnable runs,
     * not when it is posted.
     */
    private static class ShowSingleBtnTip implements Runnable {
        private final String desc;

        public ShowSingleBtnTip(String desc) {
            this.desc = desc;
        }

        @Override
        public void run() {
            DialogUtil.showSingleButtonDialog(ActivityStack.getIns().getCurActivity(), desc);
        }
    }

    /**
     * Font scale captured in doOnCreate, front process only; onConfigurationChanged compares new
     * configurations against it.
     */
    private float lastFontScale;

    /**
     * Language captured in doOnCreate; while it stays null or empty, onConfigurationChanged
     * ignores language changes.
     */
    private String lastLan = null;

    static {
        // Runs once at class load, before any instance exists, so the encryption checker is in
        // place before database work begins.
        EncryptObj.registerChecker(new DbEncryptChecker());
        showErrorTaskTip = new ShowErrorTaskTip();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after super so that classes in the secondary dex files can load before
        // the helper below or onCreate touches them.
        MultiDex.install(this);
        // On going to the background, shows a toast and a warning notification with id 101. On
        // returning to the foreground, onFont removes that id, so both callbacks must keep the
        // same id and channel.
        new AppFontBackHelper().register(this, new AppFontBackHelper.OnAppStatusListener() {
            @Override
            public void onFont() {
                // 回到前台时去除后台运行的notification
                ExNotificationUtil.removeNotification(getApplicationContext(), 101);
            }

            @Override
            public void onBack() {
                DialogUtil.showToast(getApplicationContext(), LocContext.getString(R.string.espace) + "进入后台运行");

                Notification.Builder builder = ExNotificationUtil.getNormalBuilder(getApplicationContext(),
                    "channel_id_push", LocContext.getString(R.string.espace) + "正在后台运行", "请注意您的信息安全，不要随意输入账号和密码信息");
                ExNotificationUtil.showNotification(getApplicationContext(), "channel_id_push",
                    101, builder.build());
            }
        });
    }
    
    /**
     * The cache work runs on a pool thread so the callback returns at once; the level is passed on
     * to clearCache unchanged.
     */
    @Override
    public void onTrimMemory(final int level) {
    	super.onTrimMemory(level);
    	if (!BaseApp.instance().isFrontProcess()) {
    		return;
    	}
    	Logger.debug("eSpaceApp", "level = " + level);
    	ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
			@Override
			public void run() {
				clearCache(level);
			}
		});	
    }

    private void clearCache(int level) {
    	// Standard trim levels at or above RUNNING_CRITICAL include UI_HIDDEN and BACKGROUND. For
    	// example, level 20 also clears media caches, while RUNNING_LOW (10) only clears the movie
    	// cache below.
    	if (level >= TRIM_MEMORY_RUNNING_CRITICAL) {
    		SystemMediaManager.getIns().clearCacheIfTooLarge();
		}
    	ImageLoaderFactory.ins().clearMovieCache();
    	Logger.debug("eSpaceApp", "end");
    }
    
    @Override
	public void onCreate() {
		super.onCreate();
        // Runs before the map SDK is set up, so the map SDK is initialised in every process,
        // including those where doOnCreate returns early.
        doOnCreate(this);
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());

        // 百度地图sdk集成了WGS84转换成BD09坐标的功能。在初始化的时候，通过SDKInitializer设置坐标类型。
        // 默认是bd09ll百度经纬度坐标，可以不用设置，默认状态就是bd09ll
        SDKInitializer.setCoordType(CoordType.BD09LL);
	}
    
	/**
	 * The same two DAO instances are registered both as table strategies and as encryption-upgrade
	 * objects, so both mechanisms act on the same objects.
	 */
	private void configStrategyAfterCreate() {
		ConferenceDao conferenceDao = new ConferenceDao();
		ConferenceMemberDao conferenceMemberDao = new ConferenceMemberDao();
		DbVindicate.getIns().addTableStrategy(conferenceDao);
		DbVindicate.getIns().addTableStrategy(conferenceMemberDao);
		DbVindicate.getIns().configShiftStrategy(new ConferenceShift());
		DbEncryptionHelper.addUpgradeObject(conferenceDao);
		DbEncryptionHelper.addUpgradeObject(conferenceMemberDao);
		// Runs in every process, before the front-process check in doOnCreate.
		EC6LoginInvoker.instance().setEC6LoginStrategy(new EC6LoginStrategyOn());
	}
	
	/**
	 * initState must come before any isFrontProcess() call, because the front-process test depends
	 * on the package it is given.
	 */
	public void doOnCreate(Application app) {
		// BaseApp should be first line
		BaseApp.instance().initState(app, FRONT_PKG);
		BaseApp.instance().initContext(app);
		if (BaseApp.instance().isFrontProcess()) {
			LocalLog.initializeLog();
			Logger.info("eSpaceService", "Main Process");
		}
		// Registered in every process, before initOtherData and before the early return.
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallback());
		BaseApp.instance().initOtherData(app);
		if (BaseApp.instance().isFrontProcess()) {
			TLS.moveTLSKeyForUpgrade(this);
		}
		FileUtil.moveRawOutFromApp(this, com.huawei.R.raw.ringing, "ringing.wav");
		configStrategyAfterCreate();
		RequestErrorCodeHandler.setListener(this);
		ResponseErrorCodeHandler.setListener(this);
        ApplicationHandler applicationHandler = ApplicationHandler.getIns();
        CrashExceptionHandler.setListener(applicationHandler);
        ExitServices.setService(applicationHandler);
		// The error listeners, exit service and self-service connection are set in every process,
		// so these hooks exist even in processes that return early.
		SelfServiceInvoker.init(this, new OnConnection());
		LogoUnreadUtil.enableLogoUnreadMsgCountShow();
		if (LogoUnreadUtil.checkIfCanUseCallBadge()) {
		    LogoUnreadUtil.registerStrategy(new BadgeCountNew());
		}
		// Non-front processes get only the uncaught-exception handler and skip every module,
		// receiver and resource setup below.
		if (!BaseApp.instance().isFrontProcess()) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
			return;
		}

		MyAbility.configConferenceAbility(new ConferenceAbilityEC6());
		TcpCirChannel.configTcpSocketFactory(new TcpSocketFactoryEC6());

        // One strategy object is shared by the HTTP handler and the login requester, so token and
        // auth state is kept in one place.
        TokenAndAutoStrategyEC6 strategyEC6 = new TokenAndAutoStrategyEC6();
        HttpCloudHandler.configTokenAndAuthStrategyUportal(strategyEC6);
        LoginRequester.configTokenAndAuthStrategyUportal(strategyEC6);
		
		EspaceService.addOnServiceLifecycle(CallInvoker.instance());
		CheckRootService.check();
		logVersionInfo();
		initModule();
		LoginProc.setCallback(this);
		CommonProc.setCallback(this);
		// Registers the processor from DataProc with LocalBroadcast.
		registerBroadcastProc(DataProc.getIns().getProc());
		BaseApp.registerDefaultLocalReceiver();
		initResourceFile();
		// Baselines for onConfigurationChanged. They are only set here, so later comparisons are
		// always against the values from startup.
		lastLan = DeviceManager.getLocalLanguage();
		lastFontScale = DeviceUtil.getFontScale();
        // Thumbnail cleanup runs on the shared AsyncTask pool and does not block onCreate.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new DeleteThumbnailTask());
        //注册广播
        registerReceiver();
	}

	/**
	 * Registers the receivers on the application context at run time, so they stay active for the
	 * life of the process, not of an activity.
	 */
	private void registerReceiver() {
        Context ctx = getApplicationContext();
        //网络回调功能
        NetworkReceiver codeNetWorkReceiver = new NetworkReceiver();
        IntentFilter codeNetworkIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        ctx.registerReceiver(codeNetWorkReceiver, codeNetworkIntentFilter);

        AnyOfficeQuitReceiver anyOfficeQuitReceiver = new AnyOfficeQuitReceiver();
        IntentFilter anyofficeQuitFilter = new IntentFilter("com.huawei.anyoffice.action.quit");
        ctx.registerReceiver(anyOfficeQuitReceiver, anyofficeQuitFilter);

        PhoneListenerReceiver phoneListenerReceiver = new PhoneListenerReceiver();
        // High priority lets this receiver run early among the receivers of an ordered phone-state
        // broadcast.
        IntentFilter phoneListenerFilter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        //设置优先级
        phoneListenerFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        ctx.registerReceiver(phoneListenerReceiver, phoneListenerFilter);

        ScreenOnReceiver screenOnReceiver = new ScreenOnReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        ctx.registerReceiver(screenOnReceiver,filter);

        LaunchEspaceReceiver launchEspaceReceiver = new LaunchEspaceReceiver();
        IntentFilter launchEspaceFilter = new IntentFilter();
        launchEspaceFilter.addAction("com.huawei.eSpaceMobile.startup");
        launchEspaceFilter.addAction("com.huawei.espace.action.CHAT");
        launchEspaceFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // Passing a permission means only senders holding it can reach this receiver; the
        // third-party receiver below uses the same rule.
        ctx.registerReceiver(launchEspaceReceiver, launchEspaceFilter
                , "com.huawei.eSpaceMobileApp", null);

        ThirdPartyInvokeReceiver invokeReceiver = new ThirdPartyInvokeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawei.eSpaceMobile.im");
        intentFilter.addAction("com.huawei.eSpaceMobile.presence");
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        ctx.registerReceiver(invokeReceiver, intentFilter, "com.huawei.eSpaceMobileApp", null);

    }

    /**
     * Writes the app build strings and device details to the log once per front-process start.
     */
    @RequiresApi(Build.VERSION_CODES.O)
	@SuppressLint("MissingPermission")
	private void logVersionInfo() {
		Logger.info("eSpaceApp", "eSpace Mobile Version: " + getString(R.string.version_name) + ", build time "
		        + getString(R.string.buildTimestamp) + " " + getString(R.string.build));
		Logger.info("eSpaceApp", "Android OS Version: " + android.os.Build.VERSION.RELEASE);
		Logger.info("eSpaceApp", "Android Device Model: " + android.os.Build.MODEL);
        Logger.info("eSpaceApp", "Android Device Serial: " + DeviceManager.getSerialNum());
		Logger.info("eSpaceApp", "Android Device Version SdkInt: " + android.os.Build.VERSION.SDK_INT);
		Logger.info("eSpaceApp", "Android Device Version CpuAbi: " + android.os.Build.CPU_ABI);
		Logger.info("eSpaceApp", "Android Device Version Display: " + android.os.Build.DISPLAY);
		Logger.info("eSpaceApp", "Android Device Version Board: " + android.os.Build.BOARD);
		Logger.info("eSpaceApp", "Android Device Version MANUFACTURER: " + Build.MANUFACTURER);
	}

	/**
	 * OprMsgFunc receives its notice-bar and recent-conversation targets before register(), so it
	 * has them as soon as it is registered.
	 */
	private void initModule() {
		MediaUtil.getInstance();
		ImFunc imFunc = ImFunc.getIns();
		imFunc.initImNotify(ChatActivity.class);
		RecentConversationFunc recentFunc = RecentConversationFunc.getIns();
		NotificationFunc.getIns();
		OprMsgFunc oprMsgFunc = OprMsgFunc.getInstance();
		oprMsgFunc.setNoticeBarNotify(imFunc);
		oprMsgFunc.setRecentNotify(recentFunc);
		oprMsgFunc.register();
		initOprCmdConsumer();
		SystemMediaManager.getIns();
		SpannableStringParser.register(this);
		EventReporter.getIns().setNeedSendToConfigFile(true);
	}

	private void initResourceFile() {
		// Resource extraction can involve disk and zip work, so it runs on the fixed pool and not
		// on the main thread.
		ThreadManager.getInstance().addToFixedThreadPool(new Runnable() {
			@Override
			public void run() {
				initDataConfRes();
			}
		});
	}

	/**
	 * If the directory exists with exactly 7 entries, nothing happens. With 6 entries, or if
	 * listFiles() returns null, the directory is deleted and AnnoRes.zip is unzipped again. If the
	 * directory is missing, the zip is unzipped straight away.
	 */
	private void initDataConfRes() {
		String filePath = ConferenceFunc.DATACONF_RES_PATH;
		File annoDir = new File(filePath);
		if (annoDir.exists()) {
			Logger.debug("eSpaceApp", annoDir.getAbsolutePath());
			File[] files = annoDir.listFiles();
			if (files != null && EXPECTED_FILE_LENGTH == files.length) {
				return;
			}
			FileUtil.deleteFile(annoDir);
		}
		try {
			// An IOException here is only logged, so the directory may stay missing or partial
			// until the next startup check.
			ZipUtil.unZipFile(this.getAssets().open("AnnoRes.zip"), filePath);
		} catch (IOException e) {
			Logger.error("eSpaceApp", "close...Exception->e" + e.toString());
		}
	}

	private void initOprCmdConsumer() {
		OprCmdConsumer consumer = OprCmdConsumers.getInstance();
		consumer.addOprCmdConsumer(new LogCollectionOprCmdConsumer());
		consumer.addOprCmdConsumer(new ImOprCmdConsumer());
	}

	private void registerBroadcastProc(LocalBroadcast.LocalBroadcastProc proc) {
		LocalBroadcast.getIns().registerBroadcastProc(proc);
	}

    /**
     * Push and other non-front processes ignore configuration changes entirely.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (!BaseApp.instance().isFrontProcess()) {
            Logger.debug("eSpaceApp", "push process.");
            return;
        }

        String currentLan = DeviceManager.getLocalLanguage();
        // With lastLan "zh" and currentLan "en", this is true; with an empty lastLan, it is false
        // whatever the current value is.
        boolean isLanChanged = !TextUtils.isEmpty(lastLan) && !lastLan.equals(currentLan);
        // The 0.01 tolerance absorbs float noise. For example, going from 1.0 to 1.15 gives a
        // difference of 0.15 and counts as a change.
        boolean isFontChanged = Math.abs(newConfig.fontScale - lastFontScale) > 0.01;

        Logger.debug("eSpaceApp", "currentLan : " + currentLan + ",lastLan : " + lastLan + ",lastFontScale : "
                + lastFontScale + ",currentFontScale : " + newConfig.fontScale);
        // Either change makes ApplicationHandler force an exit before super handles the new
        // configuration.
        if (isLanChanged || isFontChanged) { // 语言切换或者字体兼容
            ApplicationHandler.getIns().forceExit();
        }
        super.onConfigurationChanged(newConfig);
    }

	@Override
	public void onRequestError() {
		// Removing the shared runnable first means a burst of request errors leaves at most one
		// toast pending.
		EventHandler.getIns().removeCallbacks(showErrorTaskTip);
		EventHandler.getIns().post(showErrorTaskTip);
	}

	/**
	 * A new runnable is made for each call, so, unlike request errors, response-error dialogs are
	 * not merged.
	 */
	@Override
	public void onResponseError(String desc) {
		EventHandler.getIns().post(new ShowSingleBtnTip(desc));
	}

	/**
	 * The dialog's click listener carries the URL and opens it in an external viewer.
	 */
	@Override
	public void onForgetPwd(String desc, String url) {
		DialogUtil.showWrongPasswordDialog(ActivityStack.getIns().getCurActivity(), desc, new OnForgetPwdListener(url));
	}

	@Override
	public void onKickedBySVNGateway() {
		ApplicationHandler.getIns().handleBackToLogin(-11, null, true);
	}

	@Override
	public void onBackToLoginView(int id, String desc, boolean isTimeOut) {
		ApplicationHandler.getIns().handleBackToLogin(id, desc, isTimeOut);
	}

	@Override
	public void onLogin() {
		ApplicationHandler.getIns().handleLogin();
	}
	
	/**
	 * Passes the chosen device number straight to CallFunc for dialling.
	 */
	@Override
	public void onCallChoose(String deviceNumber) {
		CallFunc.getIns().dial(deviceNumber);
	}

    @Override
    public void onPhoneChoose(String phoneNumber) {
        // Activities above MainActivity are popped first, so the top activity fetched next should
        // be MainActivity when it is in the stack.
        ActivityStack.getIns().popupAbove(MainActivity.class);
        Activity topActivity = ActivityStack.getIns().getCurActivity();
        // The number travels in the "phone_number_called" extra. If no activity is on the stack,
        // the choice is dropped.
        if (topActivity != null) {  //pull up MainActivity,and sent phonenumber
            Intent intent = new Intent(topActivity, MainActivity.class);
            intent.putExtra("phone_number_called", phoneNumber);
            topActivity.startActivity(intent);
        }
    }

    private static class OnForgetPwdListener implements android.view.View.OnClickListener {

		private final String url;

		public OnForgetPwdListener(String url) {
			this.url = url;
		}

		@Override
		public void onClick(View view) {
			retakePassword(view.getContext(), url);
		}

		private void retakePassword(Context context, String url) {
			// FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the view's context is not an
			// activity.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}

	}

}
