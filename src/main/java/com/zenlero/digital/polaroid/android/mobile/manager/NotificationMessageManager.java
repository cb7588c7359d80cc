/*
 * Keeps the notification list and the new-notice flag in step with the server and a local
 * repository. On creation it loads the flag from preferences into LiveData and subscribes to
 * unread rows, so the flag follows whether any unread notification exists. getNetWorkNotification
 * replaces the stored rows with the server's Android notifications while keeping read flags.
 * requestNewVersion compares the latest version notice with the installed version code.
 */
package com.zenlero.digital.polaroid.android.mobile.manager;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.BaseData;
import com.zenlero.digital.polaroid.android.mobile.dao.Repository;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.NotificationInfo;
import com.zenlero.digital.polaroid.android.mobile.dao.notification.NotificationRepository;
import com.zenlero.digital.polaroid.android.mobile.http.HttpCode;
import com.zenlero.digital.polaroid.android.mobile.http.manager.BaseHttpManager;
import com.zenlero.digital.polaroid.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.polaroid.android.mobile.utils.PreferenceUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class NotificationMessageManager {
    /**
     * Server sort order: newest creation time first.
     */
    private static final String SORT_KEY = "createTime";
    private static final String SORT_STYLE = "DESC";

    /**
     * Construction waits for the first getInstance call, and at that point ContextManager must
     * already have a context.
     */
    private static class NotificationMessageManagerInstance {
        private static final NotificationMessageManager instance = new NotificationMessageManager();
    }

    public static NotificationMessageManager getInstance() {
        return NotificationMessageManagerInstance.instance;
    }

    private NotificationRepository repository;
    private MutableLiveData<Boolean> isNewNotice;

    public NotificationMessageManager() {
        repository = new NotificationRepository(ContextManager.get().getApplication());
        // Starts from the stored flag; the repository observation below then overwrites it.
        isNewNotice = new MutableLiveData<>(PreferenceUtil.getInstance().isNewNotice());
        observableByIsRead(false);
    }

    public NotificationRepository getRepository() {
        return repository;
    }

    public MutableLiveData<Boolean> getIsNewNotice() {
        return isNewNotice;
    }

    public void setIsNewNotice(Boolean isNewNotice) {
        // Uses postValue, so it works off the main thread, and also saves the value to preferences
        // for the next start.
        if (this.isNewNotice != null) {
            this.isNewNotice.postValue(isNewNotice);
        }
        PreferenceUtil.getInstance().setIsNewNotice(isNewNotice);
    }

    public void observableByIsRead(boolean isRead) {
        repository.queryByIsRead(isRead, new Repository.ObservableCallBack<List<NotificationInfo>>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onResult(List<NotificationInfo> notificationInfo) {
                // Any unread row sets the flag: 3 unread rows give true, and an empty result gives
                // false.
                setIsNewNotice(notificationInfo.size() > 0);
            }
        });
    }

    public void getNetWorkNotification(@Nullable OnNotificationDataCallBack notificationDataCallBack) {
        if (notificationDataCallBack != null) {
            notificationDataCallBack.onNetworkRequest();
        }
        // Passes the Android platform, type value 0 and the newest-first sort, with 0 and 100 as
        // the other numeric arguments.
        HttpManager.getInstance().getNotification(0, 100, Platform.ANDROID, 0, SORT_KEY, SORT_STYLE, new BaseHttpManager.HttpCallBack<BaseData<List<NotificationInfo>>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("获取通知失败" + e.getMessage());
                if (notificationDataCallBack != null) {
                    notificationDataCallBack.onFailure(ContextManager.get().getApplication().getString(R.string.please_check_the_network));
                }

            }

            @Override
            public void onSuccess(BaseData<List<NotificationInfo>> listBaseData) {
                LogUtils.i("获取通知成功" + listBaseData.getData().size());
                // Both the success status and the no-data status refresh the local table; any
                // other status reports the failed-to-get message.
                if (listBaseData.getStatus() == HttpCode.SUCCESS || listBaseData.getStatus() == HttpCode.NO_EXIST_DATA) {
                    RxScheduler.doTask(new RxScheduler.Task<List<NotificationInfo>>() {
                        @Override
                        public List<NotificationInfo> doOnIOThread() {
                            // Read flags are copied only on success. With the no-data status,
                            // whatever getData holds replaces the table directly.
                            if (listBaseData.getStatus() == HttpCode.SUCCESS) {
                                for (NotificationInfo notificationInfo : listBaseData.getData()) {
                                    //判断是否已读
                                    NotificationInfo queryInfo = repository.queryById(notificationInfo.getNoticeId());
                                    if (queryInfo != null) {
                                        notificationInfo.setRead(queryInfo.isRead());
                                    }
                                }
                            }

                            //先删除
                            repository.deleteAll();
                            //重新写入数据
                            repository.insert(listBaseData.getData());
                            return listBaseData.getData();
                        }

                        @Override
                        public void doOnUIThread(List<NotificationInfo> notificationInfos) {
                            // RxScheduler delivers this on the main thread.
                            if (notificationDataCallBack != null) {
                                notificationDataCallBack.onSuccess(notificationInfos);
                            }
                        }
                    });

                } else {
                    if (notificationDataCallBack != null) {
                        notificationDataCallBack.onFailure(ContextManager.get().getApplication().getString(R.string.get_notification_failed));
                    }
                }
            }
        });
    }

    public void requestNewVersion(OnNewVersionCallBack onNewVersionCallBack) {
        HttpManager.getInstance().getNotification(0, 1, Platform.ANDROID, Type.VERSION_NOTICE, SORT_KEY, SORT_STYLE, new BaseHttpManager.HttpCallBack<BaseData<List<NotificationInfo>>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("获取版本信息失败" + e.getMessage());
                // Any failure reports no new version and a null name.
                onNewVersionCallBack.onHaveNewVersion(false, null);

            }

            @Override
            public void onSuccess(BaseData<List<NotificationInfo>> listBaseData) {
                LogUtils.i("获取通知成功" + GsonUtils.toJson(listBaseData));
                if (listBaseData.getStatus() == HttpCode.SUCCESS && listBaseData.getData().size() > 0) {
                    // Only the first entry counts: a server code of 12 against an installed 11
                    // reports true with that entry's name, while an equal or lower code reports
                    // false.
                    onNewVersionCallBack.onHaveNewVersion(listBaseData.getData().get(0).getVersionCode() > AppUtils.getAppVersionCode(), listBaseData.getData().get(0).getVersionName());
                } else {
                    onNewVersionCallBack.onHaveNewVersion(false, null);
                }
            }
        });
    }

    /**
     * 通知消息平台。0、所有 1、IOS 2、ANDROID
     */
    @IntDef({Platform.ALL, Platform.IOS, Platform.ANDROID})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Platform {
        int ALL = 0;
        int IOS = 1;
        int ANDROID = 2;
    }

    /**
     * 通知类型。1公共通知;2版本通知。
     */
    @IntDef({Type.PUBLIC_NOTICE, Type.VERSION_NOTICE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int PUBLIC_NOTICE = 1;
        int VERSION_NOTICE = 2;
    }

    /**
     * Callback for getNetWorkNotification: onNetworkRequest fires before the request, then
     * onSuccess or onFailure, with failure text taken from string resources.
     */
    public interface OnNotificationDataCallBack {
        void onNetworkRequest();

        void onSuccess(List<NotificationInfo> list);

        void onFailure(String msg);
    }

    public interface OnNewVersionCallBack {
        void onHaveNewVersion(boolean isNewVersion, String versionName);
    }
}
