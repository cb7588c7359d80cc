/*
 * Drives sending selected media to bound frames. getBindDevices fetches the user's devices from
 * the server, lets locally stored names replace server names, saves the merged list to preferences
 * and hands it to the view. startFileUpload sends a copy of the selection with a note to the
 * chosen devices and reports percent progress. On a successful result it records a send-history
 * row in the database before telling the view. cancelUpload acts on the manager of the most recent
 * upload.
 */
package com.zenlero.digital.polaroid.android.mobile.presenter;

import android.text.TextUtils;

import com.zenlero.digital.media.android.tmediapicke.utils.LogUtils;
import com.zenlero.digital.photoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.photoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.Result;
import com.zenlero.digital.polaroid.android.mobile.bean.UserInfo;
import com.zenlero.digital.polaroid.android.mobile.contract.FramesContract;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.SendHistoryInfo;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.UploadFileInfo;
import com.zenlero.digital.polaroid.android.mobile.dao.sendhistory.SendHistoryRepository;
import com.zenlero.digital.polaroid.android.mobile.http.HttpCode;
import com.zenlero.digital.polaroid.android.mobile.http.manager.BaseHttpManager;
import com.zenlero.digital.polaroid.android.mobile.http.manager.FileBaseHttpManager;
import com.zenlero.digital.polaroid.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.polaroid.android.mobile.utils.CalendarUtils;
import com.zenlero.digital.polaroid.android.mobile.utils.PreferenceUtil;
import com.zenlero.digital.polaroid.android.mobile.utils.SeparatorUtils;

import java.util.ArrayList;
import java.util.List;

public class FileFramesPresenter extends BasePresenter<FramesContract.View> implements FramesContract.Presenter {

    /**
     * Null until the first startFileUpload; each upload replaces it, so cancelUpload reaches only
     * the latest upload.
     */
    private FileBaseHttpManager fileHttpManager;
    private List<DeviceInfo> uploadDeviceInfoList;
    private List<MediaSelectedInfo> uploadMediaSelectedInfoList;
    private UserInfo userInfo;
    private long totalProgress = 0;
    private long currentProgress = 0;

    /**
     * Built when the presenter is constructed, so CustomApplication's instance must already exist
     * by then.
     */
    SendHistoryRepository repository = new SendHistoryRepository(CustomApplication.getInstance());

    @Override
    public void getBindDevices(String userId) {
        // The request uses the id of the user held by CustomApplication, so a user must be loaded
        // before this call.
        userInfo = CustomApplication.getInstance().getUserInfo();
        LogUtils.i(GsonUtil.gsonString(userInfo));

        HttpManager.getInstance().getBindDevices(userInfo.getId(), new BaseHttpManager.HttpCallBack<Result<List<DeviceInfo>>>() {
            @Override
            public void onSuccess(Result<List<DeviceInfo>> result) {
                LogUtils.i("绑定设备获取成功" + GsonUtil.gsonString(result));
                // A detached view or a null result ends here with no callback, and the merged list
                // is not saved.
                if (mMvpView != null) {
                    if (result != null) {
                        //获取到的设备
                        if (result.getCode() == HttpCode.NETWORK_SUCCESS) {
                            // A success code is taken to carry a non-null list; the loops below
                            // dereference it.
                            List<DeviceInfo> deviceInfoList = result.getObj();

                            //用本地保存的设备名称覆盖,并且重新保存到sp中
                            List<DeviceInfo> localDeviceInfoList = PreferenceUtil.getInstance().getDeviceInfoList();
                            // For each server device, any stored entry with the same sn overwrites
                            // its name, and the last match wins. Example: server [sn1 "Frame", sn2
                            // "Frame"] with stored [sn1 "Kitchen"] yields [sn1 "Kitchen", sn2
                            // "Frame"].
                            for (DeviceInfo deviceInfo : deviceInfoList) {
                                for (DeviceInfo info : localDeviceInfoList) {
                                    if (deviceInfo.getSn().equals(info.getSn())) {
                                        deviceInfo.setName(info.getName());
                                    }
                                }
                            }
                            // The merged server list replaces the stored one, so devices the
                            // server no longer returns drop out of preferences.
                            PreferenceUtil.getInstance().setDeviceInfoList(deviceInfoList);
                            // Preferences are written before the view is notified, so the view can
                            // read the merged list back from them.
                            mMvpView.getBindDevicesSuccess(deviceInfoList);

                        } else if (result.getCode() == HttpCode.EXIST_DATA_NULL) {
                            //没有绑定数据
                            mMvpView.getBindDevicesSuccess(new ArrayList<>());
                        } else {
                            //获取设备失败
                            mMvpView.getBindDevicesFailure(CustomApplication.getInstance().getString(R.string.unable_to_get_bound_device));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Transport failures all map to the network hint, unlike error codes, which map to
                // unable_to_get_bound_device.
                LogUtils.i("绑定设备获取失败" + throwable.getMessage());
                if (mMvpView != null) {
                    mMvpView.getBindDevicesFailure(CustomApplication.getInstance().getString(R.string.please_check_the_network));
                }
            }
        });
    }

    @Override
    public void startFileUpload(List<DeviceInfo> deviceInfoList, List<MediaSelectedInfo> mediaSelectedInfoList, String directions) {
        LogUtils.i("需要上传的文件" + GsonUtil.gsonString(mediaSelectedInfoList));
        userInfo = CustomApplication.getInstance().getUserInfo();
        // The screen may clear its selection while the upload runs, so the upload and the history
        // take a copy of it.
        List<MediaSelectedInfo> sentInfoList = new ArrayList<>(mediaSelectedInfoList);
        // A fresh manager per call; an upload still running is not cancelled by starting another.
        fileHttpManager = new FileBaseHttpManager();
        // A blank note is sent as two spaces, but saveSendHistory below receives the original
        // directions, so the history may hold null or empty.
        fileHttpManager.uploadFileAndComment(userInfo, deviceInfoList, sentInfoList, TextUtils.isEmpty(directions) ? "  " : directions, new BaseHttpManager.FileCallBack<Result<Object>>() {
            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                if (mMvpView != null) {
                    // Percent in long arithmetic, then cast: 512 of 2048 bytes gives 51200/2048 =
                    // 25. totalBytes must be above zero.
                    mMvpView.uploadFileProgress((int) ((currentBytes * 100)/totalBytes));
                }
            }

            @Override
            public void onSuccess(Result<Object> result) {
                LogUtils.i("上传文件成功" + GsonUtil.gsonString(result));
                if (result.isSuccess()) {
                    //上传成功，记录导数据库中
                    saveSendHistory(deviceInfoList, sentInfoList, directions);
                    if (mMvpView != null) {
                        mMvpView.uploadFileSuccess(CustomApplication.getInstance().getString(R.string.sent_successfully));
                    }
                } else {
                    if (mMvpView != null) {
                        //上传文件失败
                        mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.sent_failed));
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Every transport failure is shown with the same sent_failed text as a rejected
                // result.
                LogUtils.i("上传文件失败" + throwable.getMessage());
                if (mMvpView != null) {
                    //上传文件失败,请检查网络
                    mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.sent_failed));
                }

            }
        });

    }

    @Override
    public void cancelUpload() {
        // Safe to call before any upload, when there is nothing to cancel.
        if (fileHttpManager != null) {
            fileHttpManager.cancelUpload();
        }
    }

    /**
     * Builds one history row per send: creation time, the note, one UploadFileInfo per media item
     * in selection order, and a label string naming the target devices.
     */
    private void saveSendHistory(List<DeviceInfo> deviceInfoList, List<MediaSelectedInfo> mediaSelectedInfoList, String directions) {
        //保存到数据库中去
        SendHistoryInfo sendHistoryInfo = new SendHistoryInfo();
        sendHistoryInfo.setCreateTime(CalendarUtils.getCurrentTime());
        sendHistoryInfo.setDirections(directions);
        List<UploadFileInfo> uploadFileInfoList = new ArrayList<>();
        for (MediaSelectedInfo mediaSelectedInfo : mediaSelectedInfoList) {
            UploadFileInfo uploadFileInfo = new UploadFileInfo();
            // Photos store type 1 and videos type 2, both with the thumbnail path. Audio stores
            // type 3 with its info string. A type matching no case still adds an entry with none
            // of these set.
            switch (mediaSelectedInfo.getType()) {
                case Photo:
                    uploadFileInfo.setType(1);
                    uploadFileInfo.setThumbnailsPath(mediaSelectedInfo.getThumbnailsFile().getPath());
                    break;
                case Video:
                    uploadFileInfo.setType(2);
                    uploadFileInfo.setThumbnailsPath(mediaSelectedInfo.getThumbnailsFile().getPath());
                    break;
                case Audio:
                    uploadFileInfo.setType(3);
                    uploadFileInfo.setInfoStr(mediaSelectedInfo.getAudioInfoStr());
                    break;
            }
            uploadFileInfoList.add(uploadFileInfo);

        }
        sendHistoryInfo.setUploadFileInfoList(uploadFileInfoList);

        // Each device contributes its name, or its sn when the name is empty, followed by the
        // separator, including the last. Example: "Kitchen" and unnamed "X1" give
        // "Kitchen"+SEP+"X1"+SEP.
        StringBuffer deviceSns = new StringBuffer();
        for (DeviceInfo deviceInfo : deviceInfoList) {
            if (TextUtils.isEmpty(deviceInfo.getName())) {
                deviceSns.append(deviceInfo.getSn() + SeparatorUtils.HISTORY_SEPARATOR);
            } else {
                deviceSns.append(deviceInfo.getName() + SeparatorUtils.HISTORY_SEPARATOR);
            }
        }
        sendHistoryInfo.setDeviceSn(deviceSns.toString());
        // Insertion is left to SendHistoryRepository; this method does not wait on or check its
        // outcome.
        repository.insert(sendHistoryInfo);
        LogUtils.i("要插入的数据" + GsonUtil.gsonString(sendHistoryInfo));
    }
}
