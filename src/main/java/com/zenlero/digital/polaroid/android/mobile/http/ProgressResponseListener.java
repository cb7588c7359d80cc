/*
 * Callback taking a byte count, a content length and a done flag.
 */
package com.zenlero.digital.polaroid.android.mobile.http;

public interface ProgressResponseListener {
    void onResponseProgress(long writeByte, long contentLength, boolean done);
}
