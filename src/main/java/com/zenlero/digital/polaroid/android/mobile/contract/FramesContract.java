/*
 * Pairs the screen with a presenter that fetches the user's bound frames and uploads the selected
 * media to chosen frames. The presenter can also cancel an upload. Results reach the view as
 * callbacks: upload progress as an int, and successes and failures as message strings.
 */
package com.zenlero.digital.polaroid.android.mobile.contract;

import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;

import java.util.List;

public interface FramesContract {

    interface View {
        void getBindDevicesSuccess(List<DeviceInfo> deviceInfoList);

        void getBindDevicesFailure(String msg);

        void uploadFileProgress(int progress);

        void uploadFileSuccess(String msg);

        void uploadFileFailure(String msg);
    }

    interface Presenter {
        void getBindDevices(String userId);

        void startFileUpload(List<DeviceInfo> deviceInfoList, List<MediaSelectedInfo> mediaSelectedInfoList, String directions);

        void cancelUpload();
    }
}
