package com.huawei.utils.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import com.huawei.common.res.LocContext;
import com.huawei.os.ActivityStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: permission(...).callback(...).request() asks the user, through the top
 * activity, for the permissions not granted yet and reports the outcome to the callback.
 */
public final class NewPermissionUtils {

    private static final String FRAGMENT_TAG = "NewPermissionUtils";

    private static final int REQUEST_CODE = 0x5045;

    private final List<String> permissions;

    private SimpleCallback simpleCallback;

    private FullCallback fullCallback;

    private NewPermissionUtils(String... permissions) {
        this.permissions = new ArrayList<String>(Arrays.asList(permissions));
    }

    public static NewPermissionUtils permission(String... permissions) {
        return new NewPermissionUtils(permissions);
    }

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean isGranted(String... permissions) {
        Context context = LocContext.getContext();
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Kept for the video call's camera request, which calls it before asking; what it should
     * change could not be worked out from the code, so it changes nothing.
     */
    public static void setPermissionCamera() {
    }

    public NewPermissionUtils callback(SimpleCallback callback) {
        this.simpleCallback = callback;
        return this;
    }

    public NewPermissionUtils callback(FullCallback callback) {
        this.fullCallback = callback;
        return this;
    }

    /**
     * Reports at once when all are granted. Otherwise asks through the top activity; with no
     * activity to ask through (or below Android 6, where nothing can be asked) the missing ones
     * count as denied for good.
     */
    public void request() {
        List<String> granted = new ArrayList<String>();
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            deliver(granted, new ArrayList<String>(), new ArrayList<String>());
            return;
        }
        Activity activity = ActivityStack.getIns().getCurActivity();
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deliver(granted, new ArrayList<String>(missing), missing);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        fragment.toAsk = missing.toArray(new String[missing.size()]);
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * SimpleCallback hears onGranted only when all are granted, else onDenied. FullCallback hears
     * onGranted(granted) when all are granted, else onDenied(deniedForever, denied), where denied
     * holds every denied permission and deniedForever those the system will not ask for again.
     */
    private void deliver(List<String> granted, List<String> deniedForever, List<String> denied) {
        if (simpleCallback != null) {
            if (denied.isEmpty()) {
                simpleCallback.onGranted();
            } else {
                simpleCallback.onDenied();
            }
        }
        if (fullCallback != null) {
            if (denied.isEmpty()) {
                fullCallback.onGranted(granted);
            } else {
                fullCallback.onDenied(deniedForever, denied);
            }
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /**
     * A fragment without a view that asks for the permissions and takes the answer; it removes
     * itself afterwards.
     */
    public static class RequestFragment extends Fragment {

        private NewPermissionUtils request;

        private String[] toAsk;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // Re-created by the system without its request: nothing to ask.
                removeSelf();
                return;
            }
            requestPermissions(toAsk, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            List<String> granted = new ArrayList<String>();
            List<String> denied = new ArrayList<String>();
            List<String> deniedForever = new ArrayList<String>();
            for (String permission : request.permissions) {
                if (isGranted(permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        deniedForever.add(permission);
                    }
                }
            }
            NewPermissionUtils done = request;
            request = null;
            removeSelf();
            done.deliver(granted, deniedForever, denied);
        }

        private void removeSelf() {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
