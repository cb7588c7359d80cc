package com.zenlero.digital.polaroid.android.mobile.bean;

/**
 * The reply of the user, bind and file services: a business code, a flag and a payload.
 */
public class Result<T> {

    private int code;
    private boolean success;
    private T obj;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getObj() {
        return obj;
    }
}
