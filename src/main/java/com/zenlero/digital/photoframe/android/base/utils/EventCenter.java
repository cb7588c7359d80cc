package com.zenlero.digital.photoframe.android.base.utils;

/**
 * An EventBus event: a code and an optional payload.
 */
public class EventCenter<T> {

    private final int eventCode;
    private final T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
