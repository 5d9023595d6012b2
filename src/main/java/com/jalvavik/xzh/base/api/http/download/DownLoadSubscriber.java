/*
 * Relays RxJava observer events to a ProgressCallBack: subscription start to onStart, each emitted
 * item to onSuccess, completion to onCompleted and errors to onError.
 */
package com.jalvavik.xzh.base.api.http.download;

import io.reactivex.observers.DisposableObserver;

public class DownLoadSubscriber<T> extends DisposableObserver<T> {
    private ProgressCallBack fileCallBack;

    //构造
    public DownLoadSubscriber(ProgressCallBack fileCallBack) {
        this.fileCallBack = fileCallBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null callback is allowed; each override checks it, so every event is then dropped
        // silently.
        if (null != fileCallBack) {
            fileCallBack.onStart();
        }
    }

    @Override
    public void onComplete() {
        if (null != fileCallBack) {
            fileCallBack.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (null != fileCallBack) {
            fileCallBack.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        // Runs once per emitted item, so onSuccess may fire several times before onCompleted.
        if (null != fileCallBack) {
            fileCallBack.onSuccess(t);
        }
    }
}
