/*
 * Checks the send-history screen against records inserted straight into the repository. Two
 * batches appear newest first, and each row shows its comment, its formatted send time and its
 * frame names. Tapping the frame names expands them from the first name to the full list.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.view.View;
import android.widget.TextView;

import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.Screens;
import com.zenlero.digital.polaroid.android.mobile.ServerRule;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.SendHistoryInfo;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.UploadFileInfo;
import com.zenlero.digital.polaroid.android.mobile.dao.sendhistory.SendHistoryRepository;
import com.zenlero.digital.polaroid.android.mobile.utils.CalendarUtils;
import com.zenlero.digital.polaroid.android.mobile.utils.SeparatorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SendHistoryTest {

    /**
     * Builds a history record from the time, comment and HISTORY_SEPARATOR-joined frame list
     * given. It adds one upload entry of type 3 whose info string joins title, artist and duration
     * with MUSIC_SEPARATOR.
     */
    private static SendHistoryInfo sent(long time, String comment, String frames) {
        SendHistoryInfo info = new SendHistoryInfo();
        info.setCreateTime(time);
        info.setDirections(comment);
        info.setDeviceSn(frames);
        UploadFileInfo audio = new UploadFileInfo();
        audio.setType(3);
        audio.setInfoStr("Song" + SeparatorUtils.MUSIC_SEPARATOR + "Artist" + SeparatorUtils.MUSIC_SEPARATOR + "1000");
        info.setUploadFileInfoList(Collections.singletonList(audio));
        return info;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSentBatchesNewestFirst() {
        SendHistoryRepository repository = new SendHistoryRepository(CustomApplication.getInstance());
        String sep = SeparatorUtils.HISTORY_SEPARATOR;
        // Each frame list ends with the separator, yet the rows show only the real names.
        repository.insert(sent(1000000L, "older", "Kitchen" + sep));
        repository.insert(sent(2000000L, "newer", "Kitchen" + sep + "PF-0002" + sep));

        SendHistoryActivity activity = Robolectric.buildActivity(SendHistoryActivity.class).setup().get();
        // Rows load asynchronously from the repository, so the test waits for both.
        ServerRule.await(() -> Screens.list(activity, R.id.recycle_history).getAdapter().getItemCount() == 2);
        View first = Screens.row(activity, R.id.recycle_history, 0);
        assertEquals("newer", text(first, R.id.tv_comment));
        // The send time is the stored milliseconds formatted by CalendarUtils.getDateTimeStrDash.
        assertEquals(CalendarUtils.getDateTimeStrDash(2000000L), text(first, R.id.tv_send_time));
        // Collapsed, the device cell shows only the first frame name.
        assertEquals("Kitchen", text(first, R.id.tv_device_name));
        first.findViewById(R.id.tv_device_name).performClick();
        // Expanded, the names show one per line, with no empty line from the trailing separator.
        assertEquals("Kitchen\nPF-0002", text(first, R.id.tv_device_name));
        assertEquals("older", text(Screens.row(activity, R.id.recycle_history, 1), R.id.tv_comment));
    }
}
