package com.zenlero.digital.polaroid.android.mobile.bean;

/**
 * The reply of the notice service: a status and the data.
 */
public class BaseData<T> {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
