/*
 * Holds the current media selection as one shared list of MediaSelectedInfo, with entries
 * identified by file path. Photos and audio from the picker are added only if their path is not
 * listed yet, while addSelectedMedia appends without checking. Removals match by path and drop one
 * entry. saveScale stores zoom and focus as integers, and the list and the singleton can both be
 * replaced from outside.
 */
package com.zenlero.digital.polaroid.android.mobile.manager;

import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.utils.SeparatorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p> 选择的的媒体文件管理类
 *
 * @projectName: Polaroid
 */
public class MediaSelectedDataManager {
    /**
     * Creates the instance on first use, unless setInstance has already supplied one.
     */
    public static MediaSelectedDataManager getInstance() {
        if (instance == null) {
            synchronized (MediaSelectedDataManager.class) {
                if (instance == null) {
                    instance = new MediaSelectedDataManager();
                }
            }
        }
        return instance;
    }

    private static MediaSelectedDataManager instance;
    private List<MediaSelectedInfo> selectedInfoList;

    public static void setInstance(MediaSelectedDataManager instance) {
        MediaSelectedDataManager.instance = instance;
    }

    /**
     * Returns the list itself, so changes made by callers change the shared selection.
     */
    public List<MediaSelectedInfo> getSelectedInfoList() {
        return selectedInfoList;
    }

    public void setSelectedInfoList(List<MediaSelectedInfo> selectedInfoList) {
        this.selectedInfoList = selectedInfoList;
    }

    public MediaSelectedDataManager() {
        selectedInfoList = new ArrayList<>();
    }

    public void addSelectedPhotoInfo(PhotoInfo photoInfo) {
        for (MediaSelectedInfo tmpInfo : selectedInfoList) {
            // Duplicate test: the stored File's path must equal the photo's data string, and a
            // match leaves the list unchanged.
            if (tmpInfo.getFile().getPath().equals(photoInfo.getData())) {
                return;
            }
        }
        File file = new File(photoInfo.getData());
        File thumbFile = new File(photoInfo.getThumbnailsData());
        selectedInfoList.add(new MediaSelectedInfo(file, thumbFile, MediaSelectedInfo.Type.Photo));
    }

    public void addSelectedAudioInfo(AudioInfo audioInfo) {
        for (MediaSelectedInfo tmpInfo : selectedInfoList) {
            if (tmpInfo.getFile().getPath().equals(audioInfo.getData())) {
                return;
            }
        }
        File file = new File(audioInfo.getData());
        // Audio entries have no thumbnail. Title, artist and duration are joined with
        // MUSIC_SEPARATOR, so Song, Band and 180 become Song, separator, Band, separator, 180.
        selectedInfoList.add(new MediaSelectedInfo(file, MediaSelectedInfo.Type.Audio, audioInfo.getTitle() + SeparatorUtils.MUSIC_SEPARATOR + audioInfo.getArtist() + SeparatorUtils.MUSIC_SEPARATOR + audioInfo.getDuration()));
    }

    /**
     * Unlike the picker-based adders, this does no duplicate check, so the same file can be listed
     * twice.
     */
    public void addSelectedMedia(File file, File thumbFile, MediaSelectedInfo.Type type) {
        selectedInfoList.add(new MediaSelectedInfo(file, thumbFile, type));
    }

    public void removeSelected(PhotoInfo photoInfo) {
        // Scans from the end and removes only the last entry whose path matches; any earlier
        // duplicates stay.
        for (int i = selectedInfoList.size() - 1; i >= 0; i--) {
            if (selectedInfoList.get(i).getFile().getPath().equals(photoInfo.getData())) {
                selectedInfoList.remove(i);
                return;
            }
        }
    }

    public void removeSelected(AudioInfo audioInfo) {
        for (int i = selectedInfoList.size() - 1; i >= 0; i--) {
            if (selectedInfoList.get(i).getFile().getPath().equals(audioInfo.getData())) {
                selectedInfoList.remove(i);
                return;
            }
        }
    }

    public void removeSelected(MediaSelectedInfo selectedInfo) {
        for (int i = selectedInfoList.size() - 1; i >= 0; i--) {
            if (selectedInfoList.get(i).getFile().getPath().equals(selectedInfo.getFile().getPath())) {
                selectedInfoList.remove(i);
                return;
            }
        }
    }

    /**
     * Builds a new list, but its elements are the same shared objects.
     */
    public List<MediaSelectedInfo> getSelectedPhoto(){
        List<MediaSelectedInfo> selectedPhotoList = new ArrayList<>();
        for(MediaSelectedInfo tmpInfo: selectedInfoList){
            if(tmpInfo.getType() == MediaSelectedInfo.Type.Photo){
                selectedPhotoList.add(tmpInfo);
            }
        }
        return selectedPhotoList;
    }

    public void saveScale(MediaSelectedInfo info, float scale, float focalX, float focalY) {
        for (MediaSelectedInfo selectedInfo : selectedInfoList) {
            if (selectedInfo.getFile().getPath().equals(info.getFile().getPath())) {
                // Scale and focal points are stored as thousandths truncated toward zero, so 1.25
                // becomes 1250 and 0.0004 becomes 0. Every entry with the same path is updated.
                selectedInfo.setScale((int)(scale*1000));
                selectedInfo.setFocalX((int)(focalX*1000));
                selectedInfo.setFocalY((int)(focalY*1000));
            }
        }
    }

    public void clear() {
        selectedInfoList.clear();
    }
}
