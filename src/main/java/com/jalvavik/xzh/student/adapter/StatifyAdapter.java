/*
 * Shows a list of questionnaire questions in which each view type is bound by its own handler
 * object. The constructor registers three handlers, for star, selection and comp questions, each
 * with the shared context and read-only flag. Registering a handler also gives the base adapter
 * that handler's layout. convert looks up the handler for the holder's view type and delegates the
 * binding to it.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.base.bean.PaperQuestionDTO;
import com.jalvavik.xzh.base.listenview.IBaseAdapterItem;
import com.jalvavik.xzh.student.adapter.common.BaseAdapterItem;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatifyAdapter extends BaseMultiItemQuickAdapter<PaperQuestionDTO, BaseViewHolder> implements LoadMoreModule {
    /**
     * Maps a view type to its handler. It is filled only through addItemTypeItem, which keeps it
     * in step with the layouts registered with the base adapter.
     */
    private Map<Integer, IBaseAdapterItem> mapItem = new HashMap<>();
    private Context context;

    public StatifyAdapter(List<PaperQuestionDTO> data, Context context, boolean ifLook) {
        super(data);
        this.context = context;

        // ifLook selects the handler's mode; for the star handler, true shows saved answers
        // read-only.
        addItemTypeItem(PaperQuestionDTO.STYPE_STAR, new StatisfyItemAdapter(context, ifLook));
        addItemTypeItem(PaperQuestionDTO.STYPE_SELECT, new MulitItemAdapter(context, ifLook));
        addItemTypeItem(PaperQuestionDTO.STYPE_COMP, new CompItemAdapter(context, ifLook));


    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PaperQuestionDTO bean) {
        // The holder's view type is one of the type keys registered in the constructor.
        IBaseAdapterItem iBaseAdapterItem = getItemHomeType(holder.getItemViewType());
        if (iBaseAdapterItem != null) {
            iBaseAdapterItem.itemData(holder, bean);
        } else {
            ((BaseAdapterItem) iBaseAdapterItem).setItemVisible(holder, View.GONE);
        }

    }

    public void addItemTypeItem(int type, IBaseAdapterItem itemHome) {
        // A null handler is ignored, so that type gets neither a map entry nor a layout.
        if (itemHome != null) {
            mapItem.put(type, itemHome);
            addItemType(type, itemHome.itemLayoutId());
        }
    }

    private IBaseAdapterItem getItemHomeType(int type) {
        // An unregistered type yields null.
        if (mapItem.containsKey(type)) {
            return mapItem.get(type);
        } else {
            return null;
        }
    }


}
