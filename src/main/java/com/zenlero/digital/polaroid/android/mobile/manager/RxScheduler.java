/*
 * Runs work on the IO pool, on the Android main thread, or on IO and then main with the IO result
 * passed across. Each method subscribes at once, prints any error's stack trace instead of passing
 * it on, and returns the Disposable.
 */
package com.zenlero.digital.polaroid.android.mobile.manager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p> RxJava 执行方法抽离封装
 *
 * @projectName: Polaroid
 */
public class RxScheduler {
    public interface UITask {
        void doOnUIThread();
    }

    public static <T> Disposable doTask(Task<T> task) {
        // doOnIOThread runs on an IO thread and its value is delivered on the main thread. RxJava
        // 2 treats a null result as an error, so doOnUIThread is then skipped.
        return Observable.fromCallable(task::doOnIOThread)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task::doOnUIThread, Throwable::printStackTrace);
    }

    public static Disposable doOnIOThread(IOTask task) {
        // The emission happens at once, and observeOn moves the task's execution to an IO thread.
        return Observable.just(task)
                .observeOn(Schedulers.io())
                .subscribe(IOTask::doOnIOThread, Throwable::printStackTrace);
    }

    public static Disposable doOnUiThread(UITask task) {
        return Observable.just(task)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UITask::doOnUIThread, Throwable::printStackTrace);
    }

    public interface IOTask {
        void doOnIOThread();
    }

    public static abstract class Task<T> {

        public abstract T doOnIOThread();

        public abstract void doOnUIThread(T result);
    }
}
