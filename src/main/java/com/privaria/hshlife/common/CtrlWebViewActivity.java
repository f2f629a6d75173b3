package com.privaria.hshlife.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sdwfqin.quicklib.module.webview.WebViewActivity;

/**
 * The app's web page screen (e.g. the shop information page): quicklib's WebViewActivity with its
 * title bar, opened with a url and a title.
 */
public class CtrlWebViewActivity extends WebViewActivity {

    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, CtrlWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // Android refuses to start an activity from a non-Activity context, such as the
        // application, unless this flag is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
