/*
 * Tests MediaReceiveActivity, the screen that takes images shared in by ACTION_SEND or
 * ACTION_SEND_MULTIPLE and uploads them to ticked frames. images writes small JPEG files into a
 * temporary folder. share wraps their file URIs in a share intent aimed at the activity and waits
 * until the two bound frames are listed. Tests tick frames, type a comment and send. They then
 * check per frame what the server received, the history screen, and the limits and errors the
 * screen reports.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.Screens;
import com.zenlero.digital.polaroid.android.mobile.ServerRule;
import com.zenlero.digital.polaroid.android.mobile.view.NormalDialog;
import com.zenlero.digital.polaroid.android.mobile.view.ProgressUploadDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.FrameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaReceiveTest {

    @Rule
    public ServerRule serverRule = new ServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Returned by bindFrames; the last test builds a binding key from it to unbind one frame on
     * the server.
     */
    private String userId;

    @Before
    public void bindTwoFrames() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        userId = serverRule.bindFrames("PF-0001", "PF-0002");
    }

    /** Shared images, as another app's share sheet would hand them on. */
    static ArrayList<Uri> images(File dir, int count) throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(40 * i, 100, 200));
            File file = new File(dir, "image" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            uris.add(Uri.fromFile(file));
        }
        return uris;
    }

    private ActivityController<MediaReceiveActivity> controller;

    /**
     * One URI gives ACTION_SEND, more give ACTION_SEND_MULTIPLE, both typed image/jpeg.
     */
    private MediaReceiveActivity share(ArrayList<Uri> uris) {
        return share(new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg"), uris);
    }

    /**
     * ACTION_SEND carries a single Uri extra and any other action carries the list. The explicit
     * class name makes Robolectric build the activity from this very intent, and the wait is for
     * both frame rows.
     */
    private MediaReceiveActivity share(Intent intent, ArrayList<Uri> uris) {
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), MediaReceiveActivity.class.getName());
        controller = Robolectric.buildActivity(MediaReceiveActivity.class, intent).setup();
        MediaReceiveActivity activity = controller.get();
        ServerRule.await(() -> Screens.list(activity, R.id.recycle_frame).getAdapter().getItemCount() == 2);
        return activity;
    }

    /**
     * A tap toggles the row's tick; row 0 starts ticked, so tapping it unticks it.
     */
    private static void tick(Activity activity, int position) {
        Screens.row(activity, R.id.recycle_frame, position).performClick();
    }

    /** A tap on send; ButterKnife takes the next tap only once the main looper has run. */
    private static void send(Activity activity) {
        activity.findViewById(R.id.tv_send).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sendsSharedImagesToTheTickedFramesAndKeepsTheHistory() throws Exception {
        // Row 0 starts ticked and row 1 is ticked here, so both frames get all three images.
        MediaReceiveActivity activity = share(images(folder.getRoot(), 3));
        assertTrue(Screens.row(activity, R.id.recycle_frame, 0).findViewById(R.id.iv_select).isSelected());
        tick(activity, 1);
        ((EditText) activity.findViewById(R.id.et_send_text)).setText("hello");
        send(activity);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressUploadDialog);

        ServerRule.await(activity::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sent_successfully), ShadowToast.getTextOfLatestToast());
        for (String sn : Arrays.asList("PF-0001", "PF-0002")) {
            List<FrameServer.Resource> received = serverRule.server.received(sn);
            assertEquals(3, received.size());
            for (FrameServer.Resource item : received) {
                assertEquals("hello", item.comment);
                // The server records each shared image with type "1", carrying the comment and
                // both a non-empty main file and a non-empty preview.
                assertEquals("1", item.type);
                assertTrue(item.mainFile.length > 0 && item.preview.length > 0);
            }
        }

        // A send to two frames makes a single history entry, shown under the name "Kitchen" with
        // its three files.
        SendHistoryActivity history = Robolectric.buildActivity(SendHistoryActivity.class).setup().get();
        ServerRule.await(() -> Screens.list(history, R.id.recycle_history).getAdapter().getItemCount() == 1);
        android.view.View row = Screens.row(history, R.id.recycle_history, 0);
        assertEquals("hello", ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("Kitchen", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(3, ((RecyclerView) row.findViewById(R.id.recycle_send_file)).getAdapter().getItemCount());
    }

    @Test
    public void refusesWhatItCannotSend() throws Exception {
        // An intent with no MIME type is shared; sending it opens no dialog at all.
        MediaReceiveActivity untyped = share(new Intent(Intent.ACTION_SEND), images(folder.getRoot(), 1));
        send(untyped);
        assertNull(ShadowDialog.getLatestDialog());

        // Ten images exceed the limit, and the dialog names the maximum of nine files.
        MediaReceiveActivity many = share(images(folder.getRoot(), 10));
        send(many);
        assertEquals(many.getString(R.string.maximum_number_files_9), Screens.dialogTitle());

        MediaReceiveActivity one = share(images(folder.getRoot(), 1));
        controller.pause().resume(); // back on the screen, the frames are listed again
        ServerRule.settle();
        // Unticking the pre-ticked row leaves no frame chosen, so send asks for one.
        tick(one, 0);
        send(one);
        assertTrue(ShadowDialog.getLatestDialog() instanceof NormalDialog);
        assertEquals(one.getString(R.string.please_select_photo_frame), Screens.dialogTitle());

        // the server refuses a frame that is no longer bound
        tick(one, 1);
        // Removing the server's binding for PF-0002, keyed by user id, a line break and serial,
        // makes the upload fail while the screen stays open.
        serverRule.server.bindings.remove(userId + "\nPF-0002");
        send(one);
        ServerRule.await(() -> one.getString(R.string.sent_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!one.isFinishing());
    }
}
