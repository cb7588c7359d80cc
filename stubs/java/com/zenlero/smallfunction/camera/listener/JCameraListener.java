/*
 * Listener of the camera view stand-in (see JCameraView).
 */
package com.zenlero.smallfunction.camera.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
