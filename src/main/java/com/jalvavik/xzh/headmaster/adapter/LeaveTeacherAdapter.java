/*
 * Binds leave request rows for a RecyclerView. Each LeaveBean fills a card with its class name,
 * created time, applicant name and avatar, and reason. Tapping the card opens TApplyDetailActivity
 * with that bean. Missing class or user data is written as empty text, so recycled rows never keep
 * an earlier item's values.
 */
package com.jalvavik.xzh.headmaster.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.CrmSclassDTO;
import com.jalvavik.xzh.base.bean.LeaveBean;
import com.jalvavik.xzh.base.bean.ListUserBean;
import com.jalvavik.xzh.headmaster.activity.TApplyDetailActivity;
import com.jalvavik.xzh.manager.GlideImageLoadManager;

import java.util.List;

/**
 * Implementing LoadMoreModule lets the list library's load-more support be used with this adapter.
 */
public class LeaveTeacherAdapter extends BaseQuickAdapter<LeaveBean, BaseViewHolder> implements LoadMoreModule {

    private Context context;
    public LeaveTeacherAdapter(int layoutResId, List<LeaveBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LeaveBean item) {
        if (item == null) return;
        ImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_reson = holder.getView(R.id.tv_reson);
        TextView tv_user = holder.getView(R.id.tv_user);
        ConstraintLayout item_root_layout = holder.getView(R.id.item_root_layout);
        // Reassigned on every bind so the click opens the bean this row currently shows.
        item_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TApplyDetailActivity.start(context,item);
            }
        });
        CrmSclassDTO crmSclass = item.getCrmSclass();
        // The class name and created time are shown only when the class is present.
        if (crmSclass != null) {
            tv_title.setText(crmSclass.getName());
            tv_time.setText(item.getCreated_at());
        } else {
            tv_title.setText("");
            tv_time.setText("");
        }
        ListUserBean user = item.getUser();
        // headImage is called in both branches, with a null address when there is no user, so the
        // image view gets a new request on every bind.
        if (user != null) {
            tv_user.setText(user.getName());
            GlideImageLoadManager.headImage(context, user.getAvatar(), iv_head);
        } else {
            tv_user.setText("");
            GlideImageLoadManager.headImage(context, null, iv_head);
        }
        tv_reson.setText(item.getApply_reason());
    }

}
