/*
 * Receives images shared from other apps, previews the first one and uploads the set, with
 * optional text, to the photo frames the user selects. The share intent's action, MIME type and
 * extras are saved in getBundleExtras. They are turned into files only after the storage
 * permission is granted, in permissionGranted via initMediaData. Bound devices are fetched from
 * the presenter on each resume and whenever event code 1 arrives. The presenter reports back
 * through the FramesContract.View callbacks, which fill the device adapter, drive the progress
 * dialog and close the screen after a successful upload.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.photoframe.android.base.utils.CollectionUtils;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.photoframe.android.base.utils.FileUtils;
import com.zenlero.digital.photoframe.android.base.utils.GlideUtils;
import com.zenlero.digital.photoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.photoframe.android.base.utils.LogUtils;
import com.zenlero.digital.photoframe.android.base.widget.RecycleViewDivider;
import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.adapter.SendDeviceAdapter;
import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.UserInfo;
import com.zenlero.digital.polaroid.android.mobile.contract.FramesContract;
import com.zenlero.digital.polaroid.android.mobile.presenter.FileFramesPresenter;
import com.zenlero.digital.polaroid.android.mobile.utils.UriPathUtil;
import com.zenlero.digital.polaroid.android.mobile.view.NormalDialog;
import com.zenlero.digital.polaroid.android.mobile.view.ProgressUploadDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaReceiveActivity extends BaseMVPActivity<FileFramesPresenter> implements FramesContract.View {
    @BindView(R.id.tv_back)
    TextView mTv_back;
    @BindView(R.id.tv_send)
    TextView mTv_send;
    @BindView(R.id.et_send_text)
    TextView mEt_send_text;
    @BindView(R.id.iv_photos)
    ImageView mIv_photos;
    @BindView(R.id.recycle_frame)
    RecyclerView mRecycle_frame;

    /**
     * Starts as the empty list returned by getDeviceInfoList. The adapter's data is later replaced
     * through setListData when the bound devices arrive.
     */
    private List<DeviceInfo> deviceInfoList;
    private SendDeviceAdapter sendDeviceAdapter;
    private List<MediaSelectedInfo> mediaSelectedInfoList;

    private ProgressUploadDialog progressUploadDialog;
    private Toast toast;
    private NormalDialog normalDialog;

    private UserInfo userInfo;

    private String action;
    private String type;
    private Bundle extras;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The list is created here, so initMediaData and sendFile need this method to have run
        // first.
        mediaSelectedInfoList = new ArrayList<>();
        action = getIntent().getAction();
        type = getIntent().getType();
        this.extras = extras;
        LogUtils.i("接受圖片");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        deviceInfoList = getDeviceInfoList();
        userInfo = CustomApplication.getInstance().getUserInfo();
    }

    @Override
    protected void initView() {
        progressUploadDialog = new ProgressUploadDialog(this);
        normalDialog = new NormalDialog(mContext);
        // The adapter begins with the empty deviceInfoList, so no frames are listed until
        // getBindDevicesSuccess supplies them.
        sendDeviceAdapter = new SendDeviceAdapter(mContext, deviceInfoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycle_frame.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL
                , 1, mContext.getResources().getColor(R.color.colorLine), false));
        mRecycle_frame.setLayoutManager(layoutManager);
        mRecycle_frame.setAdapter(sendDeviceAdapter);
    }

    @Override
    protected void initData() {
        checkPermission();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                sendFile();
                break;
            default:
                break;
        }
    }

    private void sendFile() {
        // Nothing happens when no usable image was received, for example when every shared file
        // was missing or lay inside the app's data directory.
        if (CollectionUtils.isEmpty(mediaSelectedInfoList)) {
            return;
        }
        normalDialog.setBtnCount(NormalDialog.BtnCount.One);
        // 上传文件不能超过9张
        if (mediaSelectedInfoList.size() > 9) {
            normalDialog.setTitle(getString(R.string.maximum_number_files_9));
            normalDialog.show();
            return;
        }
        // 必须选中一个相框
        if (sendDeviceAdapter.getSelectedDeviceList().size() > 0) {
            // The trimmed text is sent along with the files. The dialog is reset to zero after the
            // upload starts, and it is then updated or dismissed by uploadFileProgress,
            // uploadFileSuccess or uploadFileFailure.
            mPresenter.startFileUpload(sendDeviceAdapter.getSelectedDeviceList(), mediaSelectedInfoList,
                    mEt_send_text.getText().toString().trim());
            progressUploadDialog.setProgress(0);
            progressUploadDialog.show();
        } else {
            // With no frame selected, the message depends on whether any frame is listed. Two
            // listed frames bring a prompt to pick one, while an empty list brings the no_network1
            // message.
            if (sendDeviceAdapter.getItemCount() > 0) {
                normalDialog.setTitle(getString(R.string.please_select_photo_frame));
            } else {
                normalDialog.setTitle(getString(R.string.no_network1));
            }
            normalDialog.show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the id of the user read in init. The result comes back through
        // getBindDevicesSuccess or getBindDevicesFailure.
        mPresenter.getBindDevices(userInfo.getId());
    }

    @Override
    protected String[] onPermission() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    protected String onPermissionExplanation() {
        return getString(R.string.text_permission_photo_video_info);
    }

    @Override
    protected String onPermissionForce() {
        return getString(R.string.text_medialibrary_denied);
    }

    @Override
    protected void permissionGranted() {
        // Shared files are collected only here, after the permission is granted, and only the
        // first one is previewed. Its existence is checked again before Glide loads its path.
        initMediaData();
        if (CollectionUtils.isEmpty(mediaSelectedInfoList)) {
            return;
        }
        File file = mediaSelectedInfoList.get(0).getFile();
        if (FileUtils.isFileExist(file)) {
            LogUtils.i("预览图片" + GsonUtil.gsonString(mediaSelectedInfoList));
            GlideUtils.loadImage(mContext, file.getPath(), mIv_photos);
        }
    }

    /**
     * 初始化外供分享数据
     */
    private void initMediaData() {
        // The list is cleared first so that a repeated grant does not add the same files twice.
        // Any action other than the two share actions, or a MIME type that does not start with
        // image/, leaves the list empty.
        mediaSelectedInfoList.clear();
        // 处理单文件
        if (Intent.ACTION_SEND.equals(action)) {
            //判断是否是image这一类
            if (type != null && type.startsWith("image/") && extras.containsKey(Intent.EXTRA_STREAM)) {// 图片分享
                Uri uri = extras.getParcelable(Intent.EXTRA_STREAM);
                // UriPathUtil maps the Uri to a file path. The file is kept only if it exists and
                // lies outside this app's private data directory, and the same File is passed as
                // both File arguments of MediaSelectedInfo.
                File mediaFile = new File(UriPathUtil.getPath(mContext, uri));
                LogUtils.i(uri.getPath() + "收到分享的图片" + mediaFile.getPath());
                if (FileUtils.isFileExist(mediaFile) && !isInAppDataDir(mediaFile)) {
                    mediaSelectedInfoList.add(new MediaSelectedInfo(mediaFile, mediaFile,  MediaSelectedInfo.Type.Photo));
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            //判断是否是image这一类
            if (type != null && type.startsWith("image/") && extras.containsKey(Intent.EXTRA_STREAM)) {// 图片分享
                ArrayList<Uri> uriList = extras.getParcelableArrayList(Intent.EXTRA_STREAM);
                // A null or empty list adds nothing. Items that fail the checks are skipped one by
                // one, so three Uris with one missing file give two entries.
                if (uriList != null && uriList.size() > 0) {
                    for (Uri uri : uriList) {
                        File mediaFile = new File(UriPathUtil.getPath(mContext, uri));
                        LogUtils.i(uri.getPath() + "收到分享的图片" + mediaFile.getPath());
                        if (FileUtils.isFileExist(mediaFile) && !isInAppDataDir(mediaFile)) {
                            mediaSelectedInfoList.add(new MediaSelectedInfo(mediaFile, mediaFile, MediaSelectedInfo.Type.Photo));
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断文件是否位于本应用的私有数据目录
     */
    private boolean isInAppDataDir(File file) {
        try {
            // Canonical paths resolve symbolic links and . or .. segments before the comparison. A
            // path that reaches the data directory only through such parts is therefore still
            // matched.
            String path = file.getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            // The separator is appended so that a sibling directory sharing the prefix does not
            // count as inside. Example: with a data directory of /data/data/a, the file
            // /data/data/a/f.jpg is inside and /data/data/ab/f.jpg is not.
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved, the file is treated as inside, so initMediaData
            // skips it.
            return true;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 1) {
            mPresenter.getBindDevices(userInfo.getId());
        }
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_media_receive;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected FileFramesPresenter createPresenter() {
        return new FileFramesPresenter();
    }

    private List<DeviceInfo> getDeviceInfoList() {
        return new ArrayList<>();
    }

    @Override
    public void getBindDevicesFailure(String message) {
        showToast(message);
    }

    @Override
    public void getBindDevicesSuccess(List<DeviceInfo> deviceInfoList) {
        // Each presenter callback checks isFinishing before touching the views, so results that
        // arrive while the screen is closing are dropped.
        if (!isFinishing()) {
            sendDeviceAdapter.setListData(deviceInfoList);
        }
    }

    @Override
    public void uploadFileFailure(String message) {
        if (!isFinishing()) {
            progressUploadDialog.dismiss();
            showShortToast(message);
        }
    }

    @Override
    public void uploadFileSuccess(String message) {
        if (!isFinishing()) {
            progressUploadDialog.dismiss();
            showShortToast(message);
            // After a success the text field is cleared and the screen is closed.
            mEt_send_text.setText("");
            finish();
        }
    }

    /**
     * 防止toast多次展示
     */
    private void showShortToast(String msg) {
        // Cancelling the previous toast makes a new message replace it at once instead of waiting
        // behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void uploadFileProgress(int progress) {
        if (!isFinishing()) {
            // The update is posted with runOnUiThread, so the dialog is changed on the UI thread
            // whichever thread calls this method. Values of 100 and above are ignored, which
            // leaves the dialog to be dismissed by the success or failure callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progress < 100) {
                        progressUploadDialog.setProgress(progress);
                    }
                }
            });
        }
    }
}
