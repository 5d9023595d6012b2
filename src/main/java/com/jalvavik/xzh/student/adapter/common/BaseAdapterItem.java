package com.jalvavik.xzh.student.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Base of the item binders of the multi-type lists. It holds the context and can hide or show a
 * whole row.
 */
public abstract class BaseAdapterItem {
    protected Context context;

    public BaseAdapterItem(Context context) {
        this.context = context;
    }

    /**
     * A hidden row gets zero height as well, because the list lays out gone rows too; a shown row
     * wraps its content again.
     */
    public void setItemVisible(BaseViewHolder holder, int visibility) {
        View itemView = holder.itemView;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (visibility == View.VISIBLE) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = 0;
        }
        itemView.setLayoutParams(params);
        itemView.setVisibility(visibility);
    }
}
