/*
 * Reads and writes app settings in one private SharedPreferences file named "PolaroidConfig". The
 * single instance is built from the application context, given directly or taken from
 * ContextManager. Simple flags and counters are stored as booleans or ints. The device list and
 * user info are stored as JSON strings through GsonUtil, and every write goes through apply.
 */
package com.zenlero.digital.polaroid.android.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlero.digital.photoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.UserInfo;
import com.zenlero.digital.polaroid.android.mobile.manager.ContextManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Sp工具类
 */
public class PreferenceUtil {

    /**
     * 用户 用户信息
     */
    private static final String USER_INFO = "userInfo";
    /**
     * APP 启动的次数
     */
    private static final String START_TIMES = "startTimes";
    /**
     * 是否同意用户协议
     */
    private static final String USER_AGREEMENT = "userAgreement";
    /**
     * 是否新的公告
     */
    private static final String IS_NEW_NOTICE = "isNewNotice";
    /**
     * 是否需要显示硬件重连
     */
    private static final String IS_SHOW_RELINK = "isShowRelink";
    /**
     * 当前用户的UUID
     */
    private static final String UUID = "uuid";
    /**
     * 用户是否注册
     */
    private static final String IS_USER_REGISTER = "isUSERRegister";
    /**
     * 已连接的设备列表信息
     */
    private static final String DEVICE_LIST = "deviceInfoList";


    private static PreferenceUtil instance;
    /**
     * Static, but assigned in the private constructor, so it stays null until the first
     * getInstance call.
     */
    private static SharedPreferences sp;
    private Context mContext;

    private PreferenceUtil(Context mContext) {
        sp = mContext.getSharedPreferences("PolaroidConfig", Context.MODE_PRIVATE);
        this.mContext = mContext;
    }


    /**
     * 单例
     */
    public static PreferenceUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceUtil.class) {
                if (instance == null) {
                    // Uses the application context so the singleton never holds on to an Activity.
                    instance = new PreferenceUtil(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static PreferenceUtil getInstance() {
        return getInstance(ContextManager.get().getApplication());
    }


    /**
     * 设置用户协议点击情况
     */
    public void setAgreeUserAgreement(boolean isAgree) {
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting errors.
        sp.edit().putBoolean(USER_AGREEMENT, isAgree).apply();

    }

    /**
     * 是否已经同意用户协议
     */
    public boolean isAgreeUserAgreement() {
        return sp.getBoolean(USER_AGREEMENT, false);
    }


    /**
     * 设置是否有新的公告
     */
    public void setIsNewNotice(boolean isNewNotice) {
        sp.edit().putBoolean(IS_NEW_NOTICE, isNewNotice).apply();
    }

    /**
     * 是否有新的公告
     */
    public boolean isNewNotice() {
        return sp.getBoolean(IS_NEW_NOTICE, false);
    }

    /**
     * APP 启动的次数
     */
    public void setStartTimes(int startTimes) {
        sp.edit().putInt(START_TIMES, startTimes).apply();
    }

    /**
     * APP 启动的次数
     */
    public int getStartTimes() {
        return sp.getInt(START_TIMES, 0);
    }

    /**
     * 设置硬件重连框
     */
    public void setShowRelink(boolean isShowRelink) {
        sp.edit().putBoolean(IS_SHOW_RELINK, isShowRelink).apply();
    }

    /**
     * 硬件重连框是否显示
     */
    public boolean isShowRelink() {
        // Defaults to true, so the relink dialog shows until it is turned off, unlike the other
        // flags, which default to false.
        return sp.getBoolean(IS_SHOW_RELINK, true);
    }


    /**
     * 配对的设备列表信息
     */
    public void setDeviceInfoList(List<DeviceInfo> deviceInfoList) {
        setString(DEVICE_LIST, GsonUtil.gsonString(deviceInfoList));
    }

    /**
     * 拿到 配对的设备列表
     */
    public List<DeviceInfo> getDeviceInfoList() {
        // With nothing stored, the parser is given an empty string. A null result is replaced by
        // an empty list, so this method does not return null.
        List<DeviceInfo> deviceInfoList = GsonUtil.gsonToList(getString(DEVICE_LIST), DeviceInfo.class);
        if (deviceInfoList == null) {
            deviceInfoList = new ArrayList<>();
        }
        return deviceInfoList;
    }

    /**
     * 重命名设备
     */
    public void renameDevice(String sn, String name) {
        // When no list can be read, nothing happens. Only the first entry whose sn matches is
        // renamed, and the list is saved only when a match is found.
        List<DeviceInfo> deviceInfoList = GsonUtil.gsonToList(getString(DEVICE_LIST), DeviceInfo.class);
        if (deviceInfoList == null) {
            return;
        }
        for (DeviceInfo deviceInfo : deviceInfoList) {
            if (deviceInfo.getSn().equals(sn)) {
                deviceInfo.setName(name);
                setDeviceInfoList(deviceInfoList);
                break;
            }
        }
    }

    /***
     * 删除对应的设备
     */
    public void deleteDevice(String sn) {
        List<DeviceInfo> deviceInfoList = GsonUtil.gsonToList(getString(DEVICE_LIST), DeviceInfo.class);
        if (deviceInfoList == null) {
            return;
        }
        // Scans from the end and stops at the first match, so only one entry per call is removed.
        // For example, deleting A from [A, B, A] leaves [A, B].
        for (int i = deviceInfoList.size() - 1; i >= 0; i--) {
            DeviceInfo deviceInfo = deviceInfoList.get(i);
            if (deviceInfo.getSn().equals(sn)) {
                deviceInfoList.remove(i);
                setDeviceInfoList(deviceInfoList);
                return;
            }
        }
    }


    /**
     * 设置用户是否注册
     */
    public void setIsUserRegister(boolean isUserRegister) {
        sp.edit().putBoolean(IS_USER_REGISTER, isUserRegister).apply();

    }

    /**
     * 获取用户是否注册
     */
    public boolean isUserRegister() {
        return sp.getBoolean(IS_USER_REGISTER, false);
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(UserInfo userBean) {
        setString(USER_INFO, GsonUtil.gsonString(userBean));
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        // Parses the JSON stored by setUserInfo; if nothing was stored, the parser receives an
        // empty string.
        return GsonUtil.gsonToBean(getString(USER_INFO), UserInfo.class);
    }


    /**
     * 获取当前用户的UUID
     */
    public String getUUID() {

        // Returns "" when no UUID has been stored.
        return getString(UUID);
    }

    /**
     * 设置当前用户的UUID
     */
    public void setUUID(String uuid) {

        setString(UUID, uuid);
    }


    //============================private method =======================================


    private void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    private String getString(String key) {
        // An unset key reads as an empty string, never null.
        return sp.getString(key, "");
    }


    private void removeString(String key) {
        sp.edit().remove(key);
    }

}
