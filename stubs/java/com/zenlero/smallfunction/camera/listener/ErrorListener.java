/*
 * Listener of the camera view stand-in (see JCameraView).
 */
package com.zenlero.smallfunction.camera.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
