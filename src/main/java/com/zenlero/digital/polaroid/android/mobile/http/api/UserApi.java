/*
 * Two form-encoded POST endpoints: one registers a user with a push id, user name and phone model,
 * and the other updates that user's push id.
 */
package com.zenlero.digital.polaroid.android.mobile.http.api;

import com.zenlero.digital.polaroid.android.mobile.bean.Result;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {
    /**
     * The path starts with a slash, so it resolves from the host root and is kept exactly as
     * written.
     */
    @POST("/api//user/add")
    @FormUrlEncoded
    Observable<Result<String>> registerUser(@Field("id") String account, @Field("jpushId") String jpushId, @Field("username") String username, @Field("cellModel") String cellModel);

    @POST("/api/user/upload")
    @FormUrlEncoded
    Observable<Result<String>> updateJpushId(@Field("id") String id, @Field("jpushId") String jpushId);
}
