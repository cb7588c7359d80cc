/*
 * Uploads the selected media, with one comment, to a set of devices as a single multipart request.
 * On an IO thread it deep-copies the selection, compresses photos and thumbnails in the copy, and
 * adds their sizes into totalProgress. It then builds a body with one group of fields for each
 * item and one sn part for each device, wraps the body so bytes written are reported, and sends it
 * through FileApi via request(). Progress, success and errors all go to the FileCallBack, and
 * cancelUpload() disposes the shared CompositeDisposable.
 */
package com.zenlero.digital.polaroid.android.mobile.http.manager;

import com.zenlero.digital.photoframe.android.base.utils.CollectionUtils;
import com.zenlero.digital.photoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.photoframe.android.base.utils.LogUtils;
import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.Result;
import com.zenlero.digital.polaroid.android.mobile.bean.UserInfo;
import com.zenlero.digital.polaroid.android.mobile.http.HttpClient;
import com.zenlero.digital.polaroid.android.mobile.http.ProgressRequestBody;
import com.zenlero.digital.polaroid.android.mobile.http.ProgressRequestListener;
import com.zenlero.digital.polaroid.android.mobile.manager.RxScheduler;
import com.zenlero.digital.polaroid.android.mobile.utils.BASE64Utils;
import com.zenlero.digital.polaroid.android.mobile.utils.CalendarUtils;
import com.zenlero.digital.polaroid.android.mobile.utils.CompressorUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class FileBaseHttpManager extends BaseHttpManager {
    // A request added after the cancel is disposed at once.
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Sum of the file lengths to send, measured after compression; every call on this instance
     * adds to it and only adds.
     */
    long totalProgress = 0;

    /**
     * Running count of bytes written, fed by the progress listener and reported against
     * totalProgress.
     */
    long currentProgress = 0;

    public void uploadFileAndComment(UserInfo userInfo, List<DeviceInfo> deviceInfoList, List<MediaSelectedInfo> mediaSelectedInfoList, String commentStr, FileCallBack<Result<Object>> callBack) {
        // Compression, body building and subscribing all run off the main thread, so an onError
        // from a failed copy is delivered on that IO thread.
        RxScheduler.doOnIOThread(new RxScheduler.IOTask() {
            @Override
            public void doOnIOThread() {
                List<MediaSelectedInfo> uploadFiles = null;
                try {
                    // Either checked exception from the copy ends the upload with onError before
                    // any request is built.
                    uploadFiles = CollectionUtils.deepCopy(mediaSelectedInfoList);

                } catch (IOException e) {
                    callBack.onError(e);
                    e.printStackTrace();
                    return;
                } catch (ClassNotFoundException e) {
                    callBack.onError(e);
                    e.printStackTrace();
                    return;
                }
                LogUtils.i("上传開始" + GsonUtil.gsonString(uploadFiles));
                for (MediaSelectedInfo info :
                        uploadFiles) {
                    // Photos have both the main file and the thumbnail compressed, videos only the
                    // thumbnail, and audio nothing. For example, a photo compressed to 300000
                    // bytes with a 20000-byte thumbnail adds 320000. A type outside these three
                    // cases adds nothing.
                    switch (info.getType()) {
                        case Photo:
                            info.setFile(CompressorUtils.compressionPhoto(info.getFile()));
                            info.setThumbnailsFile(CompressorUtils.compressionThumbnailFile(info.getThumbnailsFile()));
                            totalProgress += (info.getFile().length() + info.getThumbnailsFile().length());
                            break;
                        case Video:
                            info.setThumbnailsFile(CompressorUtils.compressionThumbnailFile(info.getThumbnailsFile()));
                            totalProgress += (info.getFile().length() + info.getThumbnailsFile().length());
                            break;
                        case Audio:
                            totalProgress += (info.getFile().length());
                            break;
                    }
                }
                okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
                for (MediaSelectedInfo info : uploadFiles) {
                    // Every item appends its own full group of parts, so with several items each
                    // field name repeats once per item in the same order, and the fields of item N
                    // are the Nth parts with each name.
                    builder.addFormDataPart("mainFile", info.getFile().getName(), okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), info.getFile()));
                    LogUtils.i("将要上传的评论"+BASE64Utils.encodeBase64(commentStr));
                    // The same Base64-encoded comment and a fresh current time are sent again for
                    // every item.
                    builder.addFormDataPart("comment", BASE64Utils.encodeBase64(commentStr));
                    builder.addFormDataPart("time", CalendarUtils.getCurrentTime() + "");
                    // Type is 1 for photos, 3 for videos and 2 for audio. Empty strings fill the
                    // fields that a type does not use, so every item sends the same set of names.
                    // Audio sends no preview file and puts getAudioInfoStr() in previewFile2.
                    switch (info.getType()) {
                        case Photo:
                            builder.addFormDataPart("Type", "1");
                            builder.addFormDataPart("previewFile1", info.getThumbnailsFile().getName(), okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), info.getThumbnailsFile()));
                            builder.addFormDataPart("previewFile2", "");
                            builder.addFormDataPart("scale", info.getScale()+"");
                            builder.addFormDataPart("focalX", info.getFocalX() + "");
                            builder.addFormDataPart("focalY", info.getFocalY() + "");
                            break;
                        case Video:
                            builder.addFormDataPart("Type", "3");
                            builder.addFormDataPart("previewFile1", info.getThumbnailsFile().getName(), okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), info.getThumbnailsFile()));
                            builder.addFormDataPart("previewFile2", "");
                            builder.addFormDataPart("scale", "");
                            builder.addFormDataPart("focalX", "");
                            builder.addFormDataPart("focalY", "");
                            break;
                        case Audio:
                            builder.addFormDataPart("Type", "2");
                            builder.addFormDataPart("previewFile1", "");
                            builder.addFormDataPart("previewFile2", info.getAudioInfoStr());
                            builder.addFormDataPart("scale", "");
                            builder.addFormDataPart("focalX", "");
                            builder.addFormDataPart("focalY", "");
                            break;
                    }
                }
                // One sn part per target device; an empty device list sends no sn part.
                for (DeviceInfo info : deviceInfoList) {
                    builder.addFormDataPart("sn", info.getSn());
                }
                // The user id is sent only once, after all the item and device parts.
                builder.addFormDataPart("userid", userInfo.getId());
                MultipartBody requestBody = builder.build();
                // Each callback adds hasRequestByte to currentProgress, treating it as the bytes
                // written since the last call. The callback comes from the thread writing the
                // body, outside the main-thread delivery that request() gives to onSuccess and
                // onError.
                ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, new ProgressRequestListener() {
                    @Override
                    public void onRequestProgress(long writeByte, long contentLength, boolean done, long hasRequestByte) {
                        currentProgress += hasRequestByte;

                        callBack.onProgress(currentProgress, totalProgress);

                    }
                });
                // Checked after the slow compression step, so a cancel made during it stops the
                // upload before the request is sent.
                if (disposable.isDisposed()) {
                    return;
                }
                // request() returns the Disposable it got during subscribe, and the composite
                // tracks it so cancelUpload() can stop this upload while it is in flight.
                disposable.add(request(HttpClient.Build.getFileApi().uploadFile(progressRequestBody), callBack));
            }
        });

    }

    /**
     * After disposal, tracked uploads deliver no further onSuccess or onError to their callbacks.
     */
    public void cancelUpload() {
        disposable.dispose();
    }
}
