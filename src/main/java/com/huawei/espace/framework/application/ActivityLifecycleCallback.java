package com.huawei.espace.framework.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.huawei.os.ActivityStack;

/**
 * Keeps every activity of the app on ActivityStack from creation to destruction, including those
 * that are not BaseActivity screens, so that closing all activities reaches them too.
 */
class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getIns().push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getIns().pop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
