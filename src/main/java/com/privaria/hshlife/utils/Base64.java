package com.privaria.hshlife.utils;

/**
 * Base64 编码（外卖后台部分接口的 data 参数要求 Base64）
 */
public class Base64 {

    private Base64() {
    }

    /**
     * 标准 Base64，不换行
     */
    public static String encode(byte[] data) {
        // NO_WRAP leaves out line breaks, so long data stays one request value.
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
