/*
 * Declares the audio results a load delivers after onStarted: a list of tracks or a list of audio
 * albums.
 */
package com.zenlero.digital.media.android.tmediapicke.callbacks;

import com.zenlero.digital.media.android.tmediapicke.models.AudioAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;

import java.util.List;

public interface AudioCallbacks extends MediaCallbacks {
    void onAudioResult(List<AudioInfo> list);

    void onAudioAlbumResult(List<AudioAlbumInfo> list);
}
