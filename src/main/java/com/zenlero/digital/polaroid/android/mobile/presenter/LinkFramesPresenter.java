/*
 * Handles the frame-binding screen's server calls: fetching bound devices, registering the current
 * user, binding a frame by serial number or by code, and unbinding. Each call goes through the
 * HttpManager singleton and turns the server code into a view callback with a localized message.
 * Transport errors report please_check_the_network. getBindDevices also merges locally stored
 * device names into the server list and saves it to preferences. userRegister saves the registered
 * flag and user info once the server accepts or already knows the user.
 */
package com.zenlero.digital.polaroid.android.mobile.presenter;

import com.zenlero.digital.media.android.tmediapicke.utils.LogUtils;
import com.zenlero.digital.photoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.photoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.BindPair;
import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.Result;
import com.zenlero.digital.polaroid.android.mobile.bean.UserInfo;
import com.zenlero.digital.polaroid.android.mobile.contract.LinkFramesContract;
import com.zenlero.digital.polaroid.android.mobile.http.HttpCode;
import com.zenlero.digital.polaroid.android.mobile.http.manager.BaseHttpManager;
import com.zenlero.digital.polaroid.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.polaroid.android.mobile.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class LinkFramesPresenter extends BasePresenter<LinkFramesContract.View> implements LinkFramesContract.Presenter {
    /**
     * Refreshed from CustomApplication at the start of getBindDevices and userRegister; the
     * registration callback saves whichever instance this holds when it fires.
     */
    private UserInfo userInfo;

    @Override
    public void getBindDevices(String userId) {
        userInfo = CustomApplication.getInstance().getUserInfo();
        LogUtils.i(GsonUtil.gsonString(userInfo));

        // The id sent comes from the application's current user, so a user must be loaded before
        // this call.
        HttpManager.getInstance().getBindDevices(userInfo.getId(), new BaseHttpManager.HttpCallBack<Result<List<DeviceInfo>>>() {
            @Override
            public void onSuccess(Result<List<DeviceInfo>> result) {
                LogUtils.i("获取绑定设备获取成功" + GsonUtil.gsonString(result));
                if (mMvpView != null) {
                    // With no view attached or a null result nothing is saved or reported.
                    if (result != null) {
                        //获取到的设备
                        if (result.getCode() == HttpCode.NETWORK_SUCCESS) {
                            List<DeviceInfo> deviceInfoList = result.getObj();
                            //用本地保存的设备名称覆盖,并且重新保存到sp中
                            List<DeviceInfo> localDeviceInfoList = PreferenceUtil.getInstance().getDeviceInfoList();
                            // Each server device takes the name of any stored entry with the same
                            // sn, and the last match wins. Example: server [sn1 "Frame"] with
                            // stored [sn1 "Living room"] yields [sn1 "Living room"].
                            for (DeviceInfo deviceInfo : deviceInfoList) {
                                for (DeviceInfo info : localDeviceInfoList) {
                                    if (deviceInfo.getSn().equals(info.getSn())) {
                                        deviceInfo.setName(info.getName());
                                    }
                                }
                            }
                            // The merged list replaces the stored one before the view hears of it,
                            // so unbound devices leave preferences.
                            PreferenceUtil.getInstance().setDeviceInfoList(deviceInfoList);
                            LogUtils.i("获取绑定设备获取成功" + GsonUtil.gsonString(deviceInfoList));
                            mMvpView.getBindDevicesSuccess(deviceInfoList);
                        } else if (result.getCode() == HttpCode.EXIST_DATA_NULL) {
                            // An account with no bound frames is reported as success with an empty
                            // list.
                            mMvpView.getBindDevicesSuccess(new ArrayList<>());
                        } else {
                            // Any other server code is a failure with a generic message; the code
                            // itself is not shown.
                            mMvpView.getBindDevicesFailure(CustomApplication.getInstance().getString(R.string.unable_to_get_bound_device));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.i("获取绑定设备获取失败" + throwable.getMessage());
                if (mMvpView != null) {
                    mMvpView.getBindDevicesFailure(CustomApplication.getInstance().getString(R.string.please_check_the_network));
                }
            }
        });
    }


    /**
     * Sends the current user's id, JPush id, username and cell model. A fresh success and
     * EXIST_DEVICE both count as registered: the view is told first, then the registered flag and
     * the user info are saved.
     */
    @Override
    public void userRegister() {
        LogUtils.i("当前用户" + GsonUtil.gsonString(CustomApplication.getInstance().getUserInfo()));
        userInfo = CustomApplication.getInstance().getUserInfo();
        LogUtils.i(GsonUtil.gsonString(userInfo));

        HttpManager.getInstance().registerUser(userInfo.getId(), userInfo.getJpushId(),
                userInfo.getUsername(), userInfo.getCellModel(),
                new BaseHttpManager.HttpCallBack<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        LogUtils.i("注册成功" + GsonUtil.gsonString(result));
                        // Saving to preferences sits inside this check, so a success that arrives
                        // after the view detaches is not recorded locally.
                        if (mMvpView != null && result != null) {
                            if (result.isSuccess()) {
                                mMvpView.userRegisterSuccess();
                                PreferenceUtil.getInstance().setIsUserRegister(true);
                                PreferenceUtil.getInstance().setUserInfo(userInfo);
                            } else if (result.getCode() == HttpCode.EXIST_DEVICE) {
                                //已注册
                                mMvpView.userRegisterSuccess();
                                PreferenceUtil.getInstance().setIsUserRegister(true);
                                PreferenceUtil.getInstance().setUserInfo(userInfo);
                            } else {
                                // Other codes leave the registered flag as it was.
                                mMvpView.userRegisterFailed(CustomApplication.getInstance().getString(R.string.binding_failed));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.i("注册失败" + throwable.getMessage());
                        if (mMvpView != null) {
                            mMvpView.userRegisterFailed(CustomApplication.getInstance().getString(R.string.please_check_the_network));
                        }
                    }
                });
    }

    /**
     * Binds by serial number. Success passes the device returned in the BindPair; failures map
     * NO_EXIST_DEVICE and BINDING_EXISTS to their own messages and anything else to
     * binding_failed.
     */
    @Override
    public void bindDeviceSn(String userId, String sn) {
        HttpManager.getInstance().bindDeviceSn(userId, sn, new BaseHttpManager.HttpCallBack<Result<BindPair>>() {
            @Override
            public void onSuccess(Result<BindPair> result) {
                LogUtils.i("绑定成功" + GsonUtil.gsonString(result));
                if (mMvpView != null && result != null) {
                    if (result.isSuccess()) {
                        // A successful result is taken to carry a BindPair; getObj is dereferenced
                        // without a check.
                        mMvpView.bindDeviceSuccess(result.getObj().getDevice(), CustomApplication.getInstance().getString(R.string.bind_successfully));
                    } else {
                        // Every branch of the switch below assigns msg, so the empty default never
                        // reaches the view.
                        String msg = "";
                        switch (result.getCode()) {
                            case HttpCode.NO_EXIST_DEVICE:
                                //无此设备
                                msg = CustomApplication.getInstance().getString(R.string.no_digital_photo_frame);
                                break;
                            case HttpCode.BINDING_EXISTS:
                                //已绑定
                                msg = CustomApplication.getInstance().getString(R.string.the_deivce_is_bound);
                                break;
                            default:
                                msg = CustomApplication.getInstance().getString(R.string.binding_failed);
                                //绑定失败
                                break;
                        }
                        mMvpView.bindDeviceFailure(msg);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.i("绑定失败" + throwable.getMessage());
                if (mMvpView != null) {
                    mMvpView.bindDeviceFailure(CustomApplication.getInstance().getString(R.string.please_check_the_network));
                }
            }
        });
    }

    /**
     * Binds by the code shown on a frame. The success path matches bindDeviceSn; failures
     * distinguish an existing binding and a wrong code.
     */
    @Override
    public void bindDeviceCode(String userId, String code) {
        HttpManager.getInstance().bindDeviceCode(userId, code, new BaseHttpManager.HttpCallBack<Result<BindPair>>() {
            @Override
            public void onSuccess(Result<BindPair> result) {
                LogUtils.i("绑定成功" + GsonUtil.gsonString(result));
                if (mMvpView != null && result != null) {
                    if (result.isSuccess()) {
                        // As with binding by serial number, getObj must be non-null on success.
                        mMvpView.bindDeviceSuccess(result.getObj().getDevice(), CustomApplication.getInstance().getString(R.string.bind_successfully));
                    } else {
                        String msg = "";
                        switch (result.getCode()) {
                            case HttpCode.BINDING_EXISTS:
                                //已绑定
                                msg = CustomApplication.getInstance().getString(R.string.bind_already);
                                break;
                            case HttpCode.DEVICE_CODE_ERROR:
                                //绑定的相框code码错误
                                msg = CustomApplication.getInstance().getString(R.string.frame_code_wrong1);
                                break;
                            default:
                                //绑定失败
                                msg = CustomApplication.getInstance().getString(R.string.binding_failed);
                                break;
                        }
                        mMvpView.bindDeviceFailure(msg);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.i("绑定失败" + throwable.getMessage());
                if (mMvpView != null) {
                    mMvpView.bindDeviceFailure(CustomApplication.getInstance().getString(R.string.please_check_the_network));
                }
            }
        });
    }

    /**
     * Unbinds a frame by serial number. Only the view is told of the outcome; stored device
     * preferences are not changed here.
     */
    @Override
    public void deleteBindDevice(String userId, String sn) {
        HttpManager.getInstance().deleteDevice(userId, sn, new BaseHttpManager.HttpCallBack<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                LogUtils.i("解绑定成功" + GsonUtil.gsonString(result));
                // A null result or a detached view produces no callback.
                if (mMvpView != null && result != null) {
                    if (result.isSuccess()) {
                        mMvpView.deleteBindDeviceSuccess(CustomApplication.getInstance().getString(R.string.unbind_successfully));
                    } else {
                        //解绑定失败
                        mMvpView.deleteBindDeviceFailure(CustomApplication.getInstance().getString(R.string.unbind_failed));
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.i("解绑定失败" + throwable.getMessage());
                if (mMvpView != null) {
                    //解绑定失败,请检查网络
                    mMvpView.deleteBindDeviceFailure(CustomApplication.getInstance().getString(R.string.please_check_the_network));
                }
            }
        });

    }
}
