/*
 * Wraps RxJava sources from the data layer so their work runs on the io scheduler and their
 * results come back on the Android main thread, where they are handed to small callback
 * interfaces. Each of the three methods subscribes at once, so calling it starts the query or
 * write. Subclasses pass DAO results in, and they may pass a null callback when they only want the
 * side effect.
 */
package com.zenlero.digital.polaroid.android.mobile.dao;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class Repository {

    public interface CompletableCallBack {
        void onError(Throwable e);

        void onComplete();
    }

    /**
     * Subscribes immediately, and onComplete or onError arrives on the main thread. With a null
     * callBack the write still runs, but its outcome is dropped.
     */
    public void completable(Completable completable, CompletableCallBack callBack) {
        completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onError(e);
                        }
                    }
                });
    }

    public interface SingleCallBack<U> {
        void onSuccess(U u);

        void onError(Throwable e);
    }

    /**
     * Delivers exactly one success or one error, on the main thread.
     */
    public <T> void single(Single<T> single, SingleCallBack<T> callBack) {
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(T t) {
                        if (callBack != null) {
                            callBack.onSuccess(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onError(e);
                        }
                    }
                });
    }

    public interface ObservableCallBack<U> {
        void onResult(U list);

        void onError(Throwable e);
    }

    /**
     * A stream such as a Room query that is watched for table changes can emit many times, so
     * onResult may run once per emission. Completion is not passed on because the callback has no
     * method for it.
     */
    public <T> void observable(Observable<T> observable, ObservableCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(T t) {
                        if (callBack != null) {
                            callBack.onResult(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
