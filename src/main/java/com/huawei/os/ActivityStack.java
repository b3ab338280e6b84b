package com.huawei.os;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, oldest first. Each activity pushes itself when created and pops
 * itself when destroyed (BaseActivity); the popup methods finish activities and take them off.
 */
public final class ActivityStack {

    private static final ActivityStack INS = new ActivityStack();

    private final List<Activity> activities = new ArrayList<Activity>();

    private ActivityStack() {
    }

    public static ActivityStack getIns() {
        return INS;
    }

    /**
     * Puts the activity on top; an activity already held is moved to the top.
     */
    public synchronized void push(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
        activities.add(activity);
    }

    /**
     * Takes the activity off without finishing it (it is finishing already).
     */
    public synchronized void pop(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the top activity and takes it off.
     */
    public void popup() {
        popup(getCurActivity());
    }

    /**
     * Finishes the activity and takes it off.
     */
    public void popup(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (this) {
            activities.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every held activity of the class.
     */
    public void popup(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                popup(activity);
            }
        }
    }

    /**
     * Finishes the activities above the topmost one of the class. With none of that class held,
     * nothing is finished.
     */
    public void popupAbove(Class<?> cls) {
        List<Activity> list = snapshot();
        int index = -1;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().equals(cls)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        for (int i = list.size() - 1; i > index; i--) {
            popup(list.get(i));
        }
    }

    /**
     * Finishes every held activity but the one given; null finishes them all.
     */
    public void popupAllExcept(Activity except) {
        List<Activity> list = snapshot();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (activity != except) {
                popup(activity);
            }
        }
    }

    /**
     * The top activity, or null when none is held.
     */
    public synchronized Activity getCurActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The activity at the index counted from the bottom (0 is the oldest), or null when out of
     * range.
     */
    public synchronized Activity getActivity(int index) {
        return (index >= 0 && index < activities.size()) ? activities.get(index) : null;
    }

    public synchronized int getSize() {
        return activities.size();
    }

    public synchronized boolean contain(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<Activity>(activities);
    }
}
