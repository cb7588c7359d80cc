/*
 * Decides whether the main screen should ask the user to relink a device, passes new-version
 * checks to the view, and sends the push registration ID to the server. requestIsShowRelink
 * fetches the current user's bound devices, copies cached names onto devices with matching serial
 * numbers, saves the merged list, and then tells the view whether to show relink. A non-success
 * code or a failed request also asks for relink. Every view callback first checks that a view is
 * still attached, because the results arrive later and asynchronously.
 */
package com.zenlero.digital.polaroid.android.mobile.presenter;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenlero.digital.media.android.tmediapicke.utils.LogUtils;
import com.zenlero.digital.photoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.photoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.Result;
import com.zenlero.digital.polaroid.android.mobile.bean.UserInfo;
import com.zenlero.digital.polaroid.android.mobile.contract.MainContract;
import com.zenlero.digital.polaroid.android.mobile.http.HttpCode;
import com.zenlero.digital.polaroid.android.mobile.http.manager.BaseHttpManager;
import com.zenlero.digital.polaroid.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.polaroid.android.mobile.manager.NotificationMessageManager;
import com.zenlero.digital.polaroid.android.mobile.utils.PreferenceUtil;

import java.util.List;

/**
 * @Description: 主页重新关联设备检测以及各种消息
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    /**
     * Re-read from the application's current user at the start of requestIsShowRelink and
     * updateJpushId, so it holds whichever user was read last.
     */
    private UserInfo userInfo;

    @Override
    public void requestIsShowRelink() {
        userInfo = CustomApplication.getInstance().getUserInfo();
        LogUtils.i(GsonUtil.gsonString(userInfo));
        // The user id selects which devices the server returns, and the callback may run after the
        // view has detached.
        HttpManager.getInstance().getBindDevices(userInfo.getId(),new BaseHttpManager.HttpCallBack<Result<List<DeviceInfo>>>() {
            @Override
            public void onSuccess(Result<List<DeviceInfo>> listResult) {
                // A detached view or a missing response ends the call, so the view gets no relink
                // decision at all.
                if (mMvpView==null||listResult==null){
                    return;
                }
                if (listResult.getCode()==HttpCode.NETWORK_SUCCESS){
                    List<DeviceInfo> data=listResult.getObj();

                    // keep the locally cached device names for devices that are still bound
                    List<DeviceInfo> caches=PreferenceUtil.getInstance().getDeviceInfoList();
                    // Matching is by serial number, and each server device takes the name of every
                    // cached entry with an equal serial, so the last match wins. For example, if
                    // the server returns serial A named "x" and the cache holds A named "Kitchen",
                    // A is saved as "Kitchen". Cached devices that the server no longer returns
                    // are dropped.
                    for (DeviceInfo info:data){
                        for (DeviceInfo cacheInfo:caches){
                            if (info.getSn().equals(cacheInfo.getSn())){
                                info.setName(cacheInfo.getName());
                            }
                        }
                    }
                    // Replaces the whole cache with the merged server list.
                    PreferenceUtil.getInstance().setDeviceInfoList(data);
                    // Relink is asked for only when the user has no bound devices: an empty list
                    // gives true, and one or more devices give false.
                    mMvpView.onIsShowRelink(CollectionUtils.isEmpty(data));
                }else if (listResult.getCode()==HttpCode.EXIST_DATA_NULL){
                    mMvpView.onIsShowRelink(true);
                }else {
                    mMvpView.onIsShowRelink(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure is treated like having no devices, so the view still gets a
                // decision.
                if (mMvpView!=null) {
                    mMvpView.onIsShowRelink(true);
                }
            }
        });
    }

    @Override
    public void requestNewVersion() {
        // The callback reports whether a newer version exists, along with the current version.
        NotificationMessageManager.getInstance().requestNewVersion(((hasNewVersion, nowVersion) -> {
            if(mMvpView==null){return;}
            mMvpView.onRequestNewVersion(hasNewVersion,nowVersion);
        }));
    }

    @Override
    public void updateJpushId() {
        userInfo = CustomApplication.getInstance().getUserInfo();
        // The registration ID is read from the push SDK at call time, and passing a null callback
        // means the server reply is not handled.
        HttpManager.getInstance().updateJpushId(userInfo.getId(),JPushInterface.getRegistrationID(CustomApplication.getInstance()),null);
    }
}
