/*
 * Holds three mutable static base URL strings that share one host and differ only in port.
 */
package com.zenlero.digital.polaroid.android.mobile.http;

public class HttpConstants {
    public static String BASE_URL = "https://service-host.example:9991";
    public static String BASE_URL_FILE = "https://service-host.example:9993";
    public static String BASE_URL_NOTIFY = "https://service-host.example:9997";
}
