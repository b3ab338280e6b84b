/*
 * Exposes native actions to page script through JavascriptInterface methods: closing the page,
 * chat navigation, orientation toggling, code scanning, attendance, file preview, app and version
 * info, authentication and speech input. Several methods cast the held context to Activity, so the
 * bridge has to be built with one. Scans and authentication give their outcome later, through
 * startActivityForResult on that Activity, not as return values.
 */
package com.huawei.espace.extend.js;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.huawei.R;
import com.huawei.common.CommonVariables;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.auth.ExAuthActivity;
import com.huawei.espace.extend.bjcustoms.speech.SpeechRecognitionDialog;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.common.send.InterDataSendUtil;
import com.huawei.espace.extend.control.ControlUtil;
import com.huawei.espace.extend.control.ControlVersionUtil;
import com.huawei.espace.extend.hwscan.HWScanActivity;
import com.huawei.espace.extend.js.bean.AppInfoBean;
import com.huawei.espace.extend.newsign.ui.NewSignActivity;
import com.huawei.espace.extend.other.emailPreview.H5EmailPreviewActivity;
import com.huawei.espace.extend.util.AppUtil;
import com.huawei.espace.extend.util.rsa.SafeKeyUtil;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.module.chat.logic.ChatJumpUtil;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;
import com.huawei.utils.permission.NewPermissionUtils;

import java.util.List;

public class JSToAndroidMethod {
    private Context context;
    /**
     * Sent as the "uid" extra when previewing a file. A null value is replaced by "" on first use
     * and stored back, so later calls also send a non-null value.
     */
    private String previewFileCookie;

    public JSToAndroidMethod(Context mContext) {
        context = mContext;
    }

    public JSToAndroidMethod(final Context context, final String previewFileCookie) {
        this.context = context;
        this.previewFileCookie = previewFileCookie;
    }

    /**
     * Calling goHome() with no argument closes the page without the refresh broadcast.
     */
    @JavascriptInterface
    public void goHome() {
         goHome(false);
    }

    /**
     * With needHome true, a broadcast with the refresh action goes out before the hosting activity
     * is popped from the stack.
     */
    @JavascriptInterface
    public void goHome(boolean needHome) {
        if (needHome) {
            Intent intent = new Intent();
            intent.setAction("com.dfht.refreshPage");
            context.sendBroadcast(intent);
        }
        ActivityStack.getIns().popup((Activity) context);
    }

    /**
     * Removing "amp;" turns an HTML-escaped "&amp;" in the key into "&". The key is then sent with
     * code 1000 to receivers of the callback action, tagged with the context's class name.
     */
    @JavascriptInterface
    public void alipayForOrderFlagKey(String signtype, String businessKey, String flagKey) {
        flagKey = flagKey.replace("amp;","");
        InterDataSendUtil.sendReceiverMsg(context, context.getClass().getName(), "com.dfht.alipayCallBack",
                new InterDataSendBean(1000,flagKey));
    }

    @JavascriptInterface
    public void toSingleChat(String account, String userName) {
        ChatJumpUtil.goToChat(context, account, userName);
    }

    @JavascriptInterface
    public void toGroupChat(String groupId, String groupName) {
        ChatJumpUtil.gotoGroupChat(context, groupId, groupName);
    }

    /**
     * Toggles only between portrait and landscape. Any other requested orientation, such as
     * unspecified, is left as it is, so nothing happens until an orientation has been set
     * explicitly.
     */
    @JavascriptInterface
    public void switchScressnOrientation() {
        if (((Activity)context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Returns "" when no password is held. Otherwise the password goes through SafeKeyUtil's
     * public-key encryption before it reaches the page.
     */
    @JavascriptInterface
    public String getPassword() {
        String password = CommonVariables.getIns().getPassword();
        if (TextUtils.isEmpty(password)) {
            return "";
        }
        return SafeKeyUtil.encryptDataByPubkey(password);
    }

    /**
     * Delegates to AndroidSystemUtil with the external images URI and ACTION_PICK. Nothing is
     * returned to script from here.
     */
    @JavascriptInterface
    public void getImageFromNative() {
        AndroidSystemUtil.startPhotoZoom(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Intent.ACTION_PICK, (Activity) context, 0, null);
    }

    /**
     * The script's data is forwarded as the "data" extra along with id "jsToAndroid".
     * HWScanActivity echoes it back under "name" next to the scanned value, and the hosting
     * Activity receives this under request code 1001.
     */
    @JavascriptInterface
    public void openQRCodeScan(final String data) {
        NewPermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(new NewPermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent();
                        intent.setClass(context, HWScanActivity.class);
                        intent.putExtra("id", "jsToAndroid");
                        intent.putExtra("data", data);
                        ((Activity)context).startActivityForResult (intent, 1001);
                    }

                    @Override
                    public void onDenied() {
                        DialogUtil.showSingleButtonDialog(context,
                                context.getResources().getString(R.string.apply_for_camera_permission));
                    }
                }).request();
    }

    @JavascriptInterface
    public void launchAttendance() {
        context.startActivity(new Intent(context, NewSignActivity.class));
    }

    @JavascriptInterface
    public void previewFile(String fileKey) {
        Intent intent = new Intent();
        intent.setClass(context, H5EmailPreviewActivity.class);
        intent.putExtra("KEY", fileKey);
        // The null check writes "" into the field itself, not just into the intent.
        if(previewFileCookie == null) {
            previewFileCookie = "";
        }
        intent.putExtra("uid", previewFileCookie);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void shareToContact() {
        // The broadcast carries no payload, since the bean is null.
        InterDataSendUtil.sendReceiverMsg(context, context.getClass().getName(), "com.dfht.h5.shareUrlToContact", null);
    }

    @JavascriptInterface
    public int getAPPVersionCode() {
        return AppUtil.getAPPVersionCode(context);
    }

    @JavascriptInterface
    public String getAPPVersionName() {
        return AppUtil.getAPPVersionName(context);
    }

    /**
     * Serialises the platform "Android", the app name, the version code as apiVersion and the
     * version name into one JSON string for script.
     */
    @JavascriptInterface
    public String getAppInfo() {
        String appName = context.getString(R.string.app_name);
        int apiVersion = AppUtil.getAPPVersionCode(context);
        String appVersion = AppUtil.getAPPVersionName(context);
        AppInfoBean bean = new AppInfoBean("Android", appName, apiVersion, appVersion);
        Gson gson = new Gson();
        return gson.toJson(bean);
    }

    @JavascriptInterface
    public int getAuthCheckVersion() {
        return ControlVersionUtil.getAuthCheckVersion();
    }

    /**
     * Returns false, without opening anything, in four cases: the user is away (a toast is also
     * shown), the auth control is off, the installed version code is below the required one (for
     * example 120 against 125), or starting the activity throws. True only means ExAuthActivity
     * was started; its outcome comes back later under request code 1001.
     */
    @JavascriptInterface
    public boolean openAuthCheck() {
        if (PersonStatusUtil.isUserAway()) {
            DialogUtil.showToast(context,
                    context.getResources().getString(R.string.offlinetip_click2relogin));
            return false;
        }

        if (!ControlUtil.openAuthCheck()) {
            return false;
        }

        if (AppUtil.getAPPVersionCode(context) < ControlVersionUtil.getAuthCheckVersion()) {
            return false;
        }

        try {
            Intent intent = new Intent();
            intent.setClass(context, ExAuthActivity.class);
            ((Activity)context).startActivityForResult(intent, 1001);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Too-fast repeat calls are ignored. Audio and external-storage permissions are requested
     * together, and the dialog is created and shown from the grant callback.
     */
    @JavascriptInterface
    public void openSpeechRecognition() {
        if (DeviceManager.isFastClick()) {
            return;
        }

        NewPermissionUtils.permission(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new NewPermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        SpeechRecognitionDialog speechRecognitionDialog =
                                new SpeechRecognitionDialog(context);
                        speechRecognitionDialog.show();
                        Display display = speechRecognitionDialog.getWindow()
                                .getWindowManager().getDefaultDisplay();
                        WindowManager.LayoutParams lp =
                                speechRecognitionDialog.getWindow().getAttributes();
                        // The division happens before the multiplication: a 1082-pixel-wide
                        // display gives 1082 / 4 = 270, times 3 = 810.
                        lp.width = (int) (display.getWidth() / 4 * 3); //设置dialog的宽度为当前手机屏幕的3/4
                        speechRecognitionDialog.getWindow().setAttributes(lp);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // An audio denial is reported first, and the storage message appears only
                        // when audio was not denied, so at most one toast is shown.
                        if ((permissionsDenied.contains(Manifest.permission.RECORD_AUDIO) ||
                                (permissionsDeniedForever.contains(Manifest.permission.RECORD_AUDIO)))) {
                            DialogUtil.showToast(context, context.getResources().
                                    getString(com.braralio.dfht.customs.R.string.permission_apply_audio));
                        } else if ((permissionsDenied.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                (permissionsDeniedForever.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)))) {
                            DialogUtil.showToast(context, context.getResources().
                                    getString(com.braralio.dfht.customs.R.string.permission_apply_external));
                        }
                    }
                }).request();
    }

    @JavascriptInterface
    public void wechatPayForOrder(String appId) {

    }

    /**
     * Returns true unconditionally.
     */
    @JavascriptInterface
    public boolean isSpeechRecognitionCanUse() {
        return true;
    }
}
