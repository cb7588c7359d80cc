/*
 * Screen for choosing photos, videos or camera captures and sending them, with an optional
 * caption, to the user's bound devices. init reads the shared selection from the
 * MediaSelectedDataManager singleton and wraps the device list in a LoadSir loading state;
 * initView relies on those fields already being set when it builds the two lists. initData asks
 * the presenter for the bound devices, and the answer comes back through the FramesContract.View
 * callbacks at the end of the class. A bottom-dialog choice sets actionType, which the permission
 * hooks read before opening the matching picker. onResume and refreshUI switch between the empty
 * panel and the send panel from the shared selection, and onDestroy clears that selection.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.photoframe.android.base.widget.RecycleViewDivider;
import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.adapter.SendDeviceAdapter;
import com.zenlero.digital.polaroid.android.mobile.adapter.SendMediaAdapter;
import com.zenlero.digital.polaroid.android.mobile.bean.BottomSelectionItemInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.UserInfo;
import com.zenlero.digital.polaroid.android.mobile.callback.EmptyCallback;
import com.zenlero.digital.polaroid.android.mobile.callback.ErrorCallback;
import com.zenlero.digital.polaroid.android.mobile.callback.LoadingCallback;
import com.zenlero.digital.polaroid.android.mobile.contract.FramesContract;
import com.zenlero.digital.polaroid.android.mobile.manager.MediaSelectedDataManager;
import com.zenlero.digital.polaroid.android.mobile.presenter.FileFramesPresenter;
import com.zenlero.digital.polaroid.android.mobile.utils.ToastUtils;
import com.zenlero.digital.polaroid.android.mobile.view.BottomSelectionDialog;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;
import com.zenlero.digital.polaroid.android.mobile.view.NormalDialog;
import com.zenlero.digital.polaroid.android.mobile.view.ProgressUploadDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

/**
 * The FramesContract.View methods near the end are called by FileFramesPresenter with device-list
 * and upload results; each one first checks isFinishing so a closing screen gets no UI updates.
 */
public class FramesActivity extends BaseMVPActivity<FileFramesPresenter> implements FramesContract.View{


    @BindView(R.id.ctb_title)
    CustomToolbar mCtb_title;
    @BindView(R.id.iv_add_photos)
    ImageView mIv_add_photos;
    @BindView(R.id.tv_sent_history)
    TextView mTv_sent_history;
    @BindView(R.id.cl_normal)
    ConstraintLayout mCl_normal;
    @BindView(R.id.cl_send)
    ConstraintLayout mCl_send;
    @BindView(R.id.et_send_text)
    TextView mEt_send_text;
    @BindView(R.id.recycle_send)
    RecyclerView mRecycle_send;
    @BindView(R.id.recycle_frame)
    RecyclerView mRecycle_frame;
    /**
     * Taken from the manager in init and fetched again after each delete, so the adapter shows
     * what the manager currently holds.
     */
    private List<MediaSelectedInfo> mediaSelectedInfoList;
    private BottomSelectionDialog bottomSelectionDialog;
    private NormalDialog normalDialog;
    private ProgressUploadDialog progressUploadDialog;
    private SendDeviceAdapter sendDeviceAdapter;
    private SendMediaAdapter sendMediaAdapter;
    private LoadService loadService;
    /**
     * Read once in init; its id is the key for every bound-device request.
     */
    private UserInfo userInfo;
    /**
     * Starts empty; the device adapter is given real data only through getBindDevicesSuccess.
     */
    private List<DeviceInfo> deviceInfoList;

    /**
     * Records which picker the user asked for, between the dialog tap and the permission result.
     */
    private enum ActionType{
        Camera,
        Album,
        Video,
        Audio,
    }
    /**
     * Null until the first bottom-dialog choice; every permission hook switches on it, so they
     * must only run after a choice has been made.
     */
    private ActionType actionType;






    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_frames;
    }

    @Override
    protected void init(Bundle bundle) {
        mediaSelectedInfoList = MediaSelectedDataManager.getInstance().getSelectedInfoList();
        deviceInfoList = getDeviceInfoList();
        userInfo = CustomApplication.getInstance().getUserInfo();


        // The reload listener runs when the user taps the error or empty view: it shows the
        // loading state again and requests the devices again.
        loadService = LoadSir.getDefault().register(mRecycle_frame, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                getBindDevices();
            }
        });


    }

    @Override
    protected void initView() {
        bottomSelectionDialog = new BottomSelectionDialog(mContext);
        // Items are camera, photos, videos in that order; the click listener matches them by text,
        // not by position.
        bottomSelectionDialog.setListData(getBottomSelectData());
        progressUploadDialog = new ProgressUploadDialog(this);
        normalDialog = new NormalDialog(mContext);
        sendMediaAdapter = new SendMediaAdapter(mContext, mediaSelectedInfoList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The selected media scroll in a horizontal strip, while the device list below scrolls
        // vertically.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycle_send.setLayoutManager(linearLayoutManager);
        mRecycle_send.setAdapter(sendMediaAdapter);
        sendDeviceAdapter = new SendDeviceAdapter(mContext, deviceInfoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle_frame.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.colorLine), false));
        mRecycle_frame.setLayoutManager(layoutManager);
        mRecycle_frame.setAdapter(sendDeviceAdapter);


        // Any dismissal, whether after success, after failure or by the user, cancels the
        // presenter's upload and clears the selection and the caption.
        progressUploadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mPresenter.cancelUpload();
                refreshSend();
            }
        });
    }
    private List<BottomSelectionItemInfo> getBottomSelectData() {
        List<BottomSelectionItemInfo> listData = new ArrayList<>();
        listData.add(new BottomSelectionItemInfo(getString(R.string.camera), ContextCompat.getColor(mContext, R.color.colorBlack)));
        listData.add(new BottomSelectionItemInfo(getString(R.string.add_photos_from), ContextCompat.getColor(mContext, R.color.colorBlack)));
        listData.add(new BottomSelectionItemInfo(getString(R.string.add_videos_from), ContextCompat.getColor(mContext, R.color.colorBlack)));
        return listData;
    }


    @Override
    protected void initData() {
        getBindDevices();//获取绑定的设备进行展示

    }

    /**
     * Shows the loading state first; the presenter's reply later replaces it with success, empty
     * or error.
     */
    private void getBindDevices() {
        loadService.showCallback(LoadingCallback.class);
        mPresenter.getBindDevices(userInfo.getId());
    }


    @Override
    protected void initListener() {
        bottomSelectionDialog.setOnClickChangeListener(new BottomSelectionDialog.OnClickChangeListener() {
            @Override
            public void onClick(BottomSelectionItemInfo info, int i) {
                // Compares the tapped item's text with the same string resources used to build the
                // list, so a label change must be made in both places; a text that matches no
                // branch keeps the previous actionType.
                if(info.getText().equals(getString(R.string.camera))){
                    actionType = ActionType.Camera;
                }else if(info.getText().equals(getString(R.string.add_photos_from))){
                    actionType = ActionType.Album;
                }else if(info.getText().equals(getString(R.string.add_videos_from))){
                    actionType = ActionType.Video;
                }else if(info.getText().equals(getString(R.string.add_audios_from))){
                    actionType = ActionType.Audio;
                }
                // The overridden permission hooks below decide which permissions to ask for and
                // what to open, based on the actionType just set.
                checkPermission();
            }
        });
        sendMediaAdapter.setOnAddMediaListener(new SendMediaAdapter.OnAddMediaListener() {
            @Override
            public void onAddMediaClick() {
                // Caps the selection at nine items: with 9 selected a toast is shown and the
                // dialog stays closed; with 8 it opens.
                if (MediaSelectedDataManager.getInstance().getSelectedInfoList().size() >= 9) {
                    // Cancels any toast still showing so that repeated taps don't pile up queued
                    // toasts.
                    ToastUtils.cancelToast();
                    ToastUtils.showShortToast(R.string.no_network);
                    return;
                }
                bottomSelectionDialog.show();
            }
        });
        sendMediaAdapter.setOnDeleteListener(new SendMediaAdapter.OnDeleteListener() {
            @Override
            public void onDeleteClick(MediaSelectedInfo mediaSelectedInfo, int position) {
                // Removes the item from the shared manager, then reloads the list so the adapter
                // matches; refreshUI goes back to the empty panel when the last item is removed.
                MediaSelectedDataManager.getInstance().removeSelected(mediaSelectedInfo);
                mediaSelectedInfoList = MediaSelectedDataManager.getInstance().getSelectedInfoList();
                sendMediaAdapter.setListData(mediaSelectedInfoList);
                refreshUI();
            }
        });
        mCtb_title.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFile();
            }
        });
    }

    /**
     * Both back controls close the screen; the add icon opens the source dialog, and sent history
     * opens its own screen.
     */
    @OnClick({R.id.tv_back, R.id.iv_back,R.id.iv_add_photos,R.id.tv_sent_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_photos:
                bottomSelectionDialog.show();
                break;
            case R.id.tv_sent_history:
                readyGo(SendHistoryActivity.class);
                break;
            default:
                break;
        }
    }
    private void sendFile() {
        // At least one device must be selected; the upload gets those devices, the manager's
        // current selection and the trimmed caption.
        if (sendDeviceAdapter.getSelectedDeviceList().size() > 0){
            mPresenter.startFileUpload(sendDeviceAdapter.getSelectedDeviceList(), MediaSelectedDataManager.getInstance().getSelectedInfoList(), mEt_send_text.getText().toString().trim());
            // Resets the bar to 0 so that a second send does not start from the previous upload's
            // last value.
            progressUploadDialog.setProgress(0);
            progressUploadDialog.show();
        }else{
            // With no device selected, a one-button dialog asks the user to pick a frame instead
            // of uploading.
            normalDialog.setBtnCount(NormalDialog.BtnCount.One);
            normalDialog.setTitle(getString(R.string.please_select_photo_frame));
            normalDialog.show();
        }

    }

    /**
     * Refreshes on every return, so selections made on a picker screen show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshUI();
    }

    /**
     * A non-empty selection shows the send panel and the toolbar's right-hand text that triggers
     * sendFile; an empty one shows the normal panel and hides that text.
     */
    private void refreshUI(){
        if (MediaSelectedDataManager.getInstance().getSelectedInfoList().size() > 0) {
            mCl_normal.setVisibility(View.GONE);
            mCl_send.setVisibility(View.VISIBLE);
            mCtb_title.setShowRightText(true);
            sendMediaAdapter.setListData(MediaSelectedDataManager.getInstance().getSelectedInfoList());
        } else {
            mCl_normal.setVisibility(View.VISIBLE);
            mCl_send.setVisibility(View.GONE);
            mCtb_title.setShowRightText(false);
        }
    }

    /**
     * Camera needs camera, audio-recording and storage permissions; album, video and audio need
     * storage only; anything else gets an empty array.
     */
    @Override
    protected String[] onPermission() {
        switch (actionType) {
            case Camera:
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case Album:
            case Video:
            case Audio:
                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                return new String[0];
        }
    }

    /**
     * Returns the explanation text for the pending action, or an empty string when no case
     * matches.
     */
    @Override
    protected String onPermissionExplanation() {
        switch (actionType) {
            case Camera:
                return getString(R.string.permission_camera_info);
            case Album:
            case Video:
            case Audio:
                return getString(R.string.text_permission_photo_video_info);
        }
        return "";
    }

    /**
     * Text for a refused permission, chosen the same way as the explanation above.
     */
    @Override
    protected String onPermissionForce() {
        switch (actionType) {
            case Camera:
                return getString(R.string.text_camera_denied);
            case Album:
            case Video:
            case Audio:
                return getString(R.string.text_medialibrary_denied);
        }
        return "";
    }

    /**
     * Opens the picker screen that matches actionType; no case opens nothing.
     */
    @Override
    protected void permissionGranted() {
        switch (actionType) {
            case Camera:
                readyGo(CameraActivity.class);
                break;
            case Album:
                readyGo(PhotoAlbumActivity.class);
                break;
            case Video:
                readyGo(VideoSelectActivity.class);
                break;
            case Audio:
                readyGo(AudioSelectActivity.class);
                break;
        }
    }


    /**
     * Event code 1 loads the devices again, without switching to the loading state first.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if(eventCenter.getEventCode() == 1){
            mPresenter.getBindDevices(userInfo.getId());
        }
    }


    /**
     * Clears the shared selection so the next visit to this screen starts empty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaSelectedDataManager.getInstance().clear();
    }

    @Override
    protected FileFramesPresenter createPresenter() {
        return new FileFramesPresenter();
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Returns no transition mode, paired with the toggle below being false.
     */
    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Gives the adapter an empty list to start with; devices arrive later in
     * getBindDevicesSuccess.
     */
    private List<DeviceInfo> getDeviceInfoList() {
        return new ArrayList<>();
    }

    @Override
    public void getBindDevicesFailure(String errorMessage) {
        if (!isFinishing()) {
            // The error view lets the user tap to retry through the reload listener set in init.
            loadService.showCallback(ErrorCallback.class);
            showToast(errorMessage);
        }
    }

    @Override
    public void getBindDevicesSuccess(List<DeviceInfo> deviceList) {
        if (!isFinishing()) {
            // A null or empty list shows the empty view; in both cases the adapter still receives
            // the list.
            if(CollectionUtils.isEmpty(deviceList)){
                loadService.showCallback(EmptyCallback.class);
            }else {
                loadService.showSuccess();
            }

            sendDeviceAdapter.setListData(deviceList);
        }
    }

    @Override
    public void uploadFileFailure(String errorMessage) {
        if (!isFinishing()) {
            // Dismissing fires the dismiss listener, which cancels the upload and clears what was
            // being sent.
            progressUploadDialog.dismiss();
            Toast.makeText(FramesActivity.this,errorMessage,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void uploadFileSuccess(String message) {
        if (!isFinishing()) {
            Toast.makeText(FramesActivity.this,message,Toast.LENGTH_SHORT).show();
            // Dismissal runs the same cleanup as on failure, so the selection and caption are
            // cleared after a successful send.
            progressUploadDialog.dismiss();//返回数据 关闭上传dialog
        }
    }

    /**
     * Empties the manager, the adapter and the caption; refreshUI then finds no items and shows
     * the normal panel.
     */
    private void refreshSend(){
        MediaSelectedDataManager.getInstance().clear();
        sendMediaAdapter.cleanData();
        mEt_send_text.setText("");
        refreshUI();
    }

    @Override
    public void uploadFileProgress(int progress) {
        if (!isFinishing()) {
            // Moves the update onto the UI thread, because the presenter may report progress from
            // a background thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    // Values of 100 or more are ignored: a report of 100 leaves the bar at its
                    // last value until success or failure closes the dialog.
                    if(progress < 100){
                        progressUploadDialog.setProgress(progress);
                    }
                }
            });
        }
    }


}
