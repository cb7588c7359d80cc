/*
 * Callback for upload progress; FileBaseHttpManager adds up its hasRequestByte values.
 */
package com.zenlero.digital.polaroid.android.mobile.http;

public interface ProgressRequestListener {
    void onRequestProgress(long writeByte, long contentLength, boolean done, long hasRequestByte);
}
