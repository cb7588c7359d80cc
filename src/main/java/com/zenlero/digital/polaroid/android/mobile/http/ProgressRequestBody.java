/*
 * Wraps another RequestBody, passing its type and length straight through, and counts the bytes as
 * they are written so a listener can follow an upload's progress.
 */
package com.zenlero.digital.polaroid.android.mobile.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that reports each write of the body it wraps to a ProgressRequestListener.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressRequestListener listener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing; if the wrapped body reports -1 for an unknown length, the done
        // flag passed to the listener never becomes true.
        long contentLength = contentLength();
        // The counting sink sits between the wrapped body and OkHttp's sink; each write is
        // forwarded first and then counted, so the listener only hears of bytes already passed on.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    // For a 10,000-byte body written as 8192 and then 1808 bytes, the listener
                    // gets (8192, 10000, false, 8192) and then (10000, 10000, true, 1808).
                    listener.onRequestProgress(written, contentLength, written == contentLength, byteCount);
                }
            }
        });
        requestBody.writeTo(counting);
        // Pushes the bytes still buffered through the counting sink; without the flush the last
        // progress call and those bytes would be held back.
        counting.flush();
    }
}
