/*
 * Shared base for HTTP managers: request() subscribes to a Retrofit Observable on the io scheduler
 * and delivers its result on the Android main thread to a callback. Subclasses wrap each API call
 * in request().
 */
package com.zenlero.digital.polaroid.android.mobile.http.manager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseHttpManager {
    public interface HttpCallBack<U> {
        void onSuccess(U data);

        void onError(Throwable e);
    }

    /**
     * Adds progress reporting to HttpCallBack; the onSuccess and onError repeated here are the
     * same methods as in HttpCallBack.
     */
    public interface FileCallBack<U> extends HttpCallBack<U> {
        void onProgress(long current, long total);

        void onSuccess(U data);

        void onError(Throwable e);
    }

    public <T> Disposable request(Observable<T> observable, HttpCallBack<T> callBack) {
        // The anonymous observer can only capture effectively final locals, so a one-element array
        // holds the Disposable it receives.
        final Disposable[] disposables = {null};
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables[0] = disposable;
                    }

                    @Override
                    public void onNext(T t) {
                        // A null callback makes the call fire-and-forget: both results and errors
                        // are dropped.
                        if (callBack == null) return;
                        if (t == null) {
                            callBack.onError(new Throwable("data null"));
                        } else {
                            callBack.onSuccess(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack == null) return;
                        callBack.onError(e);
                    }

                    // Completion is ignored; results reach the callback only through onNext.
                    @Override
                    public void onComplete() {

                    }
                });

        // onSubscribe runs synchronously inside subscribe(), before any scheduling, so the array
        // already holds the Disposable here.
        return disposables[0];
    }
}
