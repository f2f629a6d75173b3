/* Small working version of blankj utilcode's Utils for this build: keeps the Application that
 * the other utils use (init from BaseApp; falls back to the process's current Application). */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        if (sApp != null) return sApp;
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                sApp = (Application) app;
                return sApp;
            }
        } catch (Exception ignored) {
        }
        throw new NullPointerException("Utils.init(Application) was not called");
    }
}
