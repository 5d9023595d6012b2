/*
 * onStart and onCompleted do nothing unless overridden; a subclass must supply onSuccess and
 * onError.
 */
package com.jalvavik.xzh.base.api.http.download;

/**
 * What a DownLoadSubscriber reports to.
 */
public abstract class ProgressCallBack<T> {

    public void onStart() {
    }

    public void onCompleted() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(Throwable e);
}
