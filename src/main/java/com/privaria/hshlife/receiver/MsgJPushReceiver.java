/*
 * Logs push broadcasts sent by the JPush library. It first tries to read an id from the JSON
 * extra, then chooses a log message by matching the intent action against four known actions.
 */
package com.privaria.hshlife.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.sdwfqin.quicklib.utils.GsonUtil;

public class MsgJPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Any failure in this step, such as a missing extra, text that cannot be parsed or no id
        // key, is caught and printed. Because of that, the action matching below still runs.
        try {
            GsonUtil.GsonToMaps(bundle.getString("cn.jpush.android.EXTRA")).get("id").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {//接收到极光发来的Registration Id
            LogUtils.e("[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {//接收到极光的自定义消息
            LogUtils.e("收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {//接收到通知
            LogUtils.e("收到了通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.e("用户点击打开了通知");

        } else {
            LogUtils.e("Unhandled intent - " + intent.getAction());
        }
    }
}
