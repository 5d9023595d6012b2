/*
 * Callbacks a paged list screen receives: first page, next page, load-more failure, end of data,
 * empty result and no network.
 */
package com.jalvavik.xzh.base.listenview;

import java.util.List;

/**
 * A paged list screen.
 */
public interface BaseListView<T> {
    void onRefreshSuccess(List<T> list);

    void onLoadMoreSuccess(List<T> list);

    void onLoadMoreFailed();

    void showNoMore();

    void onNoData();

    void noNetConnect();
}
