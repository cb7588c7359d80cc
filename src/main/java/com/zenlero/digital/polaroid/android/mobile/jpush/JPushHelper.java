/*
 * Singleton that starts the push SDK with the application context and relays registration and
 * custom-message events to each registered JPushListener. JMessageReceiver drives onRegister and
 * onMessage, and listeners join or leave through the add and remove methods, which skip duplicates
 * and entries that are not present. Calling init needs ContextManager to have a context first,
 * otherwise ContextManager.get throws.
 */
package com.zenlero.digital.polaroid.android.mobile.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

import com.zenlero.digital.polaroid.android.mobile.manager.ContextManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JPushHelper implements JPushListener {

    /**
     * The JVM builds the instance when getInstance first touches this holder, so no explicit
     * locking is needed.
     */
    private static class JPushHelperInstance {
        private static final JPushHelper instance = new JPushHelper();
    }

    public static JPushHelper getInstance() {
        return JPushHelperInstance.instance;
    }

    private List<JPushListener> jPushListenerList;

    public JPushHelper() {
        jPushListenerList = Collections.synchronizedList(new ArrayList<JPushListener>());
    }

    public void init() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(ContextManager.get().getApplication());

    }

    public String getRegistrationID() {
        return JPushInterface.getRegistrationID(ContextManager.get().getApplication());
    }

    public void addOnJPushMsgChangListener(JPushListener listener) {
        if (!jPushListenerList.contains(listener)) {
            jPushListenerList.add(listener);
        }
    }

    public void removeOnJPushMsgChangListener(JPushListener listener) {
        if (jPushListenerList.contains(listener)) {
            jPushListenerList.remove(listener);
        }
    }

    @Override
    public void onRegister(Context context, String registrationID) {
        // Listeners are called in the order they were added, on the caller's thread.
        for (JPushListener listener : jPushListenerList) {
            listener.onRegister(context, registrationID);
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        for (JPushListener listener : jPushListenerList) {
            listener.onMessage(context, customMessage);
        }
    }
}
