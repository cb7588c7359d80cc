package com.zenlero.digital.media.android.tmediapicke.callbacks;

/**
 * A load reports onStarted, then either its result or onError, on the main thread.
 */
public interface MediaCallbacks {
    void onStarted();

    void onError(Throwable throwable);
}
