package com.jalvavik.xzh.base.listenview;

import java.util.List;

/**
 * A second paged list on a screen that already is a BaseListView.
 */
public interface BaseListView2<T> {
    void onRefreshSuccess2(List<T> list);

    void onLoadMoreSuccess2(List<T> list);

    void onLoadMoreFailed();

    void showNoMore();

    void onNoData();

    void noNetConnect();
}
