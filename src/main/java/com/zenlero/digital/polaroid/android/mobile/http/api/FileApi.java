/*
 * Retrofit endpoint that posts a request body built by the caller, here the progress-tracking
 * multipart body, and emits a Result.
 */
package com.zenlero.digital.polaroid.android.mobile.http.api;

import com.zenlero.digital.polaroid.android.mobile.bean.Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FileApi {
    //    发送inMedia
    @POST("api/app/uploadResource")
    Observable<Result<Object>> uploadFile(@Body RequestBody body);
}
