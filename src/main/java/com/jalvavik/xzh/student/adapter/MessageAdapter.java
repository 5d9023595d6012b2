/*
 * Binds message rows with a title, content, time and a notice icon. It registers the row root as a
 * child-click view, so taps on a row reach the base adapter's child-click listener.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    public MessageAdapter(int layoutResId, @Nullable List<MessageBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        addChildClickViewIds(R.id.item_root_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageBean item) {
        if (item == null) {
            return;
        }
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvDesc = baseViewHolder.getView(R.id.tv_desc);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        ImageView ivNotice = baseViewHolder.getView(R.id.iv_notice);
        if (item.getTitle() != null) {
            tvTitle.setText(item.getTitle());
        }
        // Only status "2" shows the notice icon. Every other value, null included, hides it, which
        // also resets a reused row.
        if ("2".equals(item.getStatus())) {
            ivNotice.setVisibility(View.VISIBLE);
        } else {
            ivNotice.setVisibility(View.GONE);
        }
        tvDesc.setText(item.getContent());
        tvTime.setText(item.getCreated_at());

    }
}
