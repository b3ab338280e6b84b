package com.huawei.espace.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.huawei.common.res.LocContext;
import com.huawei.ecs.mtk.log.Logger;

import java.io.File;

/**
 * Hands work to the system and to the app's browser screen: web pages, the camera, the gallery
 * and cropping, SMS, mail and the clipboard.
 */
public final class AndroidSystemUtil {

    /**
     * The app's browser screen (BrowserActivity) and the extras it reads.
     */
    private static final String BROWSER_ACTIVITY = "com.huawei.espace.module.browser.BrowserActivity";

    private static final String URL = "url";

    private static final String USE_ANYOFFICE_WEB_VIEW = "webViewType";

    private static final String SECRET_URL = "secretUrl";

    /**
     * Request codes of the results the callers' onActivityResult handle: 1 a picture picked from
     * the gallery, 2 a photo taken, 3 a cropped picture.
     */
    private static final int REQUEST_PICK = 1;

    private static final int REQUEST_CAMERA = 2;

    private static final int REQUEST_CROP = 3;

    private static final String CROP_ACTION = "com.android.camera.action.CROP";

    /**
     * The authority of the app's FileProvider (see the manifest and res/xml/file_paths.xml).
     */
    private static final String FILE_PROVIDER = ".fileprovider";

    private AndroidSystemUtil() {
    }

    /**
     * Opens the page in the phone's browser.
     */
    public static void startSystemBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        start(context, intent);
    }

    /**
     * Opens the page in another browser of the phone, which the user picks.
     */
    public static void startBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        start(context, Intent.createChooser(intent, null));
    }

    /**
     * Opens the page in the app's browser with the plain web view (not through AnyOffice).
     */
    public static void startSecretUrlWithOutAnyOffice(Context context, String url, boolean isSecret) {
        startAppBrowser(context, url, false, isSecret);
    }

    /**
     * Opens the page in the app's browser through the AnyOffice web view.
     */
    public static void startBrowserWithAnyOffice(Context context, String url, boolean isSecret) {
        startAppBrowser(context, url, true, isSecret);
    }

    private static void startAppBrowser(Context context, String url, boolean anyOffice,
            boolean isSecret) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent().setClassName(context, BROWSER_ACTIVITY);
        intent.putExtra(URL, url);
        intent.putExtra(USE_ANYOFFICE_WEB_VIEW, anyOffice);
        intent.putExtra(SECRET_URL, isSecret);
        start(context, intent);
    }

    /**
     * A uri other apps may read the file through (the app's FileProvider).
     */
    public static Uri getFileUri(File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        Context context = LocContext.getContext();
        return FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER, file);
    }

    /**
     * Intent.ACTION_PICK picks a picture from uri (result 1); the crop action crops the picture
     * at uri to a square of sideLength pixels written to output (result 3).
     */
    public static void startPhotoZoom(Uri uri, String action, Activity activity, int sideLength,
            Uri output) {
        if (activity == null || uri == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setDataAndType(uri, "image/*");
        if (CROP_ACTION.equals(action)) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", sideLength);
            intent.putExtra("outputY", sideLength);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", "JPEG");
            if (output != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            }
            activity.startActivityForResult(intent, REQUEST_CROP);
        } else {
            activity.startActivityForResult(intent, REQUEST_PICK);
        }
    }

    /**
     * Picks a picture from the gallery (result 1).
     */
    public static void startPhotoPick(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * Takes a photo into the file (result 2).
     */
    public static void startCamera(Activity activity, File photoFile) {
        File dir = photoFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            Logger.warn("eSpaceApp", "no folder for the photo");
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(photoFile));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Opens the SMS app with the number (may be empty) and text filled in.
     */
    public static void sendSms(String number, Context context, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("smsto:" + (number == null ? "" : number)));
        intent.putExtra("sms_body", body);
        start(context, intent);
    }

    /**
     * Opens the mail app with the address filled in.
     */
    public static void sendEmail(Context context, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        start(context, intent);
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void setCopy(String text) {
        ClipboardManager cm = (ClipboardManager) LocContext.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.warn("eSpaceApp", "no app for the action");
        }
    }
}
