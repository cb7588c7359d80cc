/*
 * Stand-in for the JPush Android SDK's service, which the app declares and extends. It does no
 * work of its own here: the stand-in's JPushInterface delivers directly.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
