/*
 * Sends the four JPush broadcast actions to the app's manifest-registered receiver. It then checks
 * the error-level lines the receiver logs under the MsgJPushReceiver tag, in the order sent.
 * Logging is switched on inside the test and switched off again after it.
 */
package com.privaria.hshlife.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.privaria.hshlife.AppTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The push job: each JPush action, sent to the receiver the manifest registers, is logged (with the log switched on for the test). */
@RunWith(RobolectricTestRunner.class)
public class MsgJPushReceiverTest extends AppTest {

    @After
    public void logOffAsBaseAppHasIt() {
        // Turns the switches back off so that later tests in the same run do not run with log
        // output enabled.
        LogUtils.getConfig().setLogSwitch(false).setConsoleSwitch(false);
    }

    @Test
    public void eachActionIsLogged() {
        LogUtils.getConfig().setLogSwitch(true).setConsoleSwitch(true);
        push("REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "rid-1");
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "水费已出账");
        push("NOTIFICATION_RECEIVED", "cn.jpush.android.EXTRA", "{\"id\":\"7\"}");
        // An extra that is not JSON is still accepted, and the opened notification is logged like
        // the others.
        push("NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "not json");
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MsgJPushReceiver")) {
            assertEquals(Log.ERROR, item.type);
            logged.add(item.msg);
        }
        assertEquals(java.util.Arrays.asList("[MyReceiver] 接收Registration Id : rid-1", "收到了自定义消息。消息内容是：水费已出账",
                "收到了通知", "用户点击打开了通知"), logged);
    }

    private static void push(String action, String key, String value) {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to receivers in the app's own package, and the category is
        // the package name as well.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(key, value));
        // Robolectric delivers broadcasts on the main looper, so idling it runs the receiver
        // before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
