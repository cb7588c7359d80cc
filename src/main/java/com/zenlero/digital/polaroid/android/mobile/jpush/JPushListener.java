package com.zenlero.digital.polaroid.android.mobile.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;

/**
 * Callbacks passed on by JPushHelper.
 */
public interface JPushListener {
    /**
     * 注册
     */
    void onRegister(Context context, String registrationId);

    /**
     * 收到消息
     */
    void onMessage(Context context, CustomMessage customMessage);
}
