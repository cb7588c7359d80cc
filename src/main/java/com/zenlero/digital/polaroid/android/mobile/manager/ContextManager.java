/*
 * Singleton that wraps the context held by ApplicationContextProvider and gives access to it, the
 * Application and the package name.
 */
package com.zenlero.digital.polaroid.android.mobile.manager;

import android.app.Application;
import android.content.Context;

import com.zenlero.digital.polaroid.android.mobile.provider.ApplicationContextProvider;

/**
 * <p> context管理类
 */
public class ContextManager {
    private Context mContext;
    private volatile static ContextManager instance;

    private ContextManager(Context context) {
        this.mContext = context;
    }

    /**
     * Double-checked locking on the volatile field builds the instance once. It throws
     * IllegalStateException while the provider's context is null, and a later call can try again.
     */
    public static ContextManager get() {
        if (instance == null) {
            synchronized (ContextManager.class) {
                if (instance == null) {
                    Context context = ApplicationContextProvider.mContext;
                    if (context == null) {
                        throw new IllegalStateException("context == null");
                    }
                    instance = new ContextManager(context);
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return mContext;
    }

    public Application getApplication() {
        // The cast relies on getApplicationContext returning an Application.
        return (Application) mContext.getApplicationContext();
    }

    public String getPackageName() {
        return getApplication().getPackageName();
    }
}
