/*
 * Stand-in for the JPush Android SDK's custom (pass-through) message: the fields the app reads.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
    public String extra;
    public String contentType;
}
