/*
 * Hands out one Retrofit service per server interface, each built on first request and then cached
 * in a static field. Every service gets its own OkHttpClient with a 15-second connect timeout and
 * a read and write timeout set by its getter: 30 seconds for bind, user and notice calls, and 600
 * for files. Response bodies are parsed with Gson, and service methods may return RxJava 2 types.
 */
package com.zenlero.digital.polaroid.android.mobile.http;

import com.zenlero.digital.polaroid.android.mobile.http.api.BindApi;
import com.zenlero.digital.polaroid.android.mobile.http.api.FileApi;
import com.zenlero.digital.polaroid.android.mobile.http.api.NotifyApi;
import com.zenlero.digital.polaroid.android.mobile.http.api.UserApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit services of the vendor's server: users and bindings on BASE_URL, files on
 * BASE_URL_FILE and notices on BASE_URL_NOTIFY.
 */
public class HttpClient {

    /**
     * Static members only, so the cached services live as long as the process.
     */
    public static class Build {

        private static BindApi bindApi;
        private static UserApi userApi;
        private static FileApi fileApi;
        private static NotifyApi notifyApi;

        /**
         * synchronized on the Build class, so two threads asking at once get one shared instance
         * rather than two.
         */
        public static synchronized BindApi getBindApi() {
            if (bindApi == null) {
                bindApi = create(HttpConstants.BASE_URL, 30).create(BindApi.class);
            }
            return bindApi;
        }

        public static synchronized UserApi getUserApi() {
            if (userApi == null) {
                userApi = create(HttpConstants.BASE_URL, 30).create(UserApi.class);
            }
            return userApi;
        }

        public static synchronized FileApi getFileApi() {
            if (fileApi == null) {
                // Uploads carry up to nine photos or videos.
                fileApi = create(HttpConstants.BASE_URL_FILE, 600).create(FileApi.class);
            }
            return fileApi;
        }

        public static synchronized NotifyApi getNotifyApi() {
            if (notifyApi == null) {
                notifyApi = create(HttpConstants.BASE_URL_NOTIFY, 30).create(NotifyApi.class);
            }
            return notifyApi;
        }

        /**
         * Each call builds a fresh OkHttpClient, so the four services share no connection pool or
         * dispatcher.
         */
        private static Retrofit create(String baseUrl, int timeoutSeconds) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .build();
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }
}
