package com.huawei.espace.extend.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app as a whole goes to the background (no started activity left) and when it
 * comes back to the front, by counting started activities.
 */
public class AppFontBackHelper {
    /**
     * Front/back changes of the app.
     */
    public interface OnAppStatusListener {
        void onFont();

        void onBack();
    }

    private int startedCount;

    private boolean changingConfiguration;

    private OnAppStatusListener listener;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            if (startedCount == 1 && !changingConfiguration && listener != null) {
                listener.onFont();
            }
            changingConfiguration = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            // A stop that comes with a configuration change is followed by a new start at once.
            changingConfiguration = activity.isChangingConfigurations();
            if (startedCount == 0 && !changingConfiguration && listener != null) {
                listener.onBack();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public void register(Application application, OnAppStatusListener statusListener) {
        listener = statusListener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }
}
