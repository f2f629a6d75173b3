/*
 * Returns the screen width in pixels from the display metrics of a context that init stores once,
 * keeping the application context when one exists. Calling getScreenWidth before init throws
 * IllegalStateException.
 */
package com.privaria.hshlife.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸，在 BaseApp 中 init 一次
 */
public class ScreenUtil {

    private static Context sContext;

    private ScreenUtil() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static DisplayMetrics metrics() {
        if (sContext == null) {
            throw new IllegalStateException("ScreenUtil.init(context) was not called");
        }
        // 每次重新读取，横竖屏切换后也是当前的值
        return sContext.getResources().getDisplayMetrics();
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }
}
