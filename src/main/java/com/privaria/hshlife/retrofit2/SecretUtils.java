package com.privaria.hshlife.retrofit2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs gateway parameters: the keys sorted, each non-null value (except "sign") appended as
 * key + String.valueOf(value), the whole wrapped as secret + ... + secret, then MD5 in
 * upper-case hex (UTF-8).
 */
public class SecretUtils {

    public static String sign(Map<String, Object> params, String secret) {
        StringBuilder sb = new StringBuilder(secret);
        for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() == null || "sign".equals(e.getKey())) {
                continue;
            }
            sb.append(e.getKey()).append(e.getValue());
        }
        sb.append(secret);
        return md5(sb.toString());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
