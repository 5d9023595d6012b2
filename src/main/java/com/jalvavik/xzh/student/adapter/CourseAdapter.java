/*
 * Shows one day per row: a date label above a nested one-column list of that day's tasks. Each
 * bind builds a fresh CourseItemAdapter2 for the day's items. It relays that adapter's task clicks
 * to the single listener set here, so callers handle taps from every day in one place.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.HomeListItemBean;

public class CourseAdapter extends BaseQuickAdapter<HomeListItemBean.DataDTO, BaseViewHolder> {

    private Context context;
    /**
     * Read when a click happens, not when a row is bound. A listener set after rows are shown
     * still gets clicks, and null means taps are ignored.
     */
    private OnSelectClickListener clickListener;

    public void setOnItemClickeListener(OnSelectClickListener onItemClickeListener) {
        this.clickListener = onItemClickeListener;
    }

    public CourseAdapter(int layoutResId, Context context1) {
        super(layoutResId);
        this.context = context1;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeListItemBean.DataDTO item) {

        final TextView tvDay = helper.getView(R.id.tv_day);
        final ImageView ivTop = helper.getView(R.id.iv_top);
        final RecyclerView itemRecycle = helper.getView(R.id.item_recycle);

        tvDay.setText(item.getDatetime());

        // A grid with span 1 lays the tasks out in one column. A new manager and adapter replace
        // the ones a reused row held before.
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        CourseItemAdapter2 adapter = new CourseItemAdapter2(context, item.getData());
        adapter.setOnItemClickeListener(new CourseItemAdapter2.OnSelectClickListener() {
            @Override
            public void clickListener(HomeListItemBean.DataDTO.DataDTO2 isBean) {
                if (clickListener != null) clickListener.clickListener(isBean);
            }
        });
        itemRecycle.setLayoutManager(manager);
        itemRecycle.setAdapter(adapter);
    }

    public interface OnSelectClickListener {
        void clickListener(HomeListItemBean.DataDTO.DataDTO2 isBean);
    }

}
