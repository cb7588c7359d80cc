/*
 * Holds the app-wide instance and the current user. On process start it records a launch,
 * registers the push message callback, starts the push service and sets up the LoadSir page
 * states. getUserInfo builds the user lazily and caches it in a field for all later calls.
 */
package com.zenlero.digital.polaroid.android.mobile;

import android.app.Application;
import android.os.Build;

import com.kingja.loadsir.core.LoadSir;
import com.zenlero.digital.polaroid.android.mobile.bean.UserInfo;
import com.zenlero.digital.polaroid.android.mobile.callback.EmptyCallback;
import com.zenlero.digital.polaroid.android.mobile.callback.ErrorCallback;
import com.zenlero.digital.polaroid.android.mobile.callback.LoadingCallback;
import com.zenlero.digital.polaroid.android.mobile.jpush.JPushHelper;
import com.zenlero.digital.polaroid.android.mobile.jpush.JPushMessageCallBack;
import com.zenlero.digital.polaroid.android.mobile.manager.AppReviewManager;
import com.zenlero.digital.polaroid.android.mobile.utils.PreferenceUtil;

import java.util.UUID;

public class CustomApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null until that has run.
     */
    private static CustomApplication instance;
    private UserInfo userInfo;

    public static CustomApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so the calls below can already reach the application
        // through getInstance.
        instance = this;
        AppReviewManager.recordStartTimes();
        JPushHelper.getInstance().addOnJPushMsgChangListener(new JPushMessageCallBack());
        JPushHelper.getInstance().init();
        // Registers the error, empty and loading views, with loading as the state a wrapped screen
        // opens in.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
    }

    /**
     * The user saved at registration or, before that, one made from this install's UUID.
     */
    public UserInfo getUserInfo() {
        // Cached after the first call, so later calls return the same object even if the
        // preferences change.
        if (userInfo == null) {
            PreferenceUtil preferences = PreferenceUtil.getInstance();
            userInfo = preferences.getUserInfo();
            if (userInfo == null) {
                String uuid = preferences.getUUID();
                // An empty stored UUID means none was saved yet. A new random one is stored so
                // that the same id comes back on the next launch.
                if (uuid.isEmpty()) {
                    uuid = UUID.randomUUID().toString();
                    preferences.setUUID(uuid);
                }
                // This fallback user is not saved to preferences; only its UUID persists. The
                // device model serves as both the username and the phone model.
                userInfo = new UserInfo(uuid, JPushHelper.getInstance().getRegistrationID(), Build.MODEL, Build.MODEL);
            }
        }
        return userInfo;
    }
}
