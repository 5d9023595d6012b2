/*
 * Lists leave requests, one row per LeaveBean, with the class name and image, the request time and
 * a status mark. convert binds each row and makes the whole row open LeaveActivity for the
 * request's class, except for status "4" rows, which ignore taps. The status string picks one of
 * four looks. Every branch sets all three status views, so a reused row never keeps the previous
 * row's look.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.CrmSclassDTO;
import com.jalvavik.xzh.base.bean.LeaveBean;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.student.home.activity.LeaveActivity;

import java.util.List;

public class LeaveAdapter extends BaseQuickAdapter<LeaveBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    public LeaveAdapter(int layoutResId, @Nullable List<LeaveBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LeaveBean item) {
        if (item == null) {
            return;
        }

        ImageView ivHead = baseViewHolder.getView(R.id.iv_head);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvState = baseViewHolder.getView(R.id.tv_state);
        ImageView ivState = baseViewHolder.getView(R.id.iv_state);
        TextView tvReson = baseViewHolder.getView(R.id.tv_reson);
        LinearLayout llReson = baseViewHolder.getView(R.id.ll_reson);
        ConstraintLayout itemRootLayout = baseViewHolder.getView(R.id.item_root_layout);
        itemRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a status "4" row leaves the user on this list.
                if ("4".equals(item.getStatus())) {
                    return;
                }
                LeaveActivity.start(context, item.getSclass_id());
            }
        });
        CrmSclassDTO crmSclass = item.getCrmSclass();
        // Title and image come from the class object; without one a reused row shows neither.
        if (crmSclass != null) {
            tvTitle.setText(crmSclass.getName());
            tvTime.setText("申请时间：" + item.getCreated_at());
            GlideImageLoadManager.originImage(context, crmSclass.getImage(), ivHead);
        } else {
            tvTitle.setText("");
            tvTime.setText("申请时间：" + item.getCreated_at());
            GlideImageLoadManager.originImage(context, null, ivHead);
        }
        // 1: 待审核 2: 审核通过 其余（除4外）：审核不通过

        if ("1".equals(item.getStatus())) {
            tvState.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.GONE);
            llReson.setVisibility(View.GONE);
        } else if ("2".equals(item.getStatus())) {
            // tvState is made INVISIBLE rather than GONE in these branches, so it keeps its space
            // in the layout while the icon shows.
            tvState.setVisibility(View.INVISIBLE);
            ivState.setVisibility(View.VISIBLE);
            llReson.setVisibility(View.GONE);
            ivState.setImageResource(R.mipmap.icon_apply_pass);
        } else if ("4".equals(item.getStatus())) {
            tvState.setVisibility(View.INVISIBLE);
            ivState.setVisibility(View.VISIBLE);
            llReson.setVisibility(View.GONE);
            ivState.setImageResource(R.mipmap.icon_play_unuse);
        } else {
            // A null or unknown status also lands here. This is the only branch that shows the
            // reason line, filled from apply_reason.
            tvState.setVisibility(View.INVISIBLE);
            ivState.setVisibility(View.VISIBLE);
            ivState.setImageResource(R.mipmap.icon_apply_refuse);
            llReson.setVisibility(View.VISIBLE);
            tvReson.setText(item.getApply_reason());
        }
    }


}
