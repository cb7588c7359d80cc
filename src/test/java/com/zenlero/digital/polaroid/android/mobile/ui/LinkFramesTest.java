/*
 * Covers LinkFramesActivity: registering the app user with the server, binding frames by typed or
 * scanned code, naming and unbinding them, and the empty and error pages. The helpers type a code
 * and tap link, wait for a toast by string resource, and read a row's device name. open waits for
 * both registration and a finished list load, so each test starts on a settled screen. The
 * assertions fix the server's codes: 123456 binds PF-0001, 234567 PF-0002 and 345678 PF-0003,
 * while 999999 is refused.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.Screens;
import com.zenlero.digital.polaroid.android.mobile.ServerRule;
import com.zenlero.digital.polaroid.android.mobile.utils.PreferenceUtil;
import com.zenlero.digital.polaroid.android.mobile.view.NormalDialog;
import com.zenlero.digital.polaroid.android.mobile.view.NormalInputDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkFramesTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Reads a string from the application's resources, so static helpers can use it without an
     * activity.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Compares only the most recent toast, which is why each wait in a sequence expects a
     * different message from the one before.
     */
    private static void awaitToast(int id) {
        ServerRule.await(() -> text(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Valid once registration has run; the tests only call it after open or a wait that needs the
     * server to have answered.
     */
    private String userId() {
        return CustomApplication.getInstance().getUserInfo().getId();
    }

    /** Opens the screen and waits until the user is registered and the list has loaded. */
    private LinkFramesActivity open() {
        // Registration and the list load both run after setup, so the wait covers the flag, and
        // either a shown list or the empty page.
        LinkFramesActivity activity = Robolectric.buildActivity(LinkFramesActivity.class).setup().get();
        ServerRule.await(() -> PreferenceUtil.getInstance().isUserRegister()
                && (activity.findViewById(R.id.recycle_frames).isShown() || Screens.shown(activity, R.id.tv_empty)));
        return activity;
    }

    /**
     * The code goes in as typed, spaces included; the screen does its own trimming.
     */
    private static void bind(Activity activity, String code) {
        ((EditText) activity.findViewById(R.id.et_frame_code)).setText(code);
        activity.findViewById(R.id.btn_link).performClick();
    }

    private static String rowName(Activity activity, int position) {
        return ((TextView) Screens.row(activity, R.id.recycle_frames, position).findViewById(R.id.tv_device_name)).getText().toString();
    }

    @Test
    public void registersBindsByTypedCodeAndKeepsTheNameGiven() {
        LinkFramesActivity activity = open();
        assertTrue(serverRule.server.users.containsKey(userId()));
        assertTrue(activity.findViewById(R.id.tv_empty).isShown());

        // The padded code still binds PF-0001, so surrounding spaces are removed before the
        // request.
        bind(activity, " 123456 ");
        awaitToast(R.string.bind_successfully);
        assertEquals(Collections.singletonList("PF-0001"), serverRule.server.boundFrames(userId()));
        ServerRule.await(() -> Screens.list(activity, R.id.recycle_frames).getAdapter().getItemCount() == 1 && activity.findViewById(R.id.recycle_frames).isShown());

        // A successful bind opens a naming dialog for the new frame.
        NormalInputDialog naming = (NormalInputDialog) ShadowDialog.getLatestDialog();
        assertTrue(naming.isShowing());
        ((EditText) naming.findViewById(R.id.et_input)).setText("Hall");
        naming.findViewById(R.id.tv_confirm).performClick();
        assertEquals("Hall", rowName(activity, 0));

        // A second screen still shows "Hall" while the server keeps "Kitchen", so the given name
        // is held by the app rather than sent.
        LinkFramesActivity again = open();
        ServerRule.await(() -> Screens.list(again, R.id.recycle_frames).getAdapter().getItemCount() == 1);
        assertEquals("Hall", rowName(again, 0));
        assertEquals("Kitchen", serverRule.server.frames.get("PF-0001").name);
        // The toast shadow is reset so that an empty latest toast means the repeated registration
        // raised none, and the user count stays at 1.
        ShadowToast.reset();
        ServerRule.await(() -> serverRule.server.users.size() == 1);
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // registering again (209) says nothing
    }

    @Test
    public void bindFailuresShowTheirMessages() {
        LinkFramesActivity activity = open();
        // A blank code sends nothing and opens no dialog.
        bind(activity, "   ");
        ShadowLooper.idleMainLooper();
        assertEquals(null, ShadowDialog.getLatestDialog());

        bind(activity, "999999");
        awaitToast(R.string.frame_code_wrong1);
        bind(activity, "123456");
        awaitToast(R.string.bind_successfully);
        // The naming dialog is dismissed before binding the same code again, which must report it
        // is already bound.
        ShadowDialog.getLatestDialog().dismiss();
        bind(activity, "123456");
        awaitToast(R.string.bind_already);

        // With the server stopped, a fresh code ends in the network message.
        serverRule.server.stop();
        bind(activity, "234567");
        awaitToast(R.string.please_check_the_network);
    }

    @Test
    public void bindsBeforeRegistrationByRegisteringFirst() {
        // No wait for registration here: tapping link first registers and then binds, and
        // registration is set afterwards.
        LinkFramesActivity activity = Robolectric.buildActivity(LinkFramesActivity.class).setup().get();
        bind(activity, "123456");
        ServerRule.await(() -> serverRule.server.boundFrames(userId()).contains("PF-0001"));
        assertTrue(PreferenceUtil.getInstance().isUserRegister());
    }

    @Test
    public void bindsTheCodeOfAScannedQr() throws Exception {
        LinkFramesActivity activity = open();
        activity.findViewById(R.id.tv_image_text_button).performClick();
        // The QR button starts ScanQRCodeActivity for a result, and that intent is replayed to the
        // scanner and used again to deliver its result.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        ScanQRCodeActivity scanner = Robolectric.buildActivity(ScanQRCodeActivity.class, scan).setup().get();
        // The private barcodeCallback field is read by reflection and fed a QR result, so renaming
        // it makes getDeclaredField throw NoSuchFieldException.
        Field callback = ScanQRCodeActivity.class.getDeclaredField("barcodeCallback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scanner)).barcodeResult(new BarcodeResult(new Result("234567", null, null, BarcodeFormat.QR_CODE), null));
        assertTrue(scanner.isFinishing());
        shadowOf(activity).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ServerRule.await(() -> serverRule.server.boundFrames(userId()).contains("PF-0002"));
    }

    @Test
    public void showsTheErrorPageAndReloadsOnATap() throws Throwable {
        serverRule.server.stop();
        LinkFramesActivity activity = Robolectric.buildActivity(LinkFramesActivity.class).setup().get();
        ServerRule.await(() -> Screens.shown(activity, R.id.tv_error));
        awaitToast(R.string.please_check_the_network);

        // Calling the rule's before again brings the server back, so tapping the error page's
        // parent reloads and lands on the empty page.
        serverRule.before();
        ((View) activity.findViewById(R.id.tv_error).getParent()).performClick();
        ServerRule.await(() -> Screens.shown(activity, R.id.tv_empty));
    }

    @Test
    public void unlinksAFrameAndTellsItsSerialOnFiveTaps() {
        LinkFramesActivity activity = open();
        bind(activity, "345678");
        awaitToast(R.string.bind_successfully);
        ShadowDialog.getLatestDialog().dismiss();
        ServerRule.await(() -> Screens.list(activity, R.id.recycle_frames).getAdapter().getItemCount() == 1 && activity.findViewById(R.id.recycle_frames).isShown());
        assertEquals("PF-0003", rowName(activity, 0));

        View row = Screens.row(activity, R.id.recycle_frames, 0);
        // Five taps on the row raise a toast with the frame's serial.
        for (int i = 0; i < 5; i++) {
            row.performClick();
        }
        assertEquals("PF-0003", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.iv_edit).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.recycle_choos);
        // The edit sheet's second option, position 1, leads to a confirm dialog that unbinds the
        // frame and returns the screen to its empty page.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        NormalDialog confirm = (NormalDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        awaitToast(R.string.unbind_successfully);
        assertTrue(serverRule.server.boundFrames(userId()).isEmpty());
        assertTrue(activity.findViewById(R.id.tv_empty).isShown());
    }
}
