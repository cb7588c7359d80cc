/*
 * Lets the user link photo frames to their account, by a typed code or a scanned QR code, and
 * manage the frames already linked. The presenter fetches the linked list from the server into the
 * adapter, while renames, deletions and the list shown right after a bind go through the locally
 * stored device list in PreferenceUtil. A bind request first records its value and type; if the
 * user is not registered yet it asks the presenter to register, and userRegisterSuccess then
 * replays the bind. The bottom menu, the rename dialog and the unlink confirmation all act on
 * currentDevice, which the row edit button sets.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.photoframe.android.base.widget.RecycleViewDivider;
import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.adapter.LinkDeviceAdapter;
import com.zenlero.digital.polaroid.android.mobile.bean.BottomSelectionItemInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.UserInfo;
import com.zenlero.digital.polaroid.android.mobile.callback.EmptyCallback;
import com.zenlero.digital.polaroid.android.mobile.callback.ErrorCallback;
import com.zenlero.digital.polaroid.android.mobile.callback.LoadingCallback;
import com.zenlero.digital.polaroid.android.mobile.contract.LinkFramesContract;
import com.zenlero.digital.polaroid.android.mobile.presenter.LinkFramesPresenter;
import com.zenlero.digital.polaroid.android.mobile.utils.PreferenceUtil;
import com.zenlero.digital.polaroid.android.mobile.utils.ToastUtils;
import com.zenlero.digital.polaroid.android.mobile.view.BottomSelectionDialog;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;
import com.zenlero.digital.polaroid.android.mobile.view.NormalDialog;
import com.zenlero.digital.polaroid.android.mobile.view.NormalInputDialog;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加相框界面
 */
public class LinkFramesActivity extends BaseMVPActivity<LinkFramesPresenter> implements LinkFramesContract.View {

    @BindView(R.id.ctb_title)
    CustomToolbar mCtb_title;
    @BindView(R.id.et_frame_code)
    EditText mEt_frame_code;
    @BindView(R.id.recycle_frames)
    RecyclerView mRecycle_frames;
    @BindView(R.id.btn_link)
    Button mBtn_link;


    /**
     * Actions sheet opened from a row's edit button; its two entries come from
     * getBottomSelectData.
     */
    private BottomSelectionDialog bottomSelectionDialog;
    private NormalDialog normalDialog;
    /**
     * Used both for renaming from the menu and for naming a frame right after a successful bind.
     */
    private NormalInputDialog normalInputDialog;

    private UserInfo userInfo;
    private LoadService loadService;

    private LinkDeviceAdapter linkDeviceAdapter;
    private List<DeviceInfo> deviceInfoList;
    /**
     * Device the open menu or dialog acts on; set by the row edit listener and by
     * bindDeviceSuccess, and read by rename, unlink and deleteBindDeviceSuccess.
     */
    private DeviceInfo currentDevice;

    /**
     * Which kind of value the pending bind carries, so userRegisterSuccess knows whether to resend
     * sn or code.
     */
    private enum BindType {
        SN, CODE
    }

    /**
     * Starts as CODE with code null, so the userRegister call in initData ends in
     * bindDeviceCode(null), which the empty check turns into a no-op.
     */
    private BindType bindType = BindType.CODE;
    private String sn;
    private String code;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_link_frames;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        deviceInfoList = new ArrayList<>();
        userInfo = CustomApplication.getInstance().getUserInfo();
        // The reload listener runs when the user taps the error or empty view, showing loading and
        // fetching the list again.
        loadService = LoadSir.getDefault().register(mRecycle_frames, v -> {
            loadService.showCallback(LoadingCallback.class);
            getBindDevices();
        });
    }

    @Override
    protected void onResume() {
        // Fetches the list on every return to the screen, so changes made elsewhere show up;
        // initData also fetches once on first start.
        super.onResume();
        loadService.showCallback(LoadingCallback.class);
        getBindDevices();
    }

    @Override
    protected void initView() {
        normalDialog = new NormalDialog(mContext);
        normalInputDialog = new NormalInputDialog(mContext);
        bottomSelectionDialog = new BottomSelectionDialog(mContext);
        bottomSelectionDialog.setListData(getBottomSelectData());

        // The adapter starts on the empty list created in init and is filled later through
        // setListData.
        linkDeviceAdapter = new LinkDeviceAdapter(mContext, deviceInfoList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //添加分割线
        RecycleViewDivider lineItemDecoration = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.colorLine), false);
        mRecycle_frames.addItemDecoration(lineItemDecoration);
        mRecycle_frames.setLayoutManager(linearLayoutManager);
        mRecycle_frames.setAdapter(linkDeviceAdapter);
    }

    @Override
    protected void initData() {
        getBindDevices();
        // Registers the user up front; with no pending bind yet, the callback does nothing (see
        // bindType).
        mPresenter.userRegister();
    }

    @Override
    protected void initListener() {
        linkDeviceAdapter.setOnEditClickListener((view, device, position) -> {
            // The tapped row's device is saved before the menu opens, because every later menu
            // action reads currentDevice.
            currentDevice = device;
            bottomSelectionDialog.show();
        });
        // 一秒内连续点击四次显示设备 SN
        linkDeviceAdapter.setOnItemClickListener((view, position) -> {
            // Counts taps whose gap to the previous tap is under 1000 ms: tap 1 only stamps the
            // time, taps 2 to 5 raise clickCount to 4, so the SN toast appears on the fifth quick
            // tap. A slower gap resets the count, and the time is stamped again after every tap,
            // including the one that shows the toast.
            if (firstClickTime > 0) {
                if (SystemClock.uptimeMillis() - firstClickTime < 1000) {
                    if (++clickCount == 4) {
                        firstClickTime = 0;
                        clickCount = 0;
                        // The SN is read from the locally stored device list at the tapped
                        // position.
                        Toast.makeText(getApplicationContext(), getDeviceInfoList().get(position).getSn(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    firstClickTime = 0;
                    clickCount = 0;
                }
            }
            firstClickTime = SystemClock.uptimeMillis();
        });

        normalInputDialog.setOnInputClickListener(new NormalInputDialog.OnInputClickListener() {
            @Override
            public void onConfirmClick(String name) {
                // The new name is stored locally under the device SN, and the adapter is then
                // reloaded from that stored list.
                PreferenceUtil.getInstance().renameDevice(currentDevice.getSn(), name);
                linkDeviceAdapter.setListData(getDeviceInfoList());
                normalInputDialog.dismiss();
                // Clearing the code field here also empties it after a bind that opened this
                // dialog.
                mEt_frame_code.setText("");
                mEt_frame_code.clearFocus();
            }

            @Override
            public void onCancelClick() {

            }
        });


        normalDialog.setOnBtnClickListener(new NormalDialog.OnBtnClickListener() {
            @Override
            public void onConfirmClick(String tag) {
                // Branches on the tag by matching string resources; the unlink prompt is the one
                // titled confirm_unlink at 201, and the not-exist case only empties the code
                // field.
                if (tag.equals(getString(R.string.error_device_code_not_exist))) {
                    mEt_frame_code.setText("");
                } else if (tag.equals(getString(R.string.confirm_unlink))) {
                    showLoading();
                    // Loading stays up until deleteBindDeviceSuccess or deleteBindDeviceFailure
                    // dismisses it.
                    mPresenter.deleteBindDevice(userInfo.getId(),currentDevice.getSn());
                }
            }

            @Override
            public void onCancelClick(String tag) {

            }
        });

        bottomSelectionDialog.setOnClickChangeListener((bottomSelectionItemInfo, position) -> {
            // Menu items are told apart by their text, so these strings must match the ones built
            // in getBottomSelectData.
            if (bottomSelectionItemInfo.getText().equals(getString(R.string.modify_name))) {
                normalInputDialog.setTitle(getString(R.string.name_your_frame));
                // The current name is shown as the hint, not as pre-filled text.
                normalInputDialog.setInputHint(currentDevice.getName());
                normalInputDialog.setDirections("");
                normalInputDialog.show();
            } else if (bottomSelectionItemInfo.getText().equals(getString(R.string.unlink))) {
                normalDialog.setTitle(getString(R.string.confirm_unlink));
                normalDialog.setBtnCount(NormalDialog.BtnCount.Tow);
                normalDialog.show();
            }
        });

        //扫描添加
        mCtb_title.setOnRightImageTextButtonClickListener(view -> {
            // Request code 2000 must match the check in onActivityResult.
            readyGoForResult(ScanQRCodeActivity.class, 2000);
        });


    }

    @Override
    protected LinkFramesPresenter createPresenter() {
        return new LinkFramesPresenter();
    }

    @Override
    public void bindDeviceFailure(String desc) {
        // UI work is skipped once the activity is finishing, since the callback can arrive after
        // the user has left.
        if (!isFinishing()) {
            dismissLoading();
            ToastUtils.cancelToast();
            ToastUtils.showShortToast(desc);
        }
    }

    @Override
    public void bindDeviceSuccess(DeviceInfo deviceInfo, String desc) {
        // The toast and the list fetch run whatever the activity state; only the dialog work below
        // is guarded by isFinishing.
        ToastUtils.cancelToast();
        ToastUtils.showShortToast(desc);

        getBindDevices();

        if (!isFinishing()) {
            dismissLoading();
            currentDevice = deviceInfo;
            // Shows the stored list at once while the fetch above is still running, then prompts
            // for a name for the new frame; confirming goes through the rename handler at 163.
            linkDeviceAdapter.setListData(getDeviceInfoList());
            normalInputDialog.setTitle(getString(R.string.linked));
            normalInputDialog.setDirections(getString(R.string.name_your_frame));
            normalInputDialog.setInputHint(deviceInfo.getName());
            normalInputDialog.show();
        }
    }

    @Override
    public void userRegisterSuccess() {
        // Replays the bind that was waiting for registration, using the value saved by
        // bindDeviceSn or bindDeviceCode.
        switch (bindType) {
            case SN:
                bindDeviceSn(sn);
                break;
            case CODE:
                bindDeviceCode(code);
                break;
        }
    }

    @Override
    public void userRegisterFailed(String desc) {
        showToast(desc);
    }

    @Override
    public void getBindDevicesFailure(String desc) {
        if (!isFinishing()) {
            // Error view; tapping it retries through the reload listener set in init.
            loadService.showCallback(ErrorCallback.class);
            showToast(desc);
        }
    }

    @Override
    public void getBindDevicesSuccess(List<DeviceInfo> data) {
        if (!isFinishing()) {
            // An empty or null list shows the empty view; the adapter is updated in both cases.
            if (CollectionUtils.isEmpty(data)) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                loadService.showSuccess();
            }
            linkDeviceAdapter.setListData(data);
        }
    }

    @Override
    public void deleteBindDeviceFailure(String desc) {
        dismissLoading();
        showToast(desc);
    }

    @Override
    public void deleteBindDeviceSuccess(String desc) {
        dismissLoading();
        showToast(desc);
        // Removes the device locally, then shows the stored list, or the empty view once no device
        // is left.
        PreferenceUtil.getInstance().deleteDevice(currentDevice.getSn());
        if (getDeviceInfoList().size() > 0) {
            linkDeviceAdapter.setListData(getDeviceInfoList());
        } else {
            //没有数据
            loadService.showCallback(EmptyCallback.class);
        }
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 1 triggers a fresh list fetch; other codes are ignored.
        switch (eventCenter.getEventCode()) {
            case 1:
                getBindDevices();
                break;
        }
    }

    /**
     * Tap state for the SN gesture in initListener; uptimeMillis does not jump when the wall clock
     * is changed.
     */
    private long firstClickTime;
    private int clickCount;

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * 获取已绑定设备列表
     */
    private void getBindDevices() {
        // Shows loading itself, so callers need not; the presenter answers through
        // getBindDevicesSuccess or getBindDevicesFailure.
        loadService.showCallback(LoadingCallback.class);
        mPresenter.getBindDevices(userInfo.getId());
    }

    @OnClick({R.id.btn_link})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_link:
                // The text is trimmed, so a field holding only spaces binds nothing.
                bindDeviceCode(mEt_frame_code.getText().toString().trim());
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000) {
            if (resultCode == RESULT_OK) {
                // 处理扫描结果
                if (null != data) {
                    // The scanner returns its text in the scanQrResult extra, and that text is
                    // bound as a code, not as an SN.
                    bindDeviceCode(data.getExtras().getString("scanQrResult"));
                }
            }
        }
    }

    /**
     * 通过sn绑定设备
     */
    private void bindDeviceSn(String sn) {
        // Empty input is ignored; the value and type are saved before the registration check so
        // userRegisterSuccess can resend them.
        if (!TextUtils.isEmpty(sn)) {
            this.sn = sn;
            bindType = BindType.SN;
            if (!PreferenceUtil.getInstance().isUserRegister()) {
                mPresenter.userRegister();
            } else {
                showLoading();
                mPresenter.bindDeviceSn(userInfo.getId(), sn);
            }
        }
    }

    /**
     * 通过code绑定设备
     */
    private void bindDeviceCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            this.code = code;
            bindType = BindType.CODE;
            // If the user is not registered, only registration runs now, and the bind follows in
            // userRegisterSuccess.
            if (!PreferenceUtil.getInstance().isUserRegister()) {
                mPresenter.userRegister();
            } else {
                showLoading();
                mPresenter.bindDeviceCode(userInfo.getId(), code);
            }
        }
    }

    /**
     * Locally stored devices, not the server list the adapter receives in getBindDevicesSuccess.
     */
    private List<DeviceInfo> getDeviceInfoList() {
        return PreferenceUtil.getInstance().getDeviceInfoList();
    }

    private List<BottomSelectionItemInfo> getBottomSelectData() {
        List<BottomSelectionItemInfo> data = new ArrayList<>();
        // Two entries in display order, rename then unlink, both drawn in colorBlack.
        data.add(new BottomSelectionItemInfo(getString(R.string.modify_name),
                ContextCompat.getColor(mContext, R.color.colorBlack)));
        data.add(new BottomSelectionItemInfo(getString(R.string.unlink),
                ContextCompat.getColor(mContext, R.color.colorBlack)));
        return data;
    }
}
