/*
 * Push listener that saves the SDK's registration ID into the app's user info and acts on custom
 * messages by content type and body. A "notice" content type builds a local notification from the
 * JSON in extra and marks a new notice. Other messages are matched on the body codes, and only "7"
 * posts an event.
 */
package com.zenlero.digital.polaroid.android.mobile.jpush;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.photoframe.android.base.utils.LogUtils;
import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.NoticeMessage;
import com.zenlero.digital.polaroid.android.mobile.manager.NotificationMessageManager;

import org.greenrobot.eventbus.EventBus;

public class JPushMessageCallBack implements JPushListener {

    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtils.i("[MyReceiver] 接收Registration Id : " + registrationId + " ---- " + JPushInterface.getRegistrationID(context.getApplicationContext()));
        // Saves the ID read back from the SDK rather than the callback argument; both values are
        // logged above.
        CustomApplication.getInstance().getUserInfo().setJpushId(JPushInterface.getRegistrationID(context.getApplicationContext()));
        LogUtils.i("注册极光" + registrationId);
    }

    private String NOTICE_TYPE = "notice";
    /**
     * Body codes compared with message.message in onMessage when the content type is not the
     * notice type.
     */
    public static String unBindByDevice = "7";//设备解绑
    public static String fileRemoveByDevice = "8";//设备删除文件
    public static String deviceInfoDidUpdate = "9";//设备信息更新

    @Override
    public void onMessage(Context context, CustomMessage message) {
        LogUtils.i("收到消息" + message.message);
        LogUtils.i("收到消息" + message.extra);
        String msg = message.message;
        String extra = message.extra;
        LogUtils.i("[MyReceiver] 接收到推送下来的自定义消息:" + msg + "//" + extra);
        // The content type is checked before the body, so a notice whose body is also "7" only
        // shows a notification.
        if (message.contentType.equals(NOTICE_TYPE)) {
            //发送自定义通知
            NotificationUtils.notify("", 1, (it) -> {
                // Extra is parsed as a NoticeMessage inside the builder callback, and only its
                // title is used.
                NoticeMessage noticeMessage = GsonUtils.fromJson(extra, NoticeMessage.class);
                it.setContentTitle(noticeMessage.getNoticeTitle());
                Intent backIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // Tapping the notification relaunches the app through its launcher intent, with
                // request code 0.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, backIntent, 0);
                //内容点击事件
                it.setContentIntent(pendingIntent);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //通知小图标
                    it.setSmallIcon(R.mipmap.ic_notification);
                    //通知小图标背景色
                    it.setColor(ContextCompat.getColor(context, R.color.colorNotifyIcon));
                } else {
                    //通知小图标
                    it.setSmallIcon(R.mipmap.ic_launcher_polaroid);
                }
                // Sets the new-notice flag, which NotificationMessageManager posts to LiveData and
                // saves to preferences.
                NotificationMessageManager.getInstance().setIsNewNotice(true);
            });
        } else if (msg.equals(unBindByDevice)) {
            // Posts an EventCenter with code 1 and null data to the default bus for whichever
            // subscriber handles that event.
            EventBus.getDefault().post(new EventCenter<>(1, null));
            LogUtils.i("unBindByDevice:" + msg + "//" + extra);
        } else if (msg.equals(fileRemoveByDevice)) {
            LogUtils.i("fileRemoveByDevice:" + msg + "//" + extra);
        } else if (msg.equals(deviceInfoDidUpdate)) {
            LogUtils.i("deviceInfoDidUpdate:" + msg + "//" + extra);
        }
    }

}
