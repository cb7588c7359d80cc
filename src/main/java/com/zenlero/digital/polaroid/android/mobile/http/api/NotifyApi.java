/*
 * Retrofit endpoint that fetches a range of notifications. The results are wrapped in BaseData
 * rather than Result.
 */
package com.zenlero.digital.polaroid.android.mobile.http.api;

import com.zenlero.digital.polaroid.android.mobile.bean.BaseData;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.NotificationInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NotifyApi {

    /**
     * startNum and endNum set the range; platform, type, sortKey and sortStyle are sent as query
     * parameters just as given.
     */
    @GET("api/news/getWithNum")
    Observable<BaseData<List<NotificationInfo>>> getNotification(@Query("startNum") int startNum, @Query("endNum") int endNum, @Query("platform") int platformCode, @Query("type") int type, @Query("sortKey") String sortKey, @Query("sortStyle") String sortStyle);
}
