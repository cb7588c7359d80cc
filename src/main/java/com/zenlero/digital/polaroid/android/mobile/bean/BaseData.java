package com.zenlero.digital.polaroid.android.mobile.bean;

/**
 * The reply of the notice service: a status and the data.
 */
public class BaseData<T> {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
