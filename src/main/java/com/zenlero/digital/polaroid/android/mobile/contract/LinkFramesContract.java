/*
 * Pairs the frame-linking screen with its presenter. Each of listing bound frames, registering the
 * user and removing a binding by serial number has its own success and failure callback on the
 * view. Binding can be done by serial number or by code, but the view has one bind success and one
 * bind failure callback for both.
 */
package com.zenlero.digital.polaroid.android.mobile.contract;

import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;

import java.util.List;

public interface LinkFramesContract {

    interface View {
        void getBindDevicesSuccess(List<DeviceInfo> deviceInfoList);

        void getBindDevicesFailure(String msg);

        void userRegisterSuccess();

        void userRegisterFailed(String msg);

        void bindDeviceSuccess(DeviceInfo deviceInfo, String msg);

        void bindDeviceFailure(String msg);

        void deleteBindDeviceSuccess(String msg);

        void deleteBindDeviceFailure(String msg);
    }

    interface Presenter {
        void getBindDevices(String userId);

        void userRegister();

        void bindDeviceSn(String userId, String sn);

        void bindDeviceCode(String userId, String code);

        void deleteBindDevice(String userId, String sn);
    }
}
