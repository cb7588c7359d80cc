package com.zenlero.digital.polaroid.android.mobile.adapter;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.manager.MediaSelectedDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MediaSelectedDataManager manager = MediaSelectedDataManager.getInstance();

    private View row(RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void selectNine() {
        for (int i = 0; i < 9; i++) {
            manager.addSelectedMedia(new File("/sdcard/DCIM/" + i + ".jpg"), new File("/sdcard/DCIM/" + i + ".jpg"), MediaSelectedInfo.Type.Photo);
        }
    }

    @Test
    public void audioTapsAddAndRemoveUpToTheLimit() {
        selectNine();
        AudioInfo song = new AudioInfo("9", "/sdcard/Music/s.mp3", "Song", "Band", 180000);
        AudioSelectAdapter adapter = new AudioSelectAdapter(app, Collections.singletonList(song), 9);
        List<Integer> refused = new ArrayList<>();
        adapter.setOnMaxSelectedListener(refused::add);
        adapter.setOnItemSelectClickListener((view, info, isSelected, position, count) -> {
            if (isSelected) {
                manager.addSelectedAudioInfo(info);
            } else {
                manager.removeSelected(info);
            }
        });
        View row = row(adapter, 0);
        row.performClick();
        assertEquals(Collections.singletonList(9), refused);
        assertEquals(9, manager.getSelectedInfoList().size());

        manager.removeSelected(manager.getSelectedInfoList().get(0));
        row.performClick();
        assertTrue(row.findViewById(R.id.iv_select).isSelected());
        MediaSelectedInfo added = manager.getSelectedInfoList().get(8);
        assertEquals(MediaSelectedInfo.Type.Audio, added.getType());
        assertEquals("Song" + "musicSeparator" + "Band" + "musicSeparator" + "180000", added.getAudioInfoStr());

        row.performClick();
        assertFalse(row.findViewById(R.id.iv_select).isSelected());
        assertEquals(8, manager.getSelectedInfoList().size());
    }

    @Test
    public void aTenthPhotoIsRefused() {
        selectNine();
        PhotoSelectAdapter adapter = new PhotoSelectAdapter(app, Collections.singletonList(new PhotoInfo("1", "/sdcard/DCIM/new.jpg", "Camera", 1)));
        View row = row(adapter, 0);
        row.performClick();
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertTrue(adapter.getSelectPhotoData().isEmpty());
    }
}
