package com.zenlero.digital.polaroid.android.mobile.bean;

/**
 * A frame: its serial number and the name the user gave it.
 */
public class DeviceInfo {

    private String sn;
    private String name;

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
