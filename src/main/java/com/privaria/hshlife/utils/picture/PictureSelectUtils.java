package com.privaria.hshlife.utils.picture;

import android.app.Activity;
import android.content.Context;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

/**
 * 从相册选图（Matisse），结果在调用者的 onActivityResult 里用 Matisse.obtainResult 读取
 */
public class PictureSelectUtils {

    private PictureSelectUtils() {
    }

    /**
     * @param context       发起选图的 Activity
     * @param requestCode   onActivityResult 收到的请求码
     * @param maxSelectable 最多选几张
     */
    public static void SelectSystemPhoto(Context context, int requestCode, int maxSelectable) {
        // The context must be an Activity, or the cast throws ClassCastException. countable(true)
        // numbers the chosen pictures in the order they were picked.
        Matisse.from((Activity) context)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxSelectable)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }
}
