/*
 * Listener of the camera view stand-in (see JCameraView).
 */
package com.zenlero.smallfunction.camera.listener;

public interface ClickListener {
    void onClick();
}
