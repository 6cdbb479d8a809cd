package com.dralatro.rbmanager.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens: each BaseActivity adds itself when created and leaves when destroyed.
 */
public class AppManager {

    private static final Stack<Activity> sActivityStack = new Stack<>();
    private static final AppManager sInstance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        synchronized (sActivityStack) {
            sActivityStack.add(activity);
        }
    }

    /** Takes the screen off the stack and finishes it if it is not finishing already. */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (sActivityStack) {
            sActivityStack.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** The most recently opened screen of this class that is still open, or null. */
    public static Activity getActivity(Class<?> cls) {
        synchronized (sActivityStack) {
            for (int i = sActivityStack.size() - 1; i >= 0; i--) {
                Activity activity = sActivityStack.get(i);
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }
}
