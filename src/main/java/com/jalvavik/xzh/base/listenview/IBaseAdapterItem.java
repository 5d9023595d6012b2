package com.jalvavik.xzh.base.listenview;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One item type of a multi-type list: its layout and how it is filled.
 */
public interface IBaseAdapterItem<T> {
    int itemLayoutId();

    void itemData(BaseViewHolder holder, T data);
}
