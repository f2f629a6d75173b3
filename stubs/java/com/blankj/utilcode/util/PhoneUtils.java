/* Small working version of blankj utilcode's PhoneUtils for this build: the device id from the
 * TelephonyManager. Like the real call it throws SecurityException without READ_PHONE_STATE; when
 * the device has no id it throws IllegalStateException, so every caller takes its fallback id. */
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) throw new IllegalStateException("no telephony service");
        String id = tm.getDeviceId();
        if (id == null || id.isEmpty()) throw new IllegalStateException("no device id");
        return id;
    }
}
