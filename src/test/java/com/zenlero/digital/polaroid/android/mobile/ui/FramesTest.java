/*
 * Exercises FramesActivity, the screen listing the user's bound frames next to the media picked
 * for sending, against the server that ServerRule runs, with two frames bound before each test.
 * Picked photos are put straight into the MediaSelectedDataManager singleton, using JPEG files
 * written by MediaReceiveTest.images, so the screen finds them when it opens. Tests tap the send,
 * cancel, delete, add and history controls. They then check what each frame received on the
 * server, what the shared selection still holds, and which screen or dialog comes next. Native
 * graphics mode makes those bitmaps real encoded images.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.Screens;
import com.zenlero.digital.polaroid.android.mobile.ServerRule;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.manager.MediaSelectedDataManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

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
import java.util.List;

import stubserver.FrameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesTest {

    @Rule
    public ServerRule serverRule = new ServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void bindTwoFrames() {
        // Granted on the shadow application before any activity is built, so the screens find the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Binds PF-0001 and PF-0002 to the registered user; open waits for exactly these two rows.
        serverRule.bindFrames("PF-0001", "PF-0002");
    }

    /**
     * Holds the controller of the screen most recently opened, so a test can drive that screen's
     * lifecycle; each open call replaces it.
     */
    private ActivityController<FramesActivity> controller;

    /**
     * Setup starts an asynchronous frame load, so the helper waits for both rows and a visible
     * list before any test touches them.
     */
    private FramesActivity open() {
        controller = Robolectric.buildActivity(FramesActivity.class).setup();
        FramesActivity activity = controller.get();
        ServerRule.await(() -> Screens.list(activity, R.id.recycle_frame).getAdapter().getItemCount() == 2
                && activity.findViewById(R.id.recycle_frame).isShown());
        return activity;
    }

    /**
     * Each generated file is passed as both File arguments of addSelectedMedia, tagged as a photo.
     */
    private void pickPhotos(int count) throws Exception {
        for (Uri uri : MediaReceiveTest.images(folder.getRoot(), count)) {
            File file = new File(uri.getPath());
            MediaSelectedDataManager.getInstance().addSelectedMedia(file, file, MediaSelectedInfo.Type.Photo);
        }
    }

    @Test
    public void sendsThePickedMediaToTheTickedFrames() throws Exception {
        pickPhotos(2);
        FramesActivity activity = open();
        // The first frame row starts ticked, so a plain send goes to PF-0001 only.
        assertTrue(Screens.row(activity, R.id.recycle_frame, 0).findViewById(R.id.iv_select).isSelected());
        // In both checks of the send list it shows one more item than the selection: 3 here for 2
        // photos, and 2 after a delete leaves 1.
        assertEquals(3, Screens.list(activity, R.id.recycle_send).getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.et_send_text)).setText("hi");
        activity.findViewById(R.id.tv_right).performClick();

        // The success toast marks the end of the upload. After it, only the ticked frame has both
        // photos with the typed comment, the shared selection is empty, and the normal layout is
        // back.
        ServerRule.await(() -> activity.getString(R.string.sent_successfully).equals(ShadowToast.getTextOfLatestToast()));
        List<FrameServer.Resource> received = serverRule.server.received("PF-0001");
        assertEquals(2, received.size());
        assertEquals("hi", received.get(0).comment);
        assertTrue(serverRule.server.received("PF-0002").isEmpty());
        assertTrue(MediaSelectedDataManager.getInstance().getSelectedInfoList().isEmpty());
        assertTrue(activity.findViewById(R.id.cl_normal).isShown());

        activity.findViewById(R.id.tv_sent_history).performClick();
        assertEquals(SendHistoryActivity.class.getName(), Screens.nextName(activity));
        // The history screen lists the one send just made.
        SendHistoryActivity history = Robolectric.buildActivity(SendHistoryActivity.class).setup().get();
        ServerRule.await(() -> Screens.list(history, R.id.recycle_history).getAdapter().getItemCount() == 1);
    }

    @Test
    public void aCancelledSendStopsAndASendWhoseScreenIsGoneIsKept() throws Exception {
        pickPhotos(2);
        FramesActivity cancelled = open();
        // The upload's worker waits until the cancel is in, so it cannot outrun the tap.
        TestScheduler io = new TestScheduler();
        // Schedulers.io is swapped for a TestScheduler, so no io work runs until triggerActions.
        // The order is send tap, cancel tap in the progress dialog, main looper idled so the
        // cancel is handled, and only then io released. The finally block restores the default
        // handler for later tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            cancelled.findViewById(R.id.tv_right).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
            ShadowLooper.idleMainLooper();
            io.triggerActions();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // settle gives any stray upload time to land, so an empty inbox means the cancel stopped
        // it.
        ServerRule.settle();
        assertTrue(serverRule.server.received("PF-0001").isEmpty());

        pickPhotos(2);
        // Here controller belongs to this second screen; destroying it right after the tap shows
        // the upload carries on without it and still lands in the history with both files.
        open().findViewById(R.id.tv_right).performClick();
        controller.pause().stop().destroy();
        ServerRule.await(() -> serverRule.server.received("PF-0001").size() == 2);
        SendHistoryActivity history = Robolectric.buildActivity(SendHistoryActivity.class).setup().get();
        ServerRule.await(() -> Screens.list(history, R.id.recycle_history).getAdapter().getItemCount() == 1);
        RecyclerView files = Screens.row(history, R.id.recycle_history, 0).findViewById(R.id.recycle_send_file);
        assertEquals(2, files.getAdapter().getItemCount());
    }

    @Test
    public void removesATileAndAsksForAFrame() throws Exception {
        pickPhotos(2);
        FramesActivity activity = open();
        // Deleting the first tile removes its entry from the shared selection, 2 to 1, and the
        // send list drops from 3 to 2.
        Screens.row(activity, R.id.recycle_send, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, MediaSelectedDataManager.getInstance().getSelectedInfoList().size());
        assertEquals(2, Screens.list(activity, R.id.recycle_send).getAdapter().getItemCount());

        // The first row starts ticked, so this tap unticks it, leaving no frame chosen and making
        // send ask for one.
        Screens.row(activity, R.id.recycle_frame, 0).performClick();
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(activity.getString(R.string.please_select_photo_frame), Screens.dialogTitle());
    }

    @Test
    public void theAddMenuOpensThePickers() {
        FramesActivity activity = open();
        String[] items = {activity.getString(R.string.camera), activity.getString(R.string.add_photos_from), activity.getString(R.string.add_videos_from)};
        Class<?>[] screens = {CameraActivity.class, PhotoAlbumActivity.class, VideoSelectActivity.class};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.iv_add_photos).performClick();
            // Idled so the sheet just opened is the latest dialog with its rows bound;
            // findViewHolderForAdapterPosition returns null for a position not laid out.
            ShadowLooper.idleMainLooper();
            Dialog sheet = ShadowDialog.getLatestDialog();
            RecyclerView options = sheet.findViewById(R.id.recycle_choos);
            View option = options.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(items[i], ((TextView) option.findViewById(R.id.tv_text)).getText().toString());
            option.performClick();
            assertEquals(screens[i].getName(), Screens.nextName(activity));
        }
    }

    @Test
    public void showsTheEmptyAndErrorPages() {
        // With the bindings cleared the user has no frames, giving the empty page. Stopping the
        // server before building a second screen gives the error page and the network toast.
        serverRule.server.bindings.clear();
        FramesActivity empty = Robolectric.buildActivity(FramesActivity.class).setup().get();
        ServerRule.await(() -> Screens.shown(empty, R.id.tv_empty));

        serverRule.server.stop();
        FramesActivity failed = Robolectric.buildActivity(FramesActivity.class).setup().get();
        ServerRule.await(() -> Screens.shown(failed, R.id.tv_error));
        assertEquals(failed.getString(R.string.please_check_the_network), ShadowToast.getTextOfLatestToast());
    }
}
