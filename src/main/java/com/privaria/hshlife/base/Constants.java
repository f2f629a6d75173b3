package com.privaria.hshlife.base;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Gateway constants and app-wide values shared by the screens.
 * Every gateway call sends METHOD, the system params of getAllSystemParam() and a "sign"
 * made by SecretUtils.sign(map, SECRET_VALUE).
 */
public class Constants {

    /** Name of the parameter that carries the gateway method, e.g. "pm.ppt.init.communityInit". */
    public static final String METHOD = "method";
    /** App key sent with every gateway call. */
    public static final String APP_KEY = "YOUR_GATEWAY_APP_KEY";
    /** Secret that signs the gateway calls (never sent itself). */
    public static final String SECRET_VALUE = "YOUR_GATEWAY_SECRET";
    /** Gateway API version. */
    public static final String VERSION = "1.0";
    /** Fallback device number when the phone's id can't be read. */
    public static final String DEVICE_ID = "000000000000000";
    /** First page of a paged list. */
    public static final int CURRENT_PAGE = 1;
    /** Folder where images are saved. */
    public static final String SAVE_REAL_PATH = "/sdcard/HSHLife/";

    /** Customer service phone, set from the home page's community init. */
    public static String SERIVCE_PHONE = "";
    /** Service charge of the nearby-service orders, set by the periphery home page. */
    public static double PERIPHER_SERIVCE_PRICE = 0;

    /**
     * The system params every gateway call sends: appKey, v, format and timestamp
     * (yyyy-MM-dd HH:mm:ss).
     */
    public static Map<String, Object> getAllSystemParam() {
        // A new map on each call, so a caller can add method, its own params and sign to it.
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", APP_KEY);
        map.put("v", VERSION);
        map.put("format", "json");
        // The timestamp is taken at call time, so the map is built just before sending; the fixed
        // locale keeps the format from following the device language.
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return map;
    }
}
