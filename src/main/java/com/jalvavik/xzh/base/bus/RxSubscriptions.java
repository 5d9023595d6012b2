/*
 * Collects subscriptions in one static CompositeDisposable shared by the whole process, so they
 * can be disposed together.
 */
package com.jalvavik.xzh.base.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds RxBus subscriptions; remove and clear dispose them.
 */
public class RxSubscriptions {
    private static CompositeDisposable mSubscriptions = new CompositeDisposable();

    public static void add(Disposable s) {
        if (s != null) {
            mSubscriptions.add(s);
        }
    }

    public static void remove(Disposable s) {
        if (s != null) {
            mSubscriptions.remove(s);
        }
    }

    public static void clear() {
        // Disposes every held subscription yet keeps the container open, so later add calls still
        // work.
        mSubscriptions.clear();
    }
}
