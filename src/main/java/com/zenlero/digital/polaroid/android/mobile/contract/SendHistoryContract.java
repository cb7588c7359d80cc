/*
 * The view receives a LiveData of the send history to observe, rather than a finished list, so
 * later changes can reach it without another load.
 */
package com.zenlero.digital.polaroid.android.mobile.contract;

import androidx.lifecycle.LiveData;

import com.zenlero.digital.polaroid.android.mobile.dao.bean.SendHistoryInfo;

import java.util.List;

public interface SendHistoryContract {

    interface View {
        void loadSendHistorySuccess(LiveData<List<SendHistoryInfo>> sendHistoryInfoList);
    }

    interface Presenter {
        void loadSendHistory();
    }
}
