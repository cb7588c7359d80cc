package com.zenlero.digital.polaroid.android.mobile.http;

public class HttpConstants {
    public static String BASE_URL = "http://service-host.example:9991";
    public static String BASE_URL_FILE = "http://service-host.example:9993";
    public static String BASE_URL_NOTIFY = "http://service-host.example:9997";
}
