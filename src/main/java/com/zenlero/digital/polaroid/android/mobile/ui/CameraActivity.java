/*
 * Runs a full-screen camera that takes a photo or records a short video and adds the result to the
 * shared MediaSelectedDataManager. initView configures JCameraView and initListener wires its
 * callbacks. A photo is saved to a file, registered as a Photo and passed to PreviewActivity in a
 * bundle. It is then handed to MediaScanner, and this screen finishes. A video is registered with
 * its saved first frame as cover and leads to FramesActivity while this screen stays open.
 * onResume and onPause forward to the camera view.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.zenlero.digital.media.android.tmediapicke.manager.MediaScanner;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;
import com.zenlero.digital.photoframe.android.base.helpers.Constants;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.photoframe.android.base.utils.LogUtils;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.manager.MediaSelectedDataManager;
import com.zenlero.smallfunction.camera.JCameraView;
import com.zenlero.smallfunction.camera.listener.ClickListener;
import com.zenlero.smallfunction.camera.listener.ErrorListener;
import com.zenlero.smallfunction.camera.listener.JCameraListener;
import com.zenlero.smallfunction.camera.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends BaseAppCompatActivity {
    private JCameraView jCameraView;
    private int features= 259;
    /**
     * Bundled under the key selectedPhotos for PreviewActivity; the list lives only as long as
     * this activity instance.
     */
    private List<PhotoInfo> selectedPhotos=new ArrayList<>();

    @Override
    protected void initView() {
        // Videos go under the "video" folder from Constants.getSavePath; photos are saved
        // separately inside captureSuccess.
        jCameraView = findViewById(R.id.jcameraview);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(Constants.getSavePath(this,"video"));

        jCameraView.setFeatures(features);
        jCameraView.setMediaQuality(1600 * 1000);

    }

    @Override
    protected void initListener() {
        //JCameraView监听
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                LogUtils.i("拍摄错误");
            }

            @Override
            public void AudioPermissionError() {
                LogUtils.i( "需要录音权限");
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //保存图片bitmap
                String photoPath = FileUtil.saveBitmap(CameraActivity.this,"QiuYuCamera"+File.separator+"photo", bitmap);
                //拍摄的照片文件
                File file = new File(photoPath);
                // Only the data path is set on this PhotoInfo, and that is what PreviewActivity
                // receives.
                PhotoInfo photoInfo=new PhotoInfo();
                photoInfo.setData(photoPath);
                // A photo has no separate cover, so the same File is passed for both arguments.
                MediaSelectedDataManager.getInstance()
                        .addSelectedMedia(file,file, MediaSelectedInfo.Type.Photo);

                selectedPhotos.add(photoInfo);

                Bundle bundle=new Bundle();
                // The raw cast is needed because putParcelableArrayList takes an ArrayList of
                // Parcelable while the field is declared as List; it succeeds because the field
                // holds an ArrayList.
                bundle.putParcelableArrayList("selectedPhotos", (ArrayList)selectedPhotos);
                readyGo(PreviewActivity.class,bundle);
                MediaScanner.getInstace().scanFile(new MediaScanner.ScanFile(photoPath, null), mContext);
                // Finishing takes the camera off the back stack, so leaving PreviewActivity does
                // not return here; the log line below still runs after finish.
                finish();

                LogUtils.i(file.exists()+"获取图片路径:" + photoPath);
            }

            @Override
            public void recordSuccess(String url, Bitmap bitmap) {
                //获取视频路径，并保存视频第一帧
                String firstFrame = FileUtil.saveBitmap(CameraActivity.this,"QiuYuCamera"+File.separator+"photo", bitmap);
                // The first frame is saved as a photo so it can serve as the video's cover when
                // registered with the manager.
                LogUtils.i( "视频保存路径:" + url);
                LogUtils.i( "视频第一帧保存路径:" + firstFrame);

                //短视频录制文件
                File file = new File(url);
                File firstFrameFile = new File(firstFrame);
                MediaSelectedDataManager.getInstance()
                        .addSelectedMedia(file,firstFrameFile, MediaSelectedInfo.Type.Video);

                // Unlike a photo capture, this does not finish the activity, so returning from
                // FramesActivity lands back on the camera.
                readyGo(FramesActivity.class);
            }
        });
        //左边按钮点击事件
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // The left button closes the camera without adding anything.
                finish();
            }
        });
        //右边按钮点击事件
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // The right button only logs.
                LogUtils.i("点击了右边图标");
            }
        });

    }

    @Override
    protected boolean isHideStatusBar() {
        // Asks the base activity to hide the status bar for the full-screen preview.
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_camera;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view follows the activity's lifecycle: it resumes after super.onResume and
        // pauses after super.onPause.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }
}
