/* Small working version of quicklib's QuickInit for this build: keeps the base url and the local save path
   that the app sets at start, for whoever asks for them later. */
package com.sdwfqin.quicklib;

public final class QuickInit {
    private static String sBaseUrl;
    private static String sRealPath;

    private QuickInit() {
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public static void setRealPath(String realPath) {
        sRealPath = realPath;
    }

    public static String getRealPath() {
        return sRealPath;
    }
}
