package com.zenlero.digital.polaroid.android.mobile.bean;

/**
 * A binding made between this phone's user and a frame.
 */
public class BindPair {

    private DeviceInfo device;

    public DeviceInfo getDevice() {
        return device;
    }
}
