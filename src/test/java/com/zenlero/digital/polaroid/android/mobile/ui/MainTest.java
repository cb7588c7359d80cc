/*
 * Checks what MainActivity does at start-up. It covers the user-agreement gate, the home rows and
 * unread badge, and uploading the push registration id. It also covers the dialogs raised from
 * server state: a relink request when no frames are bound, and an update offer when a version
 * notice is newer. The start counter kept in PreferenceUtil is checked last. Preferences carry
 * over between activities within a test, so each test sets the agreement flag and arranges server
 * frames and notices before building MainActivity.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.Screens;
import com.zenlero.digital.polaroid.android.mobile.ServerRule;
import com.zenlero.digital.polaroid.android.mobile.manager.NotificationMessageManager;
import com.zenlero.digital.polaroid.android.mobile.utils.PreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    private String userId() {
        return CustomApplication.getInstance().getUserInfo().getId();
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * With the agreement set, MainActivity does not divert to PrivacyActivity; with one frame
     * bound, the server answer raises no relink dialog.
     */
    private void agreedUserWithFrame() {
        PreferenceUtil.getInstance().setAgreeUserAgreement(true);
        serverRule.bindFrames("PF-0001");
    }

    /** A notice of type 2: the app's latest version. */
    private void latestVersion(int code, String name) {
        Map<String, Object> version = new LinkedHashMap<>(serverRule.server.notices.get(0));
        version.put("noticeId", 3);
        version.put("noticeType", "2");
        version.put("versionCode", code);
        version.put("versionName", name);
        serverRule.server.notices.add(version);
    }

    @Test
    public void theFirstStartAsksForTheAgreement() {
        // On a first start the main screen finishes at once and sends the user to PrivacyActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        assertEquals(PrivacyActivity.class.getName(), Screens.nextName(main));

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        View accept = privacy.findViewById(R.id.btn_accept);
        assertFalse(accept.isEnabled());
        // iv_select and tv_accept both toggle the same agreement tick: one tap enables the accept
        // button, the other disables it again, and a tap on the disabled button starts nothing.
        tap(privacy, R.id.iv_select);
        assertTrue(accept.isEnabled());
        tap(privacy, R.id.tv_accept);
        assertFalse(accept.isEnabled());
        tap(privacy, R.id.btn_accept);
        assertNull(Screens.nextName(privacy));
        tap(privacy, R.id.tv_accept);
        tap(privacy, R.id.btn_accept);
        assertTrue(PreferenceUtil.getInstance().isAgreeUserAgreement());
        assertEquals(MainActivity.class.getName(), Screens.nextName(privacy));
        assertTrue(privacy.isFinishing());

        // Once the agreement is stored, MainActivity stays open.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(again.isFinishing());
    }

    @Test
    public void homeOpensEachPartShowsTheBadgeAndSendsThePushId() {
        agreedUserWithFrame();
        NotificationMessageManager.getInstance();
        ServerRule.settle(); // Room watches the unread rows before the first fetch writes them
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version label is formatted from the app's version name 1.0.0.
        assertEquals(main.getString(R.string.version_name, "1.0.0"), ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
        // The registration id read on the device must reach the server record for this user.
        String pushId = JPushInterface.getRegistrationID(main);
        ServerRule.await(() -> pushId.equals(serverRule.server.users.get(userId()).jpushId));
        ServerRule.await(() -> main.findViewById(R.id.iv_new_notice).getVisibility() == View.VISIBLE);

        // A LinkedHashMap keeps the rows in tap order, so the notification row is tapped last and
        // the badge check after the loop follows it.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.cl_link_frames, LinkFramesActivity.class);
        rows.put(R.id.cl_album, FramesActivity.class);
        rows.put(R.id.cl_about, About1Activity.class);
        rows.put(R.id.cl_notification, NotificationActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            tap(main, row.getKey());
            assertEquals(row.getValue().getName(), Screens.nextName(main));
        }
        assertEquals(View.GONE, main.findViewById(R.id.iv_new_notice).getVisibility());
    }

    @Test
    public void asksToRelinkOnceWhenTheServerHasNoFrames() {
        // No frames are bound, so the server's empty answer raises the relink dialog and clears
        // isShowRelink.
        PreferenceUtil.getInstance().setAgreeUserAgreement(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        String relink = controller.get().getString(R.string.frame_relink, "1.0.0");
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && relink.equals(Screens.dialogTitle()));
        assertFalse(PreferenceUtil.getInstance().isShowRelink());
        int shown = ShadowDialog.getShownDialogs().size();
        // Pausing and resuming shows no second dialog, so the request is made once.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void staysQuietWhileFramesAreBoundAndTheVersionIsCurrent() throws InterruptedException {
        agreedUserWithFrame();
        // Version code 1 named 1.0.0 matches the app's own version shown on the home screen, so no
        // offer is expected.
        latestVersion(1, "1.0.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        ServerRule.await(() -> !PreferenceUtil.getInstance().getDeviceInfoList().isEmpty());
        // The wait only covers the device list arriving; the sleep and looper idle give any later
        // dialog time to appear before asserting there is none.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(PreferenceUtil.getInstance().isShowRelink());
    }

    @Test
    public void offersANewerVersionFromTheStore() {
        agreedUserWithFrame();
        // Code 2 is above the app's 1, so the update dialog appears, and confirming it starts a
        // store intent naming this app's package.
        latestVersion(2, "1.1.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String text = main.getString(R.string.text_new_version, "1.1.0");
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && text.equals(Screens.dialogTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    @Test
    public void theRelinkNoticeAndTheUpdateOfferKeepTheirOwnDialogs() {
        PreferenceUtil.getInstance().setAgreeUserAgreement(true);
        // bindFrames with no serials leaves the user without frames, so both the relink and the
        // update dialogs come up.
        serverRule.bindFrames();
        latestVersion(2, "1.1.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, Dialog> shown = new LinkedHashMap<>();
        String relink = main.getString(R.string.frame_relink, "1.0.0");
        // Every poll re-reads all shown dialogs by title, since the two may open in either order
        // and the latest dialog shows only one of them.
        ServerRule.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                shown.put(Screens.dialogTitle(dialog), dialog);
            }
            return shown.containsKey(relink) && shown.containsKey(main.getString(R.string.text_new_version, "1.1.0"));
        });
        shown.get(relink).findViewById(R.id.tv_confirm).performClick();
        // Confirming the relink dialog starts no activity.
        assertNull(Screens.next(main));
    }

    @Test
    public void asksForAReviewAtTheSecondStart() {
        PreferenceUtil.getInstance().setAgreeUserAgreement(true);
        // The counter reads 1 before any start. Set to 2, one start raises it to 3, and a further
        // start leaves it at 3.
        assertEquals(1, PreferenceUtil.getInstance().getStartTimes());
        PreferenceUtil.getInstance().setStartTimes(2);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, PreferenceUtil.getInstance().getStartTimes());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, PreferenceUtil.getInstance().getStartTimes());
    }
}
