/*
 * Stand-in for the JPush Android SDK's notification message, the type of onNotifyMessageOpened.
 */
package cn.jpush.android.api;

public class NotificationMessage {
}
