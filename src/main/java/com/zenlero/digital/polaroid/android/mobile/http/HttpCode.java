/*
 * Groups integer status codes as interface constants; SUCCESS (200000) and NETWORK_SUCCESS (200)
 * are different values, so a check must compare against the right one.
 */
package com.zenlero.digital.polaroid.android.mobile.http;

public interface HttpCode {
    int NETWORK_ERROR = 190;
    int NETWORK_SUCCESS = 200;
    int EXIST_DATA_NULL = 201;
    int NO_EXIST_DEVICE = 203;
    int NO_EXIST_DATA = 203040;
    int BINDING_EXISTS = 204;
    int DEVICE_CODE_ERROR = 206;
    int SUCCESS = 200000;
    int BINDING_FAILED = 207;
    int EXIST_DEVICE = 209;
}
