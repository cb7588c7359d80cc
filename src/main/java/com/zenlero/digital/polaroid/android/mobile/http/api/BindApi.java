/*
 * Retrofit endpoints for device binding, each returning an RxJava Observable of a Result. One GET
 * lists the user's bound devices, two form-encoded POSTs bind a device by serial number or by
 * random code, and a DELETE removes a binding.
 */
package com.zenlero.digital.polaroid.android.mobile.http.api;

import com.zenlero.digital.polaroid.android.mobile.bean.BindPair;
import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;
import com.zenlero.digital.polaroid.android.mobile.bean.Result;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BindApi {
    /**
     * The leading slash resolves this path from the host root, while the other three paths here
     * resolve relative to the base URL.
     */
    @GET("/api/user/getBindDevices")
    Observable<Result<List<DeviceInfo>>> getBindDevices(@Query("id") String userId);

    //增加绑定设备
    @POST("api/bind/phone/bySN")
    @FormUrlEncoded
    Observable<Result<BindPair>> bindDeviceSn(@Field("userId") String userId, @Field("deviceSN") String deviceNo);

    //通过随机码绑定设备
    @POST("api/bind/phone/byRandomCode")
    @FormUrlEncoded
    Observable<Result<BindPair>> bindDeviceCode(@Field("userId") String userId, @Field("randomCode") String randomCode);

    //    删除绑定设备
    @DELETE("api/unBind/fromApp")
    Observable<Result<String>> deleteDevice(@Query("userId") String userId, @Query("deviceSN") String deviceNo);
}
