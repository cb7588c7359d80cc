/*
 * Checks the notification list against the stub server: fetched notices show newest first, the
 * top-bar button marks all of them read, and a later fetch keeps those read flags. Unread state
 * lives in two places, the isNewNotice live value of NotificationMessageManager and
 * PreferenceUtil, and both must turn false. Two failure paths are checked by their toast: a
 * stopped server gives the network message, and a reply with a non-success status gives the
 * fetch-failed message.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.Screens;
import com.zenlero.digital.polaroid.android.mobile.ServerRule;
import com.zenlero.digital.polaroid.android.mobile.http.HttpConstants;
import com.zenlero.digital.polaroid.android.mobile.manager.NotificationMessageManager;
import com.zenlero.digital.polaroid.android.mobile.utils.PreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Returns the text of the title view in the given list row.
     */
    private static String titleAt(NotificationActivity activity, int position) {
        return ((TextView) Screens.row(activity, R.id.recycle_notify, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void listsNoticesNewestFirstAndMarksAllRead() {
        NotificationMessageManager.getInstance();
        ServerRule.settle(); // Room watches the unread rows before the first fetch writes them
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_notify);
        // The adapter may be attached late, so this waits both for it and for the two notices.
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Newest first: "Video support" sits above "Welcome".
        assertEquals("Video support", titleAt(activity, 0));
        assertEquals("Welcome", titleAt(activity, 1));
        NotificationMessageManager manager = NotificationMessageManager.getInstance();
        // Fetching unread notices raises the new-notice flag.
        ServerRule.await(() -> Boolean.TRUE.equals(manager.getIsNewNotice().getValue()));
        ServerRule.settle(); // Room's change tracking has caught up with the fetch

        // The top-bar icon marks every notice read; the live flag and the stored preference both
        // end up false.
        activity.findViewById(R.id.iv_right).performClick();
        ServerRule.await(() -> Boolean.FALSE.equals(manager.getIsNewNotice().getValue()));
        assertFalse(PreferenceUtil.getInstance().isNewNotice());

        // fetching again keeps the read flags
        NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // A second screen fetches again, yet the first row's unread dot stays hidden and the
        // preference stays false.
        RecyclerView list2 = again.findViewById(R.id.recycle_notify);
        ServerRule.await(() -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == 2);
        assertEquals(android.view.View.GONE, Screens.row(again, R.id.recycle_notify, 0).findViewById(R.id.v_unread).getVisibility());
        assertFalse(PreferenceUtil.getInstance().isNewNotice());
    }

    @Test
    public void showsTheNetworkToastWhenTheServerIsDown() {
        // With the server stopped the request cannot connect, so the network toast shows.
        serverRule.server.stop();
        Robolectric.buildActivity(NotificationActivity.class).setup();
        String expected = RuntimeEnvironment.getApplication().getString(R.string.please_check_the_network);
        ServerRule.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheFailureToastForAnotherStatus() throws Exception {
        // A separate server on loopback answers every path; port 0 lets the system pick a free
        // port.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            // Answers HTTP 200 but with status 500100 in the body, so the screen reports a failed
            // fetch rather than a network error.
            byte[] body = "{\"status\":500100,\"message\":\"error\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
        try {
            // Points the notification base URL at this server; the field is static, so the change
            // holds for the whole process.
            HttpConstants.BASE_URL_NOTIFY = "http://127.0.0.1:" + other.getAddress().getPort();
            Robolectric.buildActivity(NotificationActivity.class).setup();
            String expected = RuntimeEnvironment.getApplication().getString(R.string.get_notification_failed);
            ServerRule.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Stopped in finally so a failed wait does not leave the server running.
            other.stop(0);
        }
    }
}
