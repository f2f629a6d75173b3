/* Small working version of quicklib's GsonUtil for this build: turns a JSON object text into a Map with Gson. */
package com.sdwfqin.quicklib.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class GsonUtil {
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static Map<String, Object> GsonToMaps(String json) {
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
