/* Small working version of quicklib's AppManager for this build: the stack of open activities (BaseActivity adds
   and removes itself) so that a screen can close another one by its class. */
package com.sdwfqin.quicklib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private AppManager() {
    }

    public static void addActivity(Activity activity) {
        if (!ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /** Finishes every open activity of the given class. */
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (activity.getClass().equals(cls)) {
                ACTIVITIES.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
