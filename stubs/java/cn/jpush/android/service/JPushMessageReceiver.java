/*
 * Stand-in for the JPush Android SDK's receiver: it turns the broadcasts of JPushInterface
 * (registration, custom messages) into calls of its overridable methods.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(JPushInterface.EXTRA_REGISTRATION_ID)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (intent.hasExtra(JPushInterface.EXTRA_MESSAGE)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            message.contentType = intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE);
            onMessage(context, message);
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    /**
     * This stub's onReceive never calls this method, unlike the JPush SDK, which calls it when the
     * user opens one of its notifications.
     */
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }
}
