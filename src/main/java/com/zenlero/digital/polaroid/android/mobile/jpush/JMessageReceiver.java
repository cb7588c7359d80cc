/*
 * Receives the push SDK's callbacks and passes registration and custom messages to the JPushHelper
 * singleton, which hands them to its listeners; opening a notification is only logged.
 */
package com.zenlero.digital.polaroid.android.mobile.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.LogUtils;

public class JMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        // Each override calls super first, then gives the event to the helper, so listeners run
        // after the base class has handled it.
        JPushHelper.getInstance().onRegister(context, registrationId);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        JPushHelper.getInstance().onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        LogUtils.i("用户打开了通知");
    }
}
