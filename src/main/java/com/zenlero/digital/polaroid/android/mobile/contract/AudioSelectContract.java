/*
 * The presenter is handed a TMediaData source and asked to load. The view then receives a start
 * signal, followed by either the audio list or a Throwable.
 */
package com.zenlero.digital.polaroid.android.mobile.contract;

import com.zenlero.digital.media.android.tmediapicke.manager.TMediaData;
import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;

import java.util.List;

public interface AudioSelectContract {

    interface View {
        void onAudioStarted();

        void onAudioResult(List<AudioInfo> audioInfoList);

        void onAudioError(Throwable throwable);
    }

    interface Presenter {
        void setTMediaData(TMediaData tMediaData);

        void loadMediaData();

        void clear();
    }
}
