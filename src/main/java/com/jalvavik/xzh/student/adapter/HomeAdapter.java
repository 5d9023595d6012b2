/*
 * Builds the home list from HomeInfo entries of several kinds and hands each row to a delegate
 * chosen by its view type. The constructor registers five delegates under the type numbers 1 to 5.
 * Each registration records the delegate in mapItem and also tells the base adapter which layout
 * to inflate for that type. convert then finds the delegate by the holder's view type and lets it
 * fill the row.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.base.bean.HomeInfo;
import com.jalvavik.xzh.base.listenview.IBaseAdapterItem;
import com.jalvavik.xzh.student.adapter.common.BaseAdapterItem;
import com.jalvavik.xzh.student.adapter.item.BannerHomeItem;
import com.jalvavik.xzh.student.adapter.item.ClassHomeEmptyItem;
import com.jalvavik.xzh.student.adapter.item.ClassHomeItem;
import com.jalvavik.xzh.student.adapter.item.LastHomeItem;
import com.jalvavik.xzh.student.adapter.item.ListHomeItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * Maps view type to delegate. Registering a second delegate under the same type replaces the
     * first in this map.
     */
    private Map<Integer, IBaseAdapterItem> mapItem = new HashMap<>();
    private Context context;

    public HomeAdapter(List<HomeInfo> data, Context context) {
        super(data);
        this.context = context;

        addItemTypeItem(1, new BannerHomeItem(context));
        addItemTypeItem(3, new ClassHomeItem(context));
        addItemTypeItem(5, new ClassHomeEmptyItem(context));
        addItemTypeItem(4, new LastHomeItem(context));
        addItemTypeItem(2, new ListHomeItem(context));

    }


    @Override
    protected void convert(BaseViewHolder holder, HomeInfo homeInfo) {
        IBaseAdapterItem ibase = getItemHomeType(holder.getItemViewType());
        if (ibase != null) {
            ibase.itemData(holder, homeInfo);
        } else {
            ((BaseAdapterItem) ibase).setItemVisible(holder, View.GONE);
        }
    }


    /**
     * A null delegate is skipped, so its type gets neither a map entry nor a layout.
     */
    public void addItemTypeItem(int type, IBaseAdapterItem adapterItem) {
        if (adapterItem != null) {
            mapItem.put(type, adapterItem);
            addItemType(type, adapterItem.itemLayoutId());
        }
    }

    public IBaseAdapterItem getItemHomeType(int type) {
        if (mapItem.containsKey(type)) {
            return mapItem.get(type);
        } else {
            return null;
        }
    }
}
