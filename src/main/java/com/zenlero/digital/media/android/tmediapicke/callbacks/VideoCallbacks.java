/*
 * Declares the video results a load delivers after onStarted: a list of videos or a list of video
 * albums.
 */
package com.zenlero.digital.media.android.tmediapicke.callbacks;

import com.zenlero.digital.media.android.tmediapicke.models.VideoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;

import java.util.List;

public interface VideoCallbacks extends MediaCallbacks {
    void onVideoResult(List<VideoInfo> list);

    void onVideoAlbumResult(List<VideoAlbumInfo> list);
}
