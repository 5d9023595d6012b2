/*
 * Reusable RxJava transformers: one moves work to the io scheduler and delivers results on the
 * main thread, and the other ends a stream when a LifecycleOwner is destroyed. bindToLifecycle
 * pairs takeUntil with the signal built in destroyed. That signal watches the owner's lifecycle
 * and removes its observer when the stream ends.
 */
package com.jalvavik.xzh.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // subscribeOn runs the upstream's subscription and emissions on io, and observeOn
                // moves each item to the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Ends the stream (without an error) when the owner is destroyed.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(final LifecycleOwner owner) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // When destroyed emits, takeUntil completes the downstream and disposes both the
                // upstream and the signal.
                return upstream.takeUntil(destroyed(owner));
            }
        };
    }

    /**
     * Emits once when the owner reaches ON_DESTROY (at once if it already has). The lifecycle is
     * only touched on the main thread.
     */
    private static Observable<Object> destroyed(final LifecycleOwner owner) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                // Only ON_DESTROY matters; other events produce no emission.
                final LifecycleEventObserver observer = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            emitter.onNext(event);
                        }
                    }
                };
                // addObserver is called on the UI thread because the lifecycle registry requires
                // the main thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An owner that is already destroyed would not deliver ON_DESTROY again,
                        // so the event is sent at once; a stream disposed before this runs adds no
                        // observer.
                        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                            emitter.onNext(Lifecycle.Event.ON_DESTROY);
                        } else if (!emitter.isDisposed()) {
                            owner.getLifecycle().addObserver(observer);
                        }
                    }
                });
                // On disposal, for example when takeUntil ends after the signal, the observer is
                // removed on the UI thread, so the lifecycle keeps no reference to the emitter.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                owner.getLifecycle().removeObserver(observer);
                            }
                        });
                    }
                });
            }
        });
    }
}
