/*
 * Binds StringBean rows that show a number and a label. A row is marked selected when its bean's
 * isSelect() is true, and the view1 element shows only on the first row.
 */
package com.jalvavik.xzh.headmaster.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.StringBean;

import java.util.List;

public class ClassTDetailAdapter extends BaseQuickAdapter<StringBean, BaseViewHolder> implements LoadMoreModule {

    private Context context;

    public ClassTDetailAdapter(int layoutResId, List<StringBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Registers the row root for the library's child-click callback, so taps go to whatever
        // child-click listener the caller sets.
        addChildClickViewIds(R.id.item_root_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, StringBean bean) {
        if (bean == null) return;
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_lab = holder.getView(R.id.tv_lab);
        View view1 = holder.getView(R.id.view1);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        // getItemPosition looks the bean up in the data list. Only position 0 makes view1 visible,
        // and other rows hide it again after recycling.
        if (getItemPosition(bean) == 0) {
            view1.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.GONE);
        }
        tv_num.setText(bean.getNum());
        tv_lab.setText(bean.getNewid());
        rl_item.setSelected(bean.isSelect());
        tv_lab.setSelected(bean.isSelect());
        tv_lab.setSelected(bean.isSelect());
    }
}
