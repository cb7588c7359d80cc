/*
 * Robolectric tests that send JPush custom-message broadcasts to the app and check what it does
 * with them. They expect registration to leave a push id on the user, a "notice" content type to
 * post a notification and set the new-notice flag, and message "7", but not "8", to post an event
 * with code 1. push delivers each broadcast and runs the main looper once, so the receivers have
 * run before the test asserts.
 */
package com.zenlero.digital.polaroid.android.mobile.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.ServerRule;
import com.zenlero.digital.polaroid.android.mobile.manager.NotificationMessageManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Collects event codes from EventBus once registered; by default EventBus calls onEvent on the
     * thread that posts.
     */
    public static class Subscriber {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(EventCenter event) {
            codes.add(event.getEventCode());
        }
    }

    private static void push(String contentType, String message, String extra) {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers.
        Intent intent = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_CONTENT_TYPE, contentType);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        context.sendBroadcast(intent);
        // Robolectric queues broadcasts on the main looper, so idling it here delivers this one
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void registrationGivesTheUserItsPushId() {
        // Runs startup work posted to the main looper, which is expected to have stored the id by
        // now.
        ShadowLooper.idleMainLooper();
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertFalse(id.isEmpty());
        assertEquals(id, CustomApplication.getInstance().getUserInfo().getJpushId());
    }

    @Test
    public void aNoticePostsANotificationAndRaisesTheFlag() {
        ServerRule.settle(); // the app has started and read its notices
        push("notice", "", "{\"noticeId\":3,\"noticeTitle\":\"New frames\",\"noticeContent\":\"x\"}");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification posted with an empty tag and id 1.
        Notification notification = shadowOf(manager).getNotification("", 1);
        assertEquals("New frames", notification.extras.getString(Notification.EXTRA_TITLE));
        // The flag may be set after the broadcast returns, so the test waits for it, up to ten
        // seconds, rather than checking once.
        ServerRule.await(() -> Boolean.TRUE.equals(NotificationMessageManager.getInstance().getIsNewNotice().getValue()));
    }

    @Test
    public void anUnbindMessageReloadsTheFrameLists() {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        // Message 8 must post nothing, so the next assertion sees only the code from message 7.
        push("", "8", "");
        assertTrue(subscriber.codes.isEmpty());
        push("", "7", "");
        assertEquals(1, (int) subscriber.codes.get(0));
    }
}
