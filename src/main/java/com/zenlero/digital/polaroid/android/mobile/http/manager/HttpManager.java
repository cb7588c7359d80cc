/*
 * Process-wide singleton that turns each bind, user and notification API call into a request()
 * with callbacks on the main thread. Each method builds the Observable from HttpClient.Build and
 * subscribes at once. The Disposable that request() returns is dropped, so these calls cannot be
 * cancelled through this class.
 */
package com.zenlero.digital.polaroid.android.mobile.http.manager;

import com.zenlero.digital.polaroid.android.mobile.bean.BaseData;
import com.zenlero.digital.polaroid.android.mobile.bean.BindPair;
import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.Result;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.NotificationInfo;
import com.zenlero.digital.polaroid.android.mobile.http.HttpClient;

import java.util.List;

public class HttpManager extends BaseHttpManager {

    public static HttpManager getInstance() {
        return HttpManagerInstance.instance;
    }

    /**
     * Holder class: the JVM creates the instance on the first getInstance() call, and class
     * initialization makes that creation thread-safe without locks.
     */
    private static class HttpManagerInstance {
        private final static HttpManager instance = new HttpManager();
    }

    /**
     * Like every wrapper here, passes its arguments straight through; a null callback makes the
     * call fire-and-forget.
     */
    public void getBindDevices(String userId, HttpCallBack<Result<List<DeviceInfo>>> callBack) {
        request(HttpClient.Build.getBindApi().getBindDevices(userId), callBack);
    }

    public void bindDeviceSn(String userId, String deviceNo, HttpCallBack<Result<BindPair>> callBack) {
        request(HttpClient.Build.getBindApi().bindDeviceSn(userId, deviceNo), callBack);
    }

    public void bindDeviceCode(String userId, String code, HttpCallBack<Result<BindPair>> callBack) {
        request(HttpClient.Build.getBindApi().bindDeviceCode(userId, code), callBack);
    }

    public void deleteDevice(String userId, String deviceNo, HttpCallBack<Result<String>> callBack) {
        request(HttpClient.Build.getBindApi().deleteDevice(userId, deviceNo), callBack);
    }

    /**
     * account is sent as the form field id, alongside jpushId, username and cellModel.
     */
    public void registerUser(String account, String jpushId, String username, String cellModel, HttpCallBack<Result<String>> callBack) {
        request(HttpClient.Build.getUserApi().registerUser(account, jpushId, username, cellModel), callBack);
    }


    public void updateJpushId(String userId, String jpushId, HttpCallBack<Result<String>> callBack) {
        request(HttpClient.Build.getUserApi().updateJpushId(userId, jpushId), callBack);
    }

    /**
     * start and end become the startNum and endNum query parameters; the results arrive as
     * BaseData, not Result.
     */
    public void getNotification(int start, int end, int platform, int type, String sortKey, String sortStyle, HttpCallBack<BaseData<List<NotificationInfo>>> callBack) {
        request(HttpClient.Build.getNotifyApi().getNotification(start, end, platform, type, sortKey, sortStyle), callBack);
    }
}
